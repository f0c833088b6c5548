/*
 * Keeps MainActivity's pager on the page whose index matches the tapped tab. Unselect and reselect
 * events are ignored.
 */
package app.phone;

import com.app.jokesphone.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the page index, so tabs and pages must be in the
        // same order.
        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
