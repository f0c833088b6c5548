package app.anim;

import S.Z_2;
import S.a0_2;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One proxyListener is shared by all animators, so it can count their completions.
 */
public final class ViewAnimatorSet {
    public final ArrayList animators;
    public final AnimatorListenerProxy proxyListener;
    public boolean started;
    public a0_2 listener;

    public Interpolator interpolator;
    public long duration;

    public final void end() {
        if (!this.started) return;
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((Z_2) it.next()).b();
        }
        this.started = false;
    }

    public final void start2() {
        // Calling this again while running does nothing; end() must clear started first.
        if (this.started) return;
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            Z_2 next = (Z_2) it.next();

            // The default of -1 means unset, so each animator keeps its own duration.
            if (duration >= 0)
                next.c(duration);

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = (View) next.a.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            // The proxy is attached only when a listener exists.
            if (this.listener != null)
                next.d(proxyListener);

            View view = (View) next.a.get();
            if (view != null) {
                view.animate().start();
            }
        }

        this.started = true;
    }

    public ViewAnimatorSet() {
        proxyListener = new AnimatorListenerProxy(this);
        duration = -1L;
        animators = new ArrayList();
    }
}
