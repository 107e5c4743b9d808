/*
 * Produces an AdRenderer on demand. get() pulls an AdComponent from the injected provider and
 * passes it to provideRenderer, which returns that component's renderer after a null check.
 */
package ads.core;

import ads.util.AdRenderer;

public final class ModuleProviderFactory implements InstanceProvider {
    public final RendererModule module;
    public final ValueProvider<AdComponent> provider;

    public ModuleProviderFactory(RendererModule rendererModule, ValueProvider<AdComponent> valueProvider) {
        this.module = rendererModule;
        this.provider = valueProvider;
    }

    @Override
    public final Object get() {
        // A component is requested from the provider on each call, so the result follows whatever
        // the provider returns at that time.
        return provideRenderer(this.module, this.provider.get());
    }

    public static ModuleProviderFactory create(RendererModule rendererModule, ValueProvider<AdComponent> valueProvider) {
        return new ModuleProviderFactory(rendererModule, valueProvider);
    }

    /**
     * rendererModule is not used; the renderer comes only from the component.
     */
    public static AdRenderer provideRenderer(RendererModule rendererModule, AdComponent component) {
        AdRenderer renderer = component.getRenderer();
        NullChecks.checkNotNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
        return renderer;
    }
}
