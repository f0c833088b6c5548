/*
 * A fragment that lists pranks, with search, pull to refresh, a banner ad and an interstitial ad.
 * Each onCreateView that has an activity initializes the ads library and loads an interstitial.
 * The list view, its adapter, an AppAsyncTask of kind 5, the search listener and the refresh
 * handler are set up only on the first build, and the root is cached for later calls. openPrank
 * starts PrankActivity with the chosen prank's fields passed as intent extras.
 */
package app.ui;

import com.google.android.gms.ads.AdRequest;


import app.async.AppAsyncTask;

import app.phone.AdLoadCallback;
import phone.MobileAdsInitListener;

import app.prank.PrankListAdapter;

import notification.TypedWrapper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.jokesphone.R;
import com.app.jokesphone.activities.PrankActivity;
import com.app.jokesphone.model.Prank;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import search.QueryListener;

public class PranksFragment extends Fragment {
    public Activity hostActivity;
    public View rootView;
    public RecyclerView recyclerView;
    public PrankListAdapter adapter;
    public List items;
    public SwipeRefreshLayout refreshLayout;
    public InterstitialAd interstitialAd;
    public Prank selectedPrank;
    public AdView adView;
    public TypedWrapper pageListener;

    public PranksFragment() {
        this.rootView = null;
        this.items = new ArrayList();
    }

    /**
     * This constructor sets no fields, so items stays null and rootView stays unset.
     */
    public PranksFragment(int i) {
    }

    /**
     * Static, with the fragment passed in, so callers holding only a fragment reference can open a
     * prank through it.
     */
    public static void openPrank(PranksFragment pranksFragment, Prank prank) {
        // Calling getClass on a null fragment throws NullPointerException before any Intent is
        // built.
        pranksFragment.getClass();
        Intent intent = new Intent(pranksFragment.hostActivity, PrankActivity.class);
        // The extras go under fixed string keys, so renaming a key changes what the started
        // activity finds under it.
        intent.putExtra("title", prank.title);
        intent.putExtra("des", prank.des);
        intent.putExtra("cover", prank.cover);
        intent.putExtra("audio", prank.urlAudio);
        intent.putExtra("id", prank.id);
        pranksFragment.hostActivity.startActivity(intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A page that the FragmentManager restores was not made by MainPagerAdapter: it takes
        // its own activity.
        if (this.hostActivity == null) {
            this.hostActivity = getActivity();
        }
        Activity activity = this.hostActivity;
        // The interstitial load is started again on every view creation that has an activity,
        // including when the cached root is reused.
        if (activity != null) {
            MobileAds.initialize(activity, new MobileAdsInitListener());
            AdRequest.Builder requestConfig = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestConfig);
            InterstitialAd.load(activity, getString(2131886242), adRequest, new AdLoadCallback(this, 3));
        }
        if (this.rootView == null) {
            Activity activity2 = this.hostActivity;
            // With no activity, nothing is inflated and null is returned, which leaves rootView
            // null so a later call tries again.
            if (activity2 == null) {
                return null;
            }
            this.rootView = layoutInflater.inflate(2131558468, viewGroup, false);
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler);
            this.recyclerView = recyclerView;
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter gets the activity, the shared items list and a TypedWrapper of kind 26,
            // which is also stored in pageListener.
            this.adapter = new PrankListAdapter(activity2, this.items, this.pageListener = new TypedWrapper(this, 26));
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(activity2, LinearLayoutManager.VERTICAL, false));
            // Loading starts as soon as the adapter is attached, and the search and refresh
            // listeners are wired on the same call right after.
            new AppAsyncTask(this, 5).execute(new Void[0]);
            ((SearchView) this.rootView.findViewById(R.id.searchView)).setOnQueryTextListener(new QueryListener(this, 27));
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.pullToRefresh);
            this.refreshLayout = swipeRefreshLayout;
            swipeRefreshLayout.setOnRefreshListener(new swipe.RefreshHandler(this, 25));
            this.pageListener = new TypedWrapper(this, 26);
        }
        View view = this.rootView;
        // The banner is requested again each time, outside the first-build branch.
        if (view != null) {
            this.adView = (AdView) view.findViewById(R.id.adView);
            AdRequest.Builder requestConfig2 = new AdRequest.Builder();
            AdRequest adRequest2 = new AdRequest(requestConfig2);
            this.adView.loadAd(adRequest2);
        }
        // The result is null only when no activity was available on the first build.
        return this.rootView;
    }
}
