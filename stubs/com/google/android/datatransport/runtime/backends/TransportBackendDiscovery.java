package com.google.android.datatransport.runtime.backends;

/**
 * Stand-in for datatransport's TransportBackendDiscovery (served only as an AAR): the service whose
 * manifest meta-data names the transport backends; only its class name is used.
 */
public class TransportBackendDiscovery {
}
