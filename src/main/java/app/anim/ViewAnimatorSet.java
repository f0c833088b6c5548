/*
 * Groups ViewPropertyAnimatorCompat animators so they start together with a shared duration,
 * interpolator and listener, and can be cancelled together. start and end are both guarded by the
 * started flag, which the shared proxy also clears once every animator has ended.
 */
package app.anim;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorSet {
    public final ArrayList animators;
    public final AnimatorListenerProxy proxyListener;
    public boolean started;
    public ViewPropertyAnimatorListener listener;

    public Interpolator interpolator;
    /**
     * The constructor sets -1, which leaves each animator's own duration; start applies only
     * values of zero or more.
     */
    public long duration;

    public final void end() {
        if (!this.started) return;
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewPropertyAnimatorCompat) it.next()).cancel();
        }
        this.started = false;
    }

    public final void start() {
        if (this.started) return;
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewPropertyAnimatorCompat next = (ViewPropertyAnimatorCompat) it.next();

            if (duration >= 0)
                next.setDuration(duration);

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                next.setInterpolator(interpolator);
            }

            // The same proxy goes on every animator, so it can count their ends across the whole
            // set.
            if (this.listener != null)
                next.setListener(proxyListener);

            next.start();
        }

        this.started = true;
    }

    public ViewAnimatorSet() {
        proxyListener = new AnimatorListenerProxy(this);
        duration = -1L;
        animators = new ArrayList();
    }
}
