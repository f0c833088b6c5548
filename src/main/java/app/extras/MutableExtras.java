/*
 * Extras of kind 3 whose map starts with the entries of another Extras, by default those of the
 * shared empty instance.
 */
package app.extras;

import base.Extras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends Extras {
    public MutableExtras() {
        this(EmptyExtras.EMPTY);
    }

    public MutableExtras(Extras initialExtras) {
        super(3);
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
