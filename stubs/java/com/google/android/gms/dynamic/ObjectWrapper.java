package com.google.android.gms.dynamic;

/** Stand-in for Play services' object wrapper (ObjectWrapper): wraps a value for a remote call. */
public final class ObjectWrapper {
    /**
     * A plain public field here, where Play services' wrapper is a Binder read back through
     * unwrap.
     */
    public final Object value;

    private ObjectWrapper(Object value) {
        this.value = value;
    }

    public static ObjectWrapper wrap(Object value) {
        return new ObjectWrapper(value);
    }
}
