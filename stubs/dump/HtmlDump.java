// Stand-in for the HTML dump formatter of the WebView collector: the page's HTML, indented under its key.
package dump;

import app.webview.WebViewKey;

public final class HtmlDump {
    public static String format(WebViewKey key, String html) {
        return "  " + html.replace("\n", "\n  ");
    }
}
