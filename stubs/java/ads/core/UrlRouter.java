package ads.core;

/** Stand-in for the ad SDK's URL router (opens a click URL). */
public interface UrlRouter {
    void route(String url);
}
