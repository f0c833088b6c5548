// Stand-in for Google Mobile Ads' internal search-ad web page loader, as AppAsyncTask mode 0 uses it: the page
// URL's parts, the ad response it waits for, and the WebView the page is shown in.
package app.async;

import android.content.Context;
import android.webkit.WebView;

import ads.AdRequestParams;

import com.google.android.gms.internal.ads.zzavc;

import java.util.concurrent.Future;

public class AdLoader {
    public Context context;
    public WebView webView;
    public AdRequestParams requestParams;
    public Future adResponseFuture;
    public zzavc adResponse;
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }
}
