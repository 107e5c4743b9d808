/*
 * Represents a comment frame tagged "COMM" that holds language, description and text, with
 * value-based equality and hashing and writing to a Parcel; CREATOR rebuilds it from a parcel.
 */
package ads.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Id3TagFrame {
    public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();
    public final String language;
    public final String description;
    public final String text;

    /**
     * Reads the three strings in the same order writeToParcel writes them (language, description,
     * text); changing one order without the other would swap fields on the receiving side.
     */
    public CommentFrame(Parcel parcel) {
        super("COMM");
        this.language = parcel.readString();
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, not instanceof, so an object of any other class is
        // never equal even if its fields match.
        if (obj != null && CommentFrame.class == obj.getClass()) {
            CommentFrame commentFrame = (CommentFrame) obj;
            return ObjectUtils.areEqual(this.description, commentFrame.description) && ObjectUtils.areEqual(this.language, commentFrame.language) && ObjectUtils.areEqual(this.text, commentFrame.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int textHash = 0;
        // Uses the 17/31 scheme, where 527 is 17 * 31 and a null field adds 0. For example, a
        // frame with all fields null hashes to (527 * 31 + 0) * 31 + 0 = 506447.
        int hashCode = ((this.language != null ? this.language.hashCode() : 0) + 527) * 31;
        hashCode = (hashCode + (this.description != null ? this.description.hashCode() : 0)) * 31;
        if (this.text != null) {
            textHash = this.text.hashCode();
        }
        return hashCode + textHash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.language);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }
}
