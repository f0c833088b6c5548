package app.auth;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

import signin.ClientBuilder;

public abstract class AuthSignInApi {
    public static final i_2 SIGN_IN_API;

    static {
        // Each API gets its own new key object, separate from the proxy API's key.
        h_2 clientKey = new h_2();
        ClientBuilder clientBuilder = new ClientBuilder(4);
        // Reading the proxy API makes sure its class is initialized first.
        i_2 proxyApi = AuthProxyApi.PROXY_API;
        SIGN_IN_API = new i_2("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
