// Stand-in for FragmentManager's result bookkeeping: the launches waiting for a result, and its fragment store.
package fragment;

import java.util.ArrayDeque;

import store.FragmentStore;

public class FragmentController {
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore fragmentStore;

    public FragmentController(FragmentStore fragmentStore) {
        this.fragmentStore = fragmentStore;
    }
}
