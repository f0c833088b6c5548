/*
 * Passes application lifecycle events to the receiver: callMethods calls onMoveToForeground only
 * for ON_START and returns at once when onAny is set. When a StateFlags logger is given, bit 1 of
 * the method's entry in its calledMethods map records the call, so a second ON_START with the same
 * logger does nothing.
 */
package com.app.jokesphone;

import lifecycle.StateFlags;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public class JokesPhoneApplication_LifecycleAdapter {
  public final JokesPhoneApplication mReceiver;

  public JokesPhoneApplication_LifecycleAdapter(JokesPhoneApplication receiver) {
    this.mReceiver = receiver;
  }

  public final void callMethods(Lifecycle.Event event, boolean onAny, StateFlags logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event.equals(Lifecycle.Event.ON_START)) {
      if (hasLogger) {
        // Marks the method as called and skips it when it was already called
        HashMap calledMethods = logger.calledMethods;
        Integer mask = (Integer) calledMethods.get("onMoveToForeground");
        // A missing entry counts as mask 0, so the first call runs; a stored 1 makes wasCalled
        // true.
        int previousMask = mask != null ? mask : 0;
        boolean wasCalled = (previousMask & 1) != 0;
        calledMethods.put("onMoveToForeground", previousMask | 1);
        if (wasCalled) {
          return;
        }
      }
      mReceiver.onMoveToForeground();
    }
  }
}
