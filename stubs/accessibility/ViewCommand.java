// Stand-in for androidx core's AccessibilityViewCommand (its arguments are not used here).
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
