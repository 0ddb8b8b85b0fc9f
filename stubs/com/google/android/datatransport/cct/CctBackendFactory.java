package com.google.android.datatransport.cct;

/** Stand-in for datatransport's CctBackendFactory (served only as an AAR); made by its class name. */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
