/*
 * Holds an enabled flag and an account name, copied out of a ValueHolder builder, and compares and
 * hashes instances by both. DEFAULT is built from a fresh builder with enabled set to false.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import notification.ValueHolder;

public final class AuthOptions implements Api.ApiOptions.HasOptions {
    public static final AuthOptions DEFAULT;
    public final boolean enabled;
    public final String accountName;

    static {
        // The account name of DEFAULT is whatever the freshly made builder holds, since only
        // enabled is set here.
        ValueHolder builder = new ValueHolder(19, false);
        builder.enabled = Boolean.FALSE;
        DEFAULT = new AuthOptions(builder);
    }

    public AuthOptions(ValueHolder builder) {
        // enabled must hold a Boolean, because a null there throws when it is unboxed.
        this.enabled = ((Boolean) builder.enabled).booleanValue();
        // The cast lets a null through but throws if the builder holds a non-String.
        this.accountName = (String) builder.accountName;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        authOptions.getClass();
        return Objects.equal(null, null) && this.enabled == authOptions.enabled && Objects.equal(this.accountName, authOptions.accountName);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The slots follow the order in which equals compares, so options that are equal get the
        // same hash.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
