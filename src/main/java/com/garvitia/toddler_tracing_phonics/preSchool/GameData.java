package com.garvitia.toddler_tracing_phonics.preSchool;

/**
 * One word of a category: name is its asset picture, text the word shown and spoken.
 */
public class GameData {
    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
