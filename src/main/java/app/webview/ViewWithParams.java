/*
 * Pairs a view with the window layout params it is added with. Both arguments are checked for null
 * in the constructor, which throws before either field is set.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.WindowManager;

public final class ViewWithParams {
    public final View view;
    public final WindowManager.LayoutParams layoutParams;

    public ViewWithParams(View view, WindowManager.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "param");
        this.view = view;
        this.layoutParams = layoutParams;
    }
}
