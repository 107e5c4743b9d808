package n8;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.SessionWrapper;

/**
 * Stand-in for the analytics SDK's session: not rebuilt, it keeps what it is given (the ids it was
 * opened with, events, values per origin, settings, the current screen) so that reads return it.
 */
public class c_2 {
    private final String module;
    private final String token;
    private final String config;
    private final Bundle settings = new Bundle();
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Map<String, Object>> values = new HashMap<>();
    private String screenName;
    private String screenClass;

    private c_2(String module, String token, String config, Bundle opts) {
        this.module = module;
        this.token = token;
        this.config = config;
        if (opts != null) {
            settings.putAll(opts);
        }
    }

    public static c_2 b(Context context, String module, String token, String config, Bundle opts) {
        return new c_2(module, token, config, opts);
    }

    public SessionWrapper e() {
        return new SessionWrapper(this);
    }

    public String M() {
        return module;
    }

    public String D() {
        return token;
    }

    public String I() {
        return config;
    }

    /** Records an event of the given origin and name; its parameters are copied. */
    public void A(String origin, String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    public void o(String origin, String name, Bundle params) {
        A(origin, name, params);
    }

    /** Records an event with no origin. */
    public void z(String name) {
        A(null, name, null);
    }

    /** The number of events recorded so far. */
    public long J() {
        return events.size();
    }

    /** The events of the origin whose names start with the prefix. */
    public List<Bundle> w(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle event : events) {
            String name = event.getString("name");
            if (origin.equals(event.getString("origin")) && name != null
                    && (namePrefix == null || name.startsWith(namePrefix))) {
                found.add(event);
            }
        }
        return found;
    }

    public void q(String origin, String name, Object value) {
        values.computeIfAbsent(origin, k -> new HashMap<>()).put(name, value);
    }

    /** The values of the origin whose names start with the prefix (all when it is null or empty). */
    public Map<String, Object> g(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        Map<String, Object> kept = values.get(origin);
        if (kept != null) {
            for (Map.Entry<String, Object> e : kept.entrySet()) {
                if (namePrefix == null || e.getKey().startsWith(namePrefix)) {
                    found.put(e.getKey(), e.getValue());
                }
            }
        }
        return found;
    }

    /** The number of values kept for the origin. */
    public int H(String origin) {
        Map<String, Object> kept = values.get(origin);
        return kept == null ? 0 : kept.size();
    }

    /** Merges the bundle into the settings; with the flag, returns a copy of them. */
    public Bundle a(Bundle bundle, boolean returnSettings) {
        settings.putAll(bundle);
        return returnSettings ? new Bundle(settings) : null;
    }

    public void j(Bundle bundle) {
        settings.putAll(bundle);
    }

    public void y(Bundle bundle) {
        settings.putAll(bundle);
    }

    public void E(String key) {
        settings.remove(key);
    }

    public void i(Activity activity, String name, String className) {
        screenName = name;
        screenClass = className;
    }

    public String Q() {
        return screenName;
    }

    public String O() {
        return screenClass;
    }
}
