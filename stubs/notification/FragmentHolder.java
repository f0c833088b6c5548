// Stand-in for Facebook's FragmentWrapper: a support fragment or a platform fragment.
package notification;

public final class FragmentHolder {
    public final Object supportFragment;
    public final Object platformFragment;

    public FragmentHolder(fragment.BaseFragment supportFragment) {
        this.supportFragment = supportFragment;
        this.platformFragment = null;
    }

    public FragmentHolder(android.app.Fragment platformFragment) {
        this.supportFragment = null;
        this.platformFragment = platformFragment;
    }
}
