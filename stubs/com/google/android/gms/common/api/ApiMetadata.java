package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' ApiMetadata (served only as an AAR): compliance options and flags. */
public final class ApiMetadata implements Parcelable {
    public final ComplianceOptions a;
    public final boolean b;
    public boolean c;

    public ApiMetadata(ComplianceOptions options, boolean b) {
        this.a = options;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a == null ? 0 : 1);
        if (a != null) {
            a.writeToParcel(dest, flags);
        }
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(c ? 1 : 0);
    }
}
