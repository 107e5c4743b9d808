/*
 * Supplies advertising-related values as asynchronous results. Two of them are tokens that
 * complete immediately, and the third is advertising ID info that is fetched off the calling
 * thread.
 */
package ads.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import ads.identifier.AdIdClient;

public final class AdvertisingInfoProvider implements AdInfoSource {
    @Override
    public final AsyncResult<String> getSdkPackageToken(String packageName, PackageInfo packageInfo, int flags) {
        return FutureUtils.immediate(packageName);
    }

    @Override
    public final AsyncResult<String> getNullToken(Context context, int flags) {
        // Completes at once with a null value; context and flags are unused.
        return FutureUtils.immediate(null);
    }

    @Override
    public final AsyncResult<AdIdClient.Info> getAdvertisingInfo(Context context, int flags) {
        SettableResult<AdIdClient.Info> result = new SettableResult<>();
        ClientRegistry.getUtils();
        // When this check fails, no task is scheduled and this method leaves the returned result
        // pending.
        if (ClientUtils.isSupported(context)) {
            // The task receives the result to set; this method returns before the background work
            // runs.
            AdExecutors.background.execute(new AdvertisingInfoTask(this, context, result));
        }
        return result;
    }
}
