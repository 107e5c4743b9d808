package ads.core;

/** Stand-in for the ad SDK's renderer module. */
public final class RendererModule {
}
