// Stand-in for RecyclerView.LayoutParams with its item-decoration insets (package-private there).
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
