// Stand-in for Google Mobile Ads' LoadAdError: a failed ad load (the app reads nothing from it).
package com.google.android.gms.ads;

public class LoadAdError {
}
