package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ad SDK's comment frame creator. */
public final class CommentFrameCreator implements Parcelable.Creator<CommentFrame> {
    @Override
    public CommentFrame createFromParcel(Parcel parcel) {
        return new CommentFrame(parcel);
    }

    @Override
    public CommentFrame[] newArray(int size) {
        return new CommentFrame[size];
    }
}
