/*
 * Builds the fragment for each page of the main screen's pager. The first two pages get their host
 * activity through a field rather than through arguments.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.JokesListFragment;
import app.ui.PranksFragment;

import com.app.jokesphone.activities.MainActivity;

/**
 * The main screen's three pages: 0 the prank catalogue, 1 the jokes list, 2 the user's pranks.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, MainActivity mainActivity) {
        super(fragmentManager, lifecycle);
        this.activity = mainActivity;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 0 or 1 falls to the default, so page 2 gets MyPranksFragment,
        // which is given no host activity.
        switch (position) {
            case 0:
                PranksFragment pranksFragment = new PranksFragment();
                pranksFragment.hostActivity = this.activity;
                return pranksFragment;
            case 1:
                JokesListFragment jokesListFragment = new JokesListFragment();
                jokesListFragment.hostActivity = this.activity;
                return jokesListFragment;
            default:
                return new MyPranksFragment();
        }
    }

    @Override
    public final int getItemCount() {
        // This count must match the cases above and the tab count, since PageChangeCallback
        // selects the tab at each page's position.
        return 3;
    }
}
