// Stand-in for Google Mobile Ads' internal failure to add the ad signals to a URL.
package com.google.android.gms.internal.ads;

public class zzavd extends Exception {
}
