package app.extras;

import base.Extras;

import checks.NullChecks;

import java.util.LinkedHashMap;

public final class MutableExtras extends Extras {
    public MutableExtras() {
        this(EmptyExtras.EMPTY);
    }

    public MutableExtras(Extras initialExtras) {
        super(3);
        // Null is rejected before initialExtras' entries are copied into this map in their
        // insertion order.
        NullChecks.checkParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) this.map).putAll((LinkedHashMap) initialExtras.map);
    }
}
