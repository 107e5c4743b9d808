package ads.core;

import android.content.Context;

import java.io.IOException;

import ads.identifier.AdIdClient;

/** Stand-in for the ad SDK's task that fetches the advertising info into a result. */
public final class AdvertisingInfoTask implements Runnable {
    private final Context context;
    private final SettableResult<AdIdClient.Info> result;

    public AdvertisingInfoTask(AdvertisingInfoProvider provider, Context context, SettableResult<AdIdClient.Info> result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result.complete(AdIdClient.getInfo(context));
        } catch (IOException e) {
            result.completeExceptionally(e);
        }
    }
}
