package com.google.android.gms.internal.ads;

/** Stand-in for the ad SDK's request error type that AdLoadListener receives. */
public class zzae extends Exception {
}
