// Stand-in for RecyclerView.LayoutManager's view of its parent: children, paddings and width.
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class LayoutController {
    public final ViewGroup parent;
    public int width;

    public LayoutController(ViewGroup parent) {
        this.parent = parent;
        // Width is read once here; RecyclerView updates it each layout.
        this.width = parent.getWidth();
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }

    public int getPaddingLeft() {
        return parent.getPaddingLeft();
    }

    public int getPaddingRight() {
        return parent.getPaddingRight();
    }
}
