// Stand-in for ViewPager2's page-aware accessibility provider: the pager its commands move.
package notification;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerAccessibilityHelper {
    public final ViewPager2 pager;

    public PagerAccessibilityHelper(ViewPager2 pager) {
        this.pager = pager;
    }
}
