package com.torvetia.nmp;

public final class BuildConfig {
    public static final String VERSION_NAME = "v2.18.2-ElegantUnicornFish-23-g69f6660";
    public static final int VERSION_CODE = 40;
}
