/*
 * Walks one SessionWrapper through stored events, per-origin values, the bound screen and a
 * settings bundle, reading each back.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionWrapperTest {

    @Test
    public void openedSessionGivesBackWhatItWasTold() {
        // The three strings come back from getSource, getUri and getPath in the order they were
        // given.
        SessionWrapper session = SessionWrapper.open(RuntimeEnvironment.getApplication(), "module", "token",
                "config", null);
        assertEquals("module", session.getSource());
        assertEquals("token", session.getUri());
        assertEquals("config", session.getPath());

        Bundle params = new Bundle();
        params.putInt("n", 1);
        session.sendEvent("app", "open_screen", params);
        session.putEvent("app", "open_menu", null);
        session.putEvent("other", "open_x", null);
        session.dispatch("tick");
        // Every send, put and dispatch counts, so four calls give position 4.
        assertEquals(4, session.getPosition());
        // The origin must match exactly and the name by prefix, so "open_x" under "other" is left
        // out.
        List<Bundle> opened = session.queryItems("app", "open_");
        assertEquals(2, opened.size());
        // A stored event keeps its parameter bundle.
        assertEquals(1, opened.get(0).getInt("n"));

        session.put("app", "level", 3);
        session.put("app", "name", "x");
        assertEquals(2, session.countOf("app"));
        // readValues filters keys by prefix, so only "level" matches "lev".
        assertEquals(Map.of("level", 3), session.readValues("app", "lev", false));

        session.bind(new Activity(), "Home", "MainActivity");
        assertEquals("Home", session.getTitle());
        assertEquals("MainActivity", session.getState());

        Bundle settings = new Bundle();
        settings.putString("consent", "granted");
        session.update(settings);
        // sync copies the stored settings into the bundle it is given.
        assertEquals("granted", session.sync(new Bundle()).getString("consent"));
        session.removeEntry("consent");
        // After removeEntry the key no longer appears in later syncs, and a key never stored reads
        // as null.
        assertFalse(session.sync(new Bundle()).containsKey("consent"));
        assertNull(session.sync(new Bundle()).getString("missing"));
    }
}
