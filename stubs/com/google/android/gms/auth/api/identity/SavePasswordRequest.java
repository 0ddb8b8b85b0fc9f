package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.internal.SimpleParcelable;

/** Stand-in for Play services' SavePasswordRequest (served only as an AAR): the password to save. */
public final class SavePasswordRequest extends SimpleParcelable {
    public SavePasswordRequest(String value) {
        super(value);
    }
}
