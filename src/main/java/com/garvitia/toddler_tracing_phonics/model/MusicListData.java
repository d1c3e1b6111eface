package com.garvitia.toddler_tracing_phonics.model;

/**
 * A song card: its name, the asset picture it shows and the raw sound it plays.
 */
public class MusicListData {
    private final String name;
    private final String imageName;
    private final int soundId;

    public MusicListData(String name, String imageName, int soundId) {
        this.name = name;
        this.imageName = imageName;
        this.soundId = soundId;
    }

    public String getName() {
        return name;
    }

    public String getImageName() {
        return imageName;
    }

    public int getSoundId() {
        return soundId;
    }
}
