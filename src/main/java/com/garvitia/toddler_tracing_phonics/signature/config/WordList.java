package com.garvitia.toddler_tracing_phonics.signature.config;

/**
 * A letter to write over, as a capital and a small letter.
 */
public class WordList {
    private String capLatter;
    private String smallLatter;

    public String getCapLatter() {
        return capLatter;
    }

    public void setCapLatter(String capLatter) {
        this.capLatter = capLatter;
    }

    public void setSmallLatter(String smallLatter) {
        this.smallLatter = smallLatter;
    }
}
