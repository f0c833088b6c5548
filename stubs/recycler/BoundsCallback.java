// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private): the parent's and children's bounds.
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
