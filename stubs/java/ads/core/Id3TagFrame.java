package ads.core;

import android.os.Parcelable;

/** Stand-in for the ad SDK's ID3 tag frame: its id, parcelable. */
public abstract class Id3TagFrame implements Parcelable {
    public final String id;

    public Id3TagFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
