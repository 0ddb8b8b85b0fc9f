package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.SimpleParcelable;

/** Stand-in for Play services' BeginSignInRequest (served only as an AAR): the sign-in options. */
public final class BeginSignInRequest extends SimpleParcelable {
    public BeginSignInRequest(String value) {
        super(value);
    }
}
