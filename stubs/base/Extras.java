// Stand-in for androidx.lifecycle's CreationExtras (not in lifecycle 2.3): extras kept in insertion order.
package base;

import java.util.LinkedHashMap;

public abstract class Extras {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public Extras(int kind) {
    }
}
