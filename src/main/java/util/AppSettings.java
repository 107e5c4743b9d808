/*
 * Reads and writes typed settings in the "app_settings" preferences file through one process-wide
 * instance. Each getter carries its own default for a key never written. Setters save with apply,
 * which updates the in-memory values at once and writes to disk in the background. Background play
 * and audio mode share one key, so either setter changes what both report.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

/**
 * The player's settings, kept in SharedPreferences. One instance per process.
 */
public class AppSettings {

    static AppSettings instance;

    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the instance from holding an activity. The first
            // caller fixes which context is used.
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isGridView() {
        // Grid view and night-mode-off default to on; mute, repeat and background play default to
        // off.
        return prefs.getBoolean("grid_view", true);
    }

    public void setGridView(boolean gridView) {
        put("grid_view", gridView);
    }

    public boolean isNightModeOff() {
        return prefs.getBoolean("night_mode_off", true);
    }

    public void setNightModeOff(boolean off) {
        put("night_mode_off", off);
    }

    public boolean isMuted() {
        return prefs.getBoolean("muted", false);
    }

    public void setMuted(boolean muted) {
        put("muted", muted);
    }

    public boolean isRepeatEnabled() {
        return prefs.getBoolean("repeat", false);
    }

    public void setRepeatEnabled(boolean repeat) {
        put("repeat", repeat);
    }

    public boolean isBackgroundPlay() {
        return prefs.getBoolean("background_play", false);
    }

    public boolean isBackgroundPlayEnabled() {
        // Returns the same stored value as isBackgroundPlay, so the two getters never differ.
        return isBackgroundPlay();
    }

    public void setBackgroundPlay(boolean backgroundPlay) {
        put("background_play", backgroundPlay);
    }

    /**
     * Audio mode is playback that goes on in the background: the same stored flag.
     */
    public void setAudioMode(boolean audioMode) {
        setBackgroundPlay(audioMode);
    }

    /**
     * An ActivityInfo.SCREEN_ORIENTATION_* value; auto-rotate until one is chosen.
     */
    public int getOrientation() {
        // SCREEN_ORIENTATION_FULL_SENSOR lets all four rotations follow the sensor.
        return prefs.getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    public void setOrientation(int orientation) {
        prefs.edit().putInt("orientation", orientation).apply();
    }

    public int getLaunchCount() {
        // Zero until set. setLaunchCount stores whatever count it is given, and nothing in this
        // class adds to it.
        return prefs.getInt("launch_count", 0);
    }

    public void setLaunchCount(int count) {
        prefs.edit().putInt("launch_count", count).apply();
    }
}
