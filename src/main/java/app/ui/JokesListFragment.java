/*
 * Shows a list fragment whose RecyclerView is backed by a PrankAdapter over the items list. The
 * view tree is built and wired only the first time onCreateView runs, and later calls return the
 * cached root, so the adapter and loading task are not made twice. An AppAsyncTask of kind 4 loads
 * the list on creation, and a MultiCallback starts it again on each pull to refresh. A banner ad
 * is requested on every call to onCreateView, even when the cached view is reused.
 */
package app.ui;

import app.prank.PrankAdapter;

import com.google.android.gms.ads.AdRequest;


import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.jokesphone.R;
import com.google.android.gms.ads.AdView;

import androidx.fragment.app.Fragment;
import app.async.AppAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.media.AppData;

public class JokesListFragment extends Fragment {
    public Activity hostActivity;
    public View rootView;
    public RecyclerView recyclerView;
    public PrankAdapter adapter;
    /**
     * This same list object is handed to the adapter when it is made.
     */
    public List items;
    public TextView emptyView;
    /**
     * Turned true by the first pull to refresh; nothing in this fragment turns it back to false.
     */
    public boolean loaded;
    public SwipeRefreshLayout refreshLayout;
    public AdView adView;

    public JokesListFragment() {
        this.rootView = null;
        this.items = new ArrayList();
        this.loaded = false;
    }

    /**
     * This constructor sets no fields, so items and loaded keep the Java defaults of null and
     * false.
     */
    public JokesListFragment(int i) {
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        // A page that the FragmentManager restores was not made by MainPagerAdapter: it takes
        // its own activity.
        if (this.hostActivity == null) {
            this.hostActivity = getActivity();
        }
        // The cached root survives the view being destroyed, so returning to the page shows the
        // same list and does not start another load.
        if (this.rootView == null) {
            view = layoutInflater.inflate(2131558467, viewGroup, false);
            this.rootView = view;
            this.emptyView = (TextView) view.findViewById(R.id.empty_view);
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler);
            this.recyclerView = recyclerView;
            recyclerView.setVisibility(View.VISIBLE);
            // Reading the limit makes sure AppData is initialized.
            int limit = AppData.limit;
            this.adapter = new PrankAdapter(this.hostActivity, this.items);
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.hostActivity, LinearLayoutManager.VERTICAL, false));
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.pullToRefresh);
            this.refreshLayout = swipeRefreshLayout;
            swipeRefreshLayout.setOnRefreshListener(new MultiCallback(this));
            // The list loads as soon as it is wired.
            new AppAsyncTask(this, 4).execute(new Void[0]);
        } else {
            view = this.rootView;
        }
        // The ad is loaded again each time, because this runs outside the first-build branch.
        View view2 = this.rootView;
        if (view2 != null) {
            this.adView = (AdView) view2.findViewById(R.id.adView);
            AdRequest.Builder requestConfig = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestConfig);
            this.adView.loadAd(adRequest);
        }
        return view;
    }
}
