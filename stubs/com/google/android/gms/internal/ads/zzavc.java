// Stand-in for Google Mobile Ads' internal ad response that adds its click signals to a page URL; no signals
// are collected here, so the URL comes back as it was given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public class zzavc {
    public Uri zzb(Uri uri, Context context) throws zzavd {
        return uri;
    }
}
