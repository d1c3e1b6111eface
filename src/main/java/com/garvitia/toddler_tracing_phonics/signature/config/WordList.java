package com.garvitia.toddler_tracing_phonics.signature.config;

/**
 * A letter to write over, as a capital and a small letter.
 */
public class WordList {
    private String capLetter;
    private String smallLetter;

    public String getCapLetter() {
        return capLetter;
    }

    public void setCapLetter(String capLetter) {
        this.capLetter = capLetter;
    }

    public void setSmallLetter(String smallLetter) {
        this.smallLetter = smallLetter;
    }
}
