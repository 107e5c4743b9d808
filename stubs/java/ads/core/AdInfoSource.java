package ads.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import ads.identifier.AdIdClient;

/** Stand-in for the ad SDK's source of advertising info and tokens. */
public interface AdInfoSource {
    AsyncResult<String> getSdkPackageToken(String packageName, PackageInfo packageInfo, int flags);

    AsyncResult<String> getNullToken(Context context, int flags);

    AsyncResult<AdIdClient.Info> getAdvertisingInfo(Context context, int flags);
}
