// Stand-in for Facebook's FacebookDialogFragment: the fragment a web dialog runs in.
package social;

import fragment.BaseFragment;

public class WebDialogFragment extends BaseFragment {
}
