package com.app.jokesphone.activities;

import ads.AdRequest;

import paging.PageChangeCallback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import results.AdRequestConfig;

import compat.CompatDelegate;
import compat.DecorActionBar;
import compat.ToolbarSupportBar;

import java.util.ArrayList;

import app.phone.AdLoadCallback;
import ui.InitListener;
import app.phone.MainClickListener;
import app.phone.StatusBarActivity;
import ui.TabSelectedListener;

import actionbar.SupportBar;

import pager.MainPagerAdapter;

import tabs.TabSelection;
import tabs.TabView;

import interstitial.InterstitialAd;

import app.media.AppData;

import permissions.PermissionRequester;

import content.ContextPermissions;

public class MainActivity extends StatusBarActivity {

    public TextView titleView;

    public TabLayout tabLayout;
    public MainPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;

    public InterstitialAd adOne;
    public InterstitialAd adTwo;
    public InterstitialAd adThree;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.a(this, new InitListener());

        InterstitialAd.load(this, getString(2131886243), new AdRequest(new AdRequestConfig(11, (byte) 0)), new AdLoadCallback(this, 1));
        InterstitialAd.load(this, getString(2131886240), new AdRequest(new AdRequestConfig(11, (byte) 0)), new AdLoadCallback(this, 2));
        InterstitialAd.load(this, getString(2131886241), new AdRequest(new AdRequestConfig(11, (byte) 0)), new AdLoadCallback(this, 0));

