package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's parcel helpers. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes 0 for null, else 1 and the parcelable. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
