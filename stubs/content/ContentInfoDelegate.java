// Stand-in for androidx core's ContentInfoCompat.Compat: what a ContentInfo wrapper answers.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoDelegate {
    ContentInfo getWrapped();

    ClipData getClip();

    int getFlags();

    int getSource();
}
