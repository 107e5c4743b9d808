/*
 * Wraps a c_2 session and exposes its methods under longer names. Each method forwards its
 * arguments unchanged to a single session call and returns that call's result, if any.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import n8.c_2;

public class SessionWrapper {
    public final c_2 session;

    public SessionWrapper(c_2 s) {
        this.session = s;
    }

    /**
     * Creation goes through c_2.b and then e on the new session, and the return value of e is the
     * wrapper handed back; the constructor is not called here.
     */
    public static SessionWrapper open(Context ctx, String module, String token, String config, Bundle opts) {
        c_2 s = c_2.b(ctx, module, token, config, opts);
        return s.e();
    }

    public void dispatch(String cmd) {
        session.z(cmd);
    }

    public void sendEvent(String type, String cmd, Bundle data) {
        session.A(type, cmd, data);
    }

    public void removeEntry(String key) {
        session.E(key);
    }

    public long getPosition() {
        return session.J();
    }

    public String getTitle() {
        return session.Q();
    }

    public String getPath() {
        return session.I();
    }

    public List<Bundle> queryItems(String m, String sort) {
        return session.w(m, sort);
    }

    public String getState() {
        return session.O();
    }

    public String getSource() {
        return session.M();
    }

    public String getUri() {
        return session.D();
    }

    public int countOf(String c) {
        return session.H(c);
    }

    public Map<String, Object> readValues(String table, String sel, boolean deep) {
        return session.g(table, sel, deep);
    }

    public void putEvent(String type, String name, Bundle b) {
        session.o(type, name, b);
    }

    /**
     * update and sync both call a, differing only in the flag: update passes false and drops the
     * result, while sync passes true and returns the Bundle.
     */
    public void update(Bundle params) {
        session.a(params, false);
    }

    public Bundle sync(Bundle config) {
        return session.a(config, true);
    }

    public void apply(Bundle data) {
        session.j(data);
    }

    public void commit(Bundle data) {
        session.y(data);
    }

    public void bind(Activity act, String actType, String actState) {
        session.i(act, actType, actState);
    }

    public void put(String name, String id, Object val) {
        session.q(name, id, val);
    }
}
