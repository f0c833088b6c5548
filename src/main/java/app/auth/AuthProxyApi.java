package app.auth;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.zzbt;

import signin.ClientBuilder;

public abstract class AuthProxyApi {
    public static final i_2 PROXY_API;

    static {
        h_2 clientKey = new h_2();
        ClientBuilder clientBuilder = new ClientBuilder(5);
        // PROXY_API is assigned before zzbt is constructed, so it is already set while that runs.
        PROXY_API = new i_2("Auth.PROXY_API", clientBuilder, clientKey);
        new zzbt();
    }
}