        setContentView(2131558437);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextPermissions.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                PermissionRequester.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
            }
        }

        View deleteImg = findViewById(2131362246);
        deleteImg.setOnClickListener(new MainClickListener(this, 0));

        View menuImg = findViewById(2131361915);
        menuImg.setOnClickListener(new MainClickListener(this, 1));

        // Installs the toolbar as the support action bar
        Toolbar toolbar = findViewById(2131362396);
        CompatDelegate delegate = (CompatDelegate) getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.ensureSubDecor();
            SupportBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.release();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarSupportBar toolbarBar = new ToolbarSupportBar(toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.menuCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.menuCallback = null;
            }
            delegate.invalidateOptionsMenu();
        }
        getSupportBar().hideTitle();
        getSupportBar().showCustom();
        getSupportBar().showHome();
        View customView = getSupportBar().getCustomView();
        customView.findViewById(2131362144).setOnClickListener(new MainClickListener(this, 2));
        customView.findViewById(2131361841).setOnClickListener(new MainClickListener(this, 3));

        titleView = findViewById(2131362200);
        titleView.setText(getString(2131886451)+ " " + AppData.appCode + " " + getString(2131886247));

        tabLayout = findViewById(2131362350);

        // Adds the first tab
        TabSelection firstTab = tabLayout.e();
        firstTab.setText(getString(2131886259));
        ArrayList firstTabs = tabLayout.b;
        boolean firstWasEmpty = firstTabs.isEmpty();
        int firstPosition = firstTabs.size();
        if (firstTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        firstTab.position = firstPosition;
        firstTabs.add(firstPosition, firstTab);
        int firstCount = firstTabs.size();
        int firstSelected = -1;
        for (int i = firstPosition + 1; i < firstCount; i++) {
            if (((TabSelection) firstTabs.get(i)).position == tabLayout.a) {
                firstSelected = i;
            }
            ((TabSelection) firstTabs.get(i)).position = i;
        }
        tabLayout.a = firstSelected;
        TabView firstView = firstTab.view;
        firstView.setSelected(false);
        firstView.setActivated(false);
        int firstIndex = firstTab.position;
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(-2, -1);
        if (tabLayout.T == 1 && tabLayout.Q == 0) {
            firstParams.width = 0;
            firstParams.weight = 1.0F;
        } else {
            firstParams.width = -2;
            firstParams.weight = 0.0F;
        }
        tabLayout.d.addView(firstView, firstIndex, firstParams);
        if (firstWasEmpty) {
            TabLayout firstParent = firstTab.parent;
            if (firstParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            firstParent.g(firstTab);
        }

        // Adds the second tab
        TabSelection secondTab = tabLayout.e();
        secondTab.setText(getString(2131886211));
        ArrayList secondTabs = tabLayout.b;
        boolean secondWasEmpty = secondTabs.isEmpty();
        int secondPosition = secondTabs.size();
        if (secondTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        secondTab.position = secondPosition;
        secondTabs.add(secondPosition, secondTab);
        int secondCount = secondTabs.size();
        int secondSelected = -1;
        for (int i = secondPosition + 1; i < secondCount; i++) {
            if (((TabSelection) secondTabs.get(i)).position == tabLayout.a) {
                secondSelected = i;
            }
            ((TabSelection) secondTabs.get(i)).position = i;
        }
        tabLayout.a = secondSelected;
        TabView secondView = secondTab.view;
        secondView.setSelected(false);
        secondView.setActivated(false);
        int secondIndex = secondTab.position;
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(-2, -1);
        float secondWeight;
        if (tabLayout.T == 1 && tabLayout.Q == 0) {
            secondParams.width = 0;
            secondWeight = 1.0F;
        } else {
            secondParams.width = -2;
            secondWeight = 0.0F;
        }
        secondParams.weight = secondWeight;
        tabLayout.d.addView(secondView, secondIndex, secondParams);
        if (secondWasEmpty) {
            TabLayout secondParent = secondTab.parent;
            if (secondParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            secondParent.g(secondTab);
        }

        // Adds the third tab
        TabSelection thirdTab = tabLayout.e();
        thirdTab.setText(getString(2131886257));
        ArrayList thirdTabs = tabLayout.b;
        boolean thirdWasEmpty = thirdTabs.isEmpty();
        int thirdPosition = thirdTabs.size();
        if (thirdTab.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        thirdTab.position = thirdPosition;
        thirdTabs.add(thirdPosition, thirdTab);
        int thirdCount = thirdTabs.size();
        int thirdSelected = -1;
        for (int i = thirdPosition + 1; i < thirdCount; i++) {
            if (((TabSelection) thirdTabs.get(i)).position == tabLayout.a) {
                thirdSelected = i;
            }
            ((TabSelection) thirdTabs.get(i)).position = i;
        }
        tabLayout.a = thirdSelected;
        TabView thirdView = thirdTab.view;
        thirdView.setSelected(false);
        thirdView.setActivated(false);
        int thirdIndex = thirdTab.position;
        LinearLayout.LayoutParams thirdParams = new LinearLayout.LayoutParams(-2, -1);
        float thirdWeight;
        if (tabLayout.T == 1 && tabLayout.Q == 0) {
            thirdParams.width = 0;
            thirdWeight = 1.0F;
        } else {
            thirdParams.width = -2;
            thirdWeight = 0.0F;
        }
        thirdParams.weight = thirdWeight;
        tabLayout.d.addView(thirdView, thirdIndex, thirdParams);
        if (thirdWasEmpty) {
            TabLayout thirdParent = thirdTab.parent;
            if (thirdParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            thirdParent.g(thirdTab);
        }

        tabLayout.setTabRippleColor(null);
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        ArrayList selectedListeners = tabLayout.f0;
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), lifecycleRegistry, this);
        viewPager = findViewById(2131362229);
        viewPager.setAdapter(pagerAdapter);
        ((ArrayList) viewPager.c.b).add(new PageChangeCallback(this, 2));
        viewPager.setUserInputEnabled(false);


    }


    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences("PREFERENCES_JOKES_PHONE", MODE_PRIVATE);
        boolean showPrank = preferences.getBoolean("FLAG_PRANK_RESUME", false);
        preferences.edit().putBoolean("FLAG_PRANK_RESUME", false).commit();

        if (showPrank) {
            if (tabLayout != null) {

                TabSelection tab = tabLayout.getTabCount() <= 2 ? null : (TabSelection) tabLayout.b.get(2);
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.g(tab);
            }
        }

        if (titleView != null) {
            titleView.setText(getString(2131886451)+ " " + AppData.appCode + " " + getString(2131886247));
        }
    }
}
