// Stand-in for androidx's FragmentStore: the active fragments, found by their `who`.
package store;

import fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentStore {
    public final ArrayList<BaseFragment> active = new ArrayList<>();

    public BaseFragment findByWho(String who) {
        for (BaseFragment fragment : active) {
            if (fragment.who.equals(who)) {
                return fragment;
            }
        }
        return null;
    }
}
