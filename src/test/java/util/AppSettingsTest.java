/*
 * Checks that values written through one AppSettings instance are read back by a new instance. The
 * new instance is made after the static instance field is cleared, so the values must be stored
 * outside the object itself.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * Clearing the static instance after each test stops one test's settings object from being
     * reused by later tests.
     */
    @After
    public void dropInstance() {
        AppSettings.instance = null;
    }

    @Test
    public void settingsAreKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.instance = null;
        AppSettings first = AppSettings.getInstance(context);
        first.setGridView(false);
        first.setNightModeOff(false);
        first.setMuted(true);
        first.setRepeatEnabled(true);
        first.setAudioMode(true);
        first.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        first.setLaunchCount(3);

        // Clearing the field makes getInstance build a new object, as assertNotSame confirms, so
        // the reads below must come from stored settings.
        AppSettings.instance = null;
        AppSettings second = AppSettings.getInstance(context);

        assertNotSame(first, second);
        assertFalse(second.isGridView());
        assertFalse(second.isNightModeOff());
        assertTrue(second.isMuted());
        assertTrue(second.isRepeatEnabled());
        // Audio mode is background play: one flag under both getters.
        assertTrue(second.isBackgroundPlay());
        assertTrue(second.isBackgroundPlayEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, second.getOrientation());
        assertEquals(3, second.getLaunchCount());
    }
}
