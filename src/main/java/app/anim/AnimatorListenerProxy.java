/*
 * Listens to ViewPropertyAnimatorCompat animations in one of two modes chosen by the constructor.
 * In mode 0 one instance is shared by every animator of a ViewAnimatorSet, so their separate start
 * and end events reach the set's listener as a single start and a single end. In mode 1 it shows a
 * ToolbarWidgetWrapper's view group when the animation starts and applies a stored visibility when
 * it ends, unless a cancel came first. The counter and started fields mean different things in
 * each mode.
 */
package app.anim;

import android.view.View;

import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class AnimatorListenerProxy extends ViewPropertyAnimatorListenerAdapter {

    // 0: forwards to a ViewAnimatorSet, 1: applies a visibility to a wrapped view
    public final int kind;
    public final Object owner;
    /**
     * Mode 0 counts how many of the set's animators have ended in the current run; mode 1 reuses
     * it for the end visibility.
     */
    public int counter;
    /**
     * Mode 0 uses it to record that the set's listener has had its start call this run; mode 1
     * sets it once the animation is cancelled.
     */
    public boolean started;

    public AnimatorListenerProxy(ViewAnimatorSet viewAnimatorSet) {
        kind = 0;
        this.owner = viewAnimatorSet;
        this.started = false;
        this.counter = 0;
    }

    @Override
    public final void onAnimationEnd(View view) {
        Object obj = owner;
        switch (kind) {
            case 0:
                int i = this.counter + 1;
                this.counter = i;
                ViewAnimatorSet viewAnimatorSet = (ViewAnimatorSet) obj;
                // With three animators, the first two ends raise counter to 1 and 2; the third
                // makes it 3, equal to the list size, so the listener's end call runs once.
                if (i == viewAnimatorSet.animators.size()) {
                    ViewPropertyAnimatorListener listener = viewAnimatorSet.listener;
                    if (listener != null) {
                        listener.onAnimationEnd(null);
                    }
                    // Clearing both flags lets the set start again and lets the first start of the
                    // next run notify the listener again.
                    viewAnimatorSet.started = this.started = false;
                    this.counter = 0;
                }
                break;
            default:
                // Once onAnimationCancel has run, onAnimationEnd leaves the visibility unchanged.
                if (!this.started) {
                    ((ToolbarWidgetWrapper) obj).getViewGroup().setVisibility(this.counter);
                    break;
                }
                break;
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        switch (kind) {
            case 1:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(View view) {
        Object target = owner;
        switch (kind) {
            case 0:
                // Only the first animator to start notifies the listener, so it is reached once
                // per run.
                if (!this.started) {
                    this.started = true;
                    ViewPropertyAnimatorListener listener = ((ViewAnimatorSet) target).listener;
                    if (listener != null) {
                        listener.onAnimationStart(null);
                    }
                    break;
                }
                break;
            default:
                ((ToolbarWidgetWrapper) target).getViewGroup().setVisibility(View.VISIBLE);
                break;
        }
    }

    // counter holds the visibility applied when the animation ends
    public AnimatorListenerProxy(ToolbarWidgetWrapper view, int visibility) {
        kind = 1;
        this.owner = view;
        this.counter = visibility;
        this.started = false;
    }
}
