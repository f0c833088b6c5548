/*
 * Provides one shared Extras of kind 3 with nothing put into it.
 */
package app.extras;

import base.Extras;

public final class EmptyExtras extends Extras {
    public static final EmptyExtras EMPTY = new EmptyExtras(3);

    public EmptyExtras(int kind) {
        super(kind);
    }
}
