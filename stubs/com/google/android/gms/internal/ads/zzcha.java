// Stand-in for Google Mobile Ads' internal page-loaded listener interface (zzcha).
package com.google.android.gms.internal.ads;

public interface zzcha {
    void zza(boolean success, int errorCode, String description, String url);
}
