package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

/** Stand-in for Play services' compat messenger (served only as an AAR): the binder it wraps. */
public final class zzd {
    public final IBinder a;

    public zzd(IBinder binder) {
        this.a = binder;
    }
}
