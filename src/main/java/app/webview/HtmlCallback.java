/*
 * Receives the HTML string that a WebView evaluation returns and stores it in the collector's map
 * under the key's name. A later result for the same name replaces the earlier one until dump
 * clears the map.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.ValueCallback;

import java.util.Map;

public final class HtmlCallback implements ValueCallback {
    public final WebViewHtmlCollector collector;
    public final WebViewKey key;

    public HtmlCallback(WebViewHtmlCollector webViewHtmlCollector, WebViewKey webViewKey) {
        this.collector = webViewHtmlCollector;
        this.key = webViewKey;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String html = (String) obj;
        Map map = this.collector.htmlByKey;
        String str2 = this.key.name;
        // A null result throws here, before the map is touched.
        Intrinsics.checkNotNullExpressionValue(html, "html");
        map.put(str2, html);
    }
}
