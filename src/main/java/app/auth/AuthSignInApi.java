package app.auth;

import com.google.android.gms.common.api.Api;

import signin.ClientBuilder;

public abstract class AuthSignInApi {
    public static final Api SIGN_IN_API;

    static {
        // Each API gets its own new key object, separate from the proxy API's key.
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(4);
        // Reading the proxy API makes sure its class is initialized first.
        Api proxyApi = AuthProxyApi.PROXY_API;
        SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
