package com.belremex.omp.model;

/**
 * One settings row: a title (profile), a value shown beside it (deviceId, e.g. the e-mail or ">")
 * and the drawable id of its icon.
 */
public class Settings {
    private final String profile;
    private final String deviceId;
    private final int settingsImage;

    public Settings(String profile, String deviceId, int settingsImage) {
        this.profile = profile;
        this.deviceId = deviceId;
        this.settingsImage = settingsImage;
    }

    public String getProfile() {
        return profile;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getSettingsImage() {
        return settingsImage;
    }
}
