package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.SimpleParcelable;

/** Stand-in for Play services' AuthorizationRequest (served only as an AAR): the requested scopes. */
public final class AuthorizationRequest extends SimpleParcelable {
    public AuthorizationRequest(String value) {
        super(value);
    }
}
