/*
 * Holds one game item: an image asset name, a title to display, a title to speak, and a boolean
 * flag with its own getter and setter.
 */
package com.garvitia.toddler_tracing_phonics.game;

public class LearningDataModel {
    public String image;
    public String speakTitle;
    public String showTitle;
    /**
     * Starts false, and only setTrue changes it.
     */
    boolean isTrue = false;

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSpeakTitle() {
        return speakTitle;
    }

    public void setSpeakTitle(String speakTitle) {
        this.speakTitle = speakTitle;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }
}
