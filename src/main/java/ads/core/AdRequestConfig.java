/*
 * Defines an immutable lite message type with one shared default instance and a Builder seeded
 * from that default. The static initializer creates the default and registers it with LiteMessage.
 * LiteMessage then drives the type through dynamicMethod, where an operation code, translated by
 * MethodSwitchMap, selects one of these actions: build a new instance or builder, describe the
 * message, return the default, or lazily create one shared parser.
 */
package ads.core;

public final class AdRequestConfig extends LiteMessage<AdRequestConfig, AdRequestConfig.Builder> implements LiteMessageOrBuilder {
    private static final AdRequestConfig DEFAULT_INSTANCE;
    /**
     * Created on the first parser request and reused afterwards; volatile so that the
     * double-checked locking in dynamicMethod hands other threads a fully built parser.
     */
    private static volatile MessageParser<AdRequestConfig> parser;
    private int flags_;
    private String stringValue_ = "";

    public static final class Builder extends LiteMessage.Builder<AdRequestConfig, Builder> implements LiteMessageOrBuilder {
        public Builder() {
            super(AdRequestConfig.getDefaultInstance());
        }

        /**
         * The switch map argument is ignored, which is why dynamicMethod can pass null here.
         */
        public Builder(MethodSwitchMap switchMap) {
            this();
        }
    }

    static {
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        DEFAULT_INSTANCE = adRequestConfig;
        LiteMessage.registerDefaultInstance(AdRequestConfig.class, adRequestConfig);
    }

    public static AdRequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is 1-based because it indexes the map at method - 1, so 0 or a value past the map
        // length throws ArrayIndexOutOfBoundsException before any case runs. Any mapped value
        // outside 1 to 7 reaches the default branch and throws UnsupportedOperationException.
        switch (MethodSwitchMap.map[method - 1]) {
            case 1:
                return new AdRequestConfig();
            case 2:
                return new Builder(null);
            case 3:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser result = parser;
                if (result == null) {
                    synchronized (AdRequestConfig.class) {
                        // Re-read under the class lock so that two threads which both saw null
                        // above build only one parser between them.
                        result = parser;
                        if (result == null) {
                            result = new LiteMessage.DefaultParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
