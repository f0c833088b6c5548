package app.phone;

import com.app.jokesphone.activities.MainActivity;

/**
 * Keeps the pager in step with tab selection.
 */
public final class TabSelectedListener implements s4.c_2 {
    public final MainActivity activity;

    public TabSelectedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void a(s4.f_2 tab) {
        this.activity.viewPager.setCurrentItem(tab.d);
    }
}
