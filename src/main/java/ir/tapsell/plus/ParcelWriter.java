package ir.tapsell.plus;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static final int FLAGS = 0;

    /** Writes 1 and the object, or 0 for null, so the receiver can tell the two apart. */
    public static void writeTypedObject(Parcel parcel, Parcelable object) {
        if (object == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            object.writeToParcel(parcel, FLAGS);
        }
    }
}
