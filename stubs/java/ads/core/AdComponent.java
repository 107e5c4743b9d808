package ads.core;

import ads.util.AdRenderer;

/** Stand-in for the ad SDK's ad component. */
public interface AdComponent {
    AdRenderer getRenderer();
}
