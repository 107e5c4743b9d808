package k8;

import org.json.JSONObject;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class fy {
    public static tc2<JSONObject> a(tc2<?>... deps) {
        return JSONObject::new;
    }
}
