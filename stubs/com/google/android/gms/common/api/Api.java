// Stand-in for play-services-base's Api (not in basement): a named API with its client builder and key.
package com.google.android.gms.common.api;

public final class Api {
    public final String name;
    public final AbstractClientBuilder clientBuilder;
    public final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public abstract static class AbstractClientBuilder {
    }

    public static final class ClientKey {
    }

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }
}
