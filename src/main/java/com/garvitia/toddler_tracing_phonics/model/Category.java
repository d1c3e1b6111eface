/*
 * Holds one category's id, picture name, display name and premium flag, all filled in through
 * setters.
 */
package com.garvitia.toddler_tracing_phonics.model;

/**
 * One row of the category table.
 */
public class Category {
    private int id;
    private String imageName;
    private String name;
    /**
     * An int flag rather than a boolean; it can be set, but nothing here reads it.
     */
    private int isPremium;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }
}
