package app.anim;

import S.a0_2;

import o.j1_2;

/**
 * Listener proxy with two modes chosen by constructor: kind 0 tracks completion of a whole
 * ViewAnimatorSet, kind 1 sets a view's visibility.
 */
public final class AnimatorListenerProxy extends U1.k {

    // 0: forwards to a ViewAnimatorSet, 1: applies a visibility to a wrapped view
    public final int kind;
    public final Object owner;
    public int counter;
    public boolean started;

    public AnimatorListenerProxy(ViewAnimatorSet viewAnimatorSet) {
        kind = 0;
        this.owner = viewAnimatorSet;
        this.started = false;
        this.counter = 0;
    }

    @Override
    public final void a() {
        Object obj = owner;
        switch (kind) {
            case 0:
                // Counts finished animators; when the count reaches animators.size(), every
                // animator in the set has finished.
                int i = this.counter + 1;
                this.counter = i;
                ViewAnimatorSet viewAnimatorSet = (ViewAnimatorSet) obj;
                if (i == viewAnimatorSet.animators.size()) {
                    a0_2 listener = viewAnimatorSet.listener;
                    if (listener != null) {
                        listener.a();
                    }
                    // Both flags and the counter are reset so the set can be started again and
                    // report completion afresh.
                    viewAnimatorSet.started = this.started = false;
                    this.counter = 0;
                }
                break;
            default:
                // Once b() has run, a() leaves the visibility unchanged.
                if (!this.started) {
                    ((j1_2) obj).a.setVisibility(this.counter);
                    break;
                }
                break;
        }
    }

    @Override
    public void b() {
        switch (kind) {
            case 1:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void c() {
        Object viewAnimatorSet = owner;
        switch (kind) {
            case 0:
                // Only the first animator to start notifies the listener, so c() reaches it once
                // per run.
                if (!this.started) {
                    this.started = true;
                    a0_2 listener = ((ViewAnimatorSet) viewAnimatorSet).listener;
                    if (listener != null) {
                        listener.c();
                    }
                    break;
                }
                break;
            default:
                ((j1_2) viewAnimatorSet).a.setVisibility(0);
                break;
        }
    }

    // counter holds the visibility applied when the animation ends
    public AnimatorListenerProxy(j1_2 view, int visibility) {
        kind = 1;
        this.owner = view;
        this.counter = visibility;
        this.started = false;
    }
}
