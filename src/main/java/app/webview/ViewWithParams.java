package app.webview;

import checks.NullChecks;

import android.view.View;
import android.view.WindowManager;

public final class ViewWithParams {
    public final View view;
    public final WindowManager.LayoutParams layoutParams;

    /**
     * Both arguments are required, and a null layoutParams is reported under the name "param".
     */
    public ViewWithParams(View view, WindowManager.LayoutParams layoutParams) {
        NullChecks.checkParameter(view, "view");
        NullChecks.checkParameter(layoutParams, "param");
        this.view = view;
        this.layoutParams = layoutParams;
    }
}
