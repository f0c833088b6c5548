// Stand-in for Google Mobile Ads' ad overlay: the full-screen overlay and the ad web view it shows.
package adview;

import com.google.android.gms.internal.ads.zzcfk;

public class AdOverlay {
    public zzcfk adWebView;

    public AdOverlay(zzcfk adWebView) {
        this.adWebView = adWebView;
    }
}
