// Stand-in for Google Mobile Ads' InitializationStatus (no ad network adapters here, so it holds nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
