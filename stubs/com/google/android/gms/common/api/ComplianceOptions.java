package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' ComplianceOptions (served only as an AAR): four values it writes. */
public final class ComplianceOptions implements Parcelable {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;

    public ComplianceOptions(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d ? 1 : 0);
    }
}
