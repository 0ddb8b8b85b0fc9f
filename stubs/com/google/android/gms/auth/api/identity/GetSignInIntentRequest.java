package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.SimpleParcelable;

/** Stand-in for Play services' GetSignInIntentRequest (served only as an AAR): the server client id. */
public final class GetSignInIntentRequest extends SimpleParcelable {
    public GetSignInIntentRequest(String value) {
        super(value);
    }
}
