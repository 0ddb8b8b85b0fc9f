package com.google.android.gms.cloudmessaging;

import android.os.Parcel;

import com.google.android.gms.common.internal.SimpleParcelable;

/** Stand-in for Play services' RegisterRequest (served only as an AAR): the sender id to register. */
public final class RegisterRequest extends SimpleParcelable {
    /** The app's version code, filled in before the request is sent. */
    public int f;

    public RegisterRequest(String senderId) {
        super(senderId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(f);
    }
}
