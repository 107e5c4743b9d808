package ads.core;

/** Stand-in for the ad SDK's lite message method switch: method number i gives case map[i - 1]. */
public final class MethodSwitchMap {
    public static final int[] map = {1, 2, 3, 4, 5, 6, 7};
}
