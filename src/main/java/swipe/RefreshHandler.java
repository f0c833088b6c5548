package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.async.AppAsyncTask;
import app.ui.PranksFragment;

/**
 * Pull-to-refresh on the catalogue: loads it again; the task stops the spinner when done.
 */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final PranksFragment fragment;
    public final int kind;

    public RefreshHandler(PranksFragment pranksFragment, int kind) {
        this.fragment = pranksFragment;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        new AppAsyncTask(this.fragment, 5).execute(new Void[0]);
    }
}
