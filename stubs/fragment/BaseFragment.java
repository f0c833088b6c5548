// Stand-in for the launch and result members of a support fragment (androidx Fragment), with its `who` id.
package fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.UUID;

public class BaseFragment extends Fragment {
    public final String who = UUID.randomUUID().toString();

    public void startActivityForResult(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
