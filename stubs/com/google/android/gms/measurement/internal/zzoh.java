package com.google.android.gms.measurement.internal;

/** Stand-in for Play services' measurement trigger URI (served only as an AAR). */
public final class zzoh {
    /** The trigger URI. */
    public final String a;
    /** Its timestamp. */
    public final long b;
    /** Its source. */
    public final int c;

    public zzoh(String uri, long timestamp, int source) {
        this.a = uri;
        this.b = timestamp;
        this.c = source;
    }
}
