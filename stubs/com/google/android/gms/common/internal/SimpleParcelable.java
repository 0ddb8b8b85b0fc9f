package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Base of the Play services request stand-ins in stubs/: a Parcelable that writes one string. */
public abstract class SimpleParcelable implements Parcelable {
    public final String a;

    protected SimpleParcelable(String value) {
        this.a = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
    }
}
