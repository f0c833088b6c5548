// Stand-in for Facebook's LoginFragment (only described by TypedWrapper's toString).
package login;

import fragment.BaseFragment;

public class LoginFragment extends BaseFragment {
}
