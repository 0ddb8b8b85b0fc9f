package com.google.android.gms.common.api;

/** Stand-in for Play services' Scope (served only as an AAR): an OAuth scope by its URI. */
public final class Scope {
    /** The scope URI. */
    public final String b;

    public Scope(String scopeUri) {
        this.b = scopeUri;
    }
}
