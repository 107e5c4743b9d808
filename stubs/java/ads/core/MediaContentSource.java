package ads.core;

/** Stand-in for the ad SDK's native ad media content. */
public interface MediaContentSource {
    VideoControllerSource getVideoControllerSource();
}
