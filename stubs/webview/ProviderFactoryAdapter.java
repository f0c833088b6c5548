// Stand-in for androidx.webkit's WebViewProviderFactory, with the members TypedWrapper answers.
package webview;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();

    String[] getWebViewFeatures();
}
