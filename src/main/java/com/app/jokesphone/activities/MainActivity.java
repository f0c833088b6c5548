/*
 * Sets up the main screen: ads, notification permission, toolbar, three tabs and a ViewPager2 of
 * pages. onCreate starts Mobile Ads and loads three interstitials whose callbacks get codes 1, 2
 * and 0. It then builds the layout, toolbar and tabs, and links tabs and pager through
 * TabSelectedListener and PageChangeCallback. onResume reads and clears the FLAG_PRANK_RESUME
 * preference, selects the third tab when the flag was set, and refreshes the title with the
 * current AppData.appCode.
 */
package com.app.jokesphone.activities;

import com.google.android.gms.ads.AdRequest;

import paging.PageChangeCallback;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;



import java.util.ArrayList;

import app.phone.AdLoadCallback;
import phone.MobileAdsInitListener;
import app.phone.MainClickListener;
import app.phone.StatusBarActivity;
import app.phone.TabSelectedListener;


import pager.MainPagerAdapter;


import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.media.AppData;
import com.app.jokesphone.R;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public class MainActivity extends StatusBarActivity {

    public TextView titleView;

    public TabLayout tabLayout;
    public MainPagerAdapter pagerAdapter;
    public ViewPager2 viewPager;

    public InterstitialAd storyAd;
    public InterstitialAd accountAd;
    public InterstitialAd vipAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobileAds.initialize(this, new MobileAdsInitListener());

        // The loads begin before setContentView and finish asynchronously, each reporting to an
        // AdLoadCallback that holds this activity and a code.
        InterstitialAd.load(this, getString(2131886243), new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 1));
        InterstitialAd.load(this, getString(2131886240), new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 2));
        InterstitialAd.load(this, getString(2131886241), new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 0));

        setContentView(2131558437);

        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
            }
        }

        View policyBtn = findViewById(2131362246);
        policyBtn.setOnClickListener(new MainClickListener(this, 0));

        View vipBtn = findViewById(2131361915);
        vipBtn.setOnClickListener(new MainClickListener(this, 1));

        // Installs the toolbar as the support action bar
        Toolbar toolbar = findViewById(2131362396);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above; the custom view replaces
        // the title, which is hidden next.
        getSupportActionBar().setCustomView(R.layout.toolbar_main);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The two buttons are looked up on the inflated custom view, not on the activity layout.
        View customView = getSupportActionBar().getCustomView();
        customView.findViewById(2131362144).setOnClickListener(new MainClickListener(this, 2));
        customView.findViewById(2131361841).setOnClickListener(new MainClickListener(this, 3));

        titleView = findViewById(2131362200);
        titleView.setText(getString(2131886451)+ " " + AppData.appCode + " " + getString(2131886247));

        tabLayout = findViewById(2131362350);

        // Adds the first tab
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText(getString(2131886259));
        tabLayout.addTab(firstTab);

        // Adds the second tab
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText(getString(2131886211));
        tabLayout.addTab(secondTab);

        // Adds the third tab
        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText(getString(2131886257));
        tabLayout.addTab(thirdTab);

        // A null ripple color removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle(), this);
        viewPager = findViewById(2131362229);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this, 2));
        // With swiping off, pages change only through code.
        viewPager.setUserInputEnabled(false);


    }


    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences("PREFERENCES_JOKES_PHONE", MODE_PRIVATE);
        boolean showPrank = preferences.getBoolean("FLAG_PRANK_RESUME", false);
        // The flag is cleared with a synchronous commit before it is acted on, so each time it is
        // set it causes one tab switch.
        preferences.edit().putBoolean("FLAG_PRANK_RESUME", false).commit();

        if (showPrank) {
            if (tabLayout != null) {

                // Index 2 is the third tab added in onCreate.
                TabLayout.Tab tab = tabLayout.getTabAt(2);
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                tab.select();
            }
        }

        // The title is rebuilt on each resume, so a changed AppData.appCode shows after returning
        // from another screen.
        if (titleView != null) {
            titleView.setText(getString(2131886451)+ " " + AppData.appCode + " " + getString(2131886247));
        }
    }
}
