package com.google.android.gms.fido.fido2.api.common;

import com.google.android.gms.common.internal.SimpleParcelable;

/** Stand-in for Play services' PublicKeyCredentialCreationOptions (served only as an AAR): the credential options. */
public final class PublicKeyCredentialCreationOptions extends SimpleParcelable {
    public PublicKeyCredentialCreationOptions(String value) {
        super(value);
    }
}
