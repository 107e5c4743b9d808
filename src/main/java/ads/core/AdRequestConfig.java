package ads.core;

public final class AdRequestConfig extends LiteMessage<AdRequestConfig, AdRequestConfig.Builder> implements LiteMessageOrBuilder {
    private static final AdRequestConfig DEFAULT_INSTANCE;
    private static volatile MessageParser<AdRequestConfig> parser;
    private int flags_;
    private String stringValue_ = "";

    public static final class Builder extends LiteMessage.Builder<AdRequestConfig, Builder> implements LiteMessageOrBuilder {
        public Builder() {
            super(AdRequestConfig.getDefaultInstance());
        }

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
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (MethodSwitchMap.map[i - 1]) {
            case 1:
                return new AdRequestConfig();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = new Object[]{"", ""};
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser2 = parser;
                if (parser2 == null) {
                    synchronized (AdRequestConfig.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new LiteMessage.DefaultParser(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
