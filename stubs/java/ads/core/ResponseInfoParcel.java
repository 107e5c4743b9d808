package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's response info (no ad content here, so it holds nothing). */
public final class ResponseInfoParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
