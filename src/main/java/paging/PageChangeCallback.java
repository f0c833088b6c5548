/*
 * Selects the tab that matches the page the user swiped to, so the tabs follow the pager.
 */
package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.app.jokesphone.activities.MainActivity;

/**
 * Keeps the tab selection in step with the pager's page.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final int kind;

    public PageChangeCallback(MainActivity mainActivity, int kind) {
        this.activity = mainActivity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        // getTabAt returns null for a position past the last tab, so the tab layout needs one tab
        // per page.
        this.activity.tabLayout.getTabAt(position).select();
    }
}
