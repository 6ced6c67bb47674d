/*
 * Stores and reads typed key-value settings in one private SharedPreferences file named "ompPref",
 * reached through a lazily created single instance. Every getData, setData and containsData call
 * looks the file up again through OmpApplication.getContext() and logs the key with its value or
 * result through Timber. Setters write through an editor with apply(), so memory updates at once
 * while the disk write happens in the background. Change listeners attach to the same file through
 * a caller-supplied context, and clone() is refused so the instance cannot be copied.
 */
package com.belremex.omp.common;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

public class AppSharedPreference implements Cloneable {

    /**
     * Null until the first getInstance() call, then reused for every later call.
     */
    private static AppSharedPreference appSharedPreference;

    /**
     * Private so getInstance() is the only way to obtain an instance.
     */
    private AppSharedPreference() {
    }

    /**
     * Synchronized so two threads that both find the field null cannot each create their own
     * instance.
     */
    public synchronized static AppSharedPreference getInstance() {
        if (appSharedPreference == null) {
            appSharedPreference = new AppSharedPreference();

        }
        return appSharedPreference;
    }

/**
 * True for a value of any type, so it does not tell which getData overload can read the key.
 */
public boolean containsData(String key)
{
    SharedPreferences preferences = OmpApplication.getContext().getSharedPreferences("ompPref", Context.MODE_PRIVATE);
    boolean contains=preferences.contains(key);
    Timber.d("Looking for key: %s... %s it",key,contains?"found":"did not find");
    return contains;
}
    /**
     * Passing a null value removes the key, since SharedPreferences.Editor treats putString(key,
     * null) as remove(key).
     */
    public void setData(String key, String value) {
        Timber.d("Setting preference value of %s to %s",key,value);
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public void setData(String key, boolean value) {
        Timber.d("Setting preference value of %s to %s", key, value);
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    /**
     * defValue is returned only when the key is absent; a key stored under another type makes
     * getString throw ClassCastException rather than fall back.
     */
    public String getData(String key, String defValue) {
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(key, defValue);
        Timber.d("Getting preference value for %s (%s)", key, data);
        return data;
    }

    public boolean getData(String key, boolean value) {
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        boolean data = sharedPreferences.getBoolean(key, value);
        Timber.d("Getting preference value for %s (%s)", key, data);
        return data;
    }

    /**
     * The overload is picked by the default's static type, so getData("k", 0) reads an int and
     * throws ClassCastException if "k" was saved with setData("k", 5L); the long form getData("k",
     * 0L) is needed there.
     */
    public int getData(String key, int defValue) {
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        int data = sharedPreferences.getInt(key, defValue);
        Timber.d("Getting preference value for %s (%s)", key, data);
        return data;
    }

    public void setData(String key, int value) {
        Timber.d("Setting preference value of %s to %s", key, value);
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }

    public float getData(String key, float defValue) {

        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        float data = sharedPreferences.getFloat(key, defValue);
        Timber.d("Getting preference value for %s (%s)", key, data);
        return data;
    }

    /**
     * Floats and longs are stored as distinct types, so a value written here is readable only
     * through the float getData overload.
     */
    public void setData(String key, float value)
    {
        Timber.d("Setting preference value of %s to %s", key, value);
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat(key, value);
        prefsEditor.apply();
    }

    public long getData(String key, long defValue) {

        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        long data = sharedPreferences.getLong(key, defValue);
        Timber.d("Getting preference value for %s (%s)", key, data);
        return data;
    }

    public void setData(String key, long value)
    {
        Timber.d("Setting preference value of %s to %s", key, value);
        String appName = "ompPref";
        Context context = OmpApplication.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putLong(key, value);
        prefsEditor.apply();
    }


    /**
     * SharedPreferences keeps registered listeners only weakly, so the caller must hold its own
     * reference or the listener may be collected and stop receiving changes.
     */
    public void registerPref(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("ompPref", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Needs the same listener instance that was passed to registerPref to have any effect.
     */
    public void unregisterPref(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("ompPref", Context.MODE_PRIVATE);
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }


    /**
     * Always throws, keeping the singleton from being duplicated through clone().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

}
