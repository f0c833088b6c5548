// Stand-in for the key a WebView is tracked under by the HTML collector: its name.
package app.webview;

public final class WebViewKey {
    public final String name;

    public WebViewKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
