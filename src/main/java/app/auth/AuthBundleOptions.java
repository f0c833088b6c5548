/*
 * Wraps a Bundle as API options whose equality goes by content rather than by identity. Two
 * options are equal when both bundles are null, or when the bundles hold the same keys with equal
 * values under each key. hashCode hashes only the key set, so options that are equal always hash
 * alike. EMPTY wraps a fresh Bundle with no entries.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Set;

public final class AuthBundleOptions implements Api.ApiOptions.HasOptions {
    public static final AuthBundleOptions EMPTY;
    public final Bundle bundle;

    static {
        Bundle bundle = new Bundle();
        EMPTY = new AuthBundleOptions(bundle);
    }

    public AuthBundleOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthBundleOptions)) {
            return false;
        }
        Bundle otherBundle = ((AuthBundleOptions) obj).bundle;
        Bundle ownBundle = this.bundle;
        // A null bundle equals only another null bundle, never an empty one.
        if (ownBundle == null || otherBundle == null) {
            return ownBundle == otherBundle;
        }
        // Equal sizes together with containsAll mean the key sets are identical. For example,
        // {a,b} against {a,c} passes the size check (2 and 2) but fails containsAll on c, so the
        // result is false.
        if (ownBundle.size() != otherBundle.size()) {
            return false;
        }
        Set<String> keySet = ownBundle.keySet();
        if (!keySet.containsAll(otherBundle.keySet())) {
            return false;
        }
        for (String str : keySet) {
            // Objects.equal calls the value's equals, so two arrays stored under a key match only
            // if they are the same array object.
            if (!Objects.equal(ownBundle.get(str), otherBundle.get(str))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Over the keys, as equal options have the same keys (a Bundle has no hash of its own).
        return Arrays.hashCode(new Object[]{this.bundle == null ? null : this.bundle.keySet()});
    }
}
