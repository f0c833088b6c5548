/*
 * Builds the proxy Api once, on class initialization, from a new ClientKey and a ClientBuilder of
 * kind 5.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

import signin.ClientBuilder;

public abstract class AuthProxyApi {
    public static final Api PROXY_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(5);
        PROXY_API = new Api("Auth.PROXY_API", clientBuilder, clientKey);
        new zzbt();
    }
}
