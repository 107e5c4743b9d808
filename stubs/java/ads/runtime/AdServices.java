package ads.runtime;

import ads.util.DeviceUtils;

/** Stand-in for the ad SDK's runtime services: clock and device utilities. */
public final class AdServices {
    private static final Clock CLOCK = System::currentTimeMillis;
    private static final DeviceUtils UTILS = new DeviceUtils();

    private AdServices() {
    }

    public static Clock getClock() {
        return CLOCK;
    }

    public static DeviceUtils getUtils() {
        return UTILS;
    }

    public interface Clock {
        long currentTimeMillis();
    }
}
