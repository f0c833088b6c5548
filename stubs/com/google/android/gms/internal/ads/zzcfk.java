// Stand-in for Google Mobile Ads' internal ad web view interface (zzcfk); zzaa is the call the overlay makes when its page is done.
package com.google.android.gms.internal.ads;

public interface zzcfk {
    void zzaa();
}
