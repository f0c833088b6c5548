/*
 * Gathers WebView HTML until it is dumped. pendingKeys keeps WebViewKeys in insertion order, and
 * htmlByKey maps each key's name to the HTML that HtmlCallback stored. Keys that share a name
 * share one entry.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class WebViewHtmlCollector {
    public final LinkedHashSet pendingKeys = new LinkedHashSet();
    public final LinkedHashMap htmlByKey = new LinkedHashMap();

    /**
     * Prints the HTML of each pending key in insertion order and skips keys that have no HTML yet.
     * Both collections are then cleared, so each key is reported at most once.
     */
    public final void dump(PrintWriter printWriter) {
        LinkedHashMap linkedHashMap = this.htmlByKey;
        Set set = this.pendingKeys;
        Intrinsics.checkNotNullParameter(printWriter, "writer");
        try {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                WebViewKey webViewKey = (WebViewKey) it.next();
                String html = (String) linkedHashMap.get(webViewKey.name);
                if (html != null) {
                    printWriter.print("WebView HTML for ");
                    printWriter.print(webViewKey);
                    printWriter.println(":");
                    printWriter.println(dump.HtmlDump.format(webViewKey, html));
                }
            }
        } catch (Exception unused) {
        }
        // The clearing runs even when printing stopped early on an exception, because that
        // exception is caught and ignored above.
        set.clear();
        linkedHashMap.clear();
    }
}
