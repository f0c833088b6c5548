// Stand-in for the client builders of Google's auth APIs (4: sign-in, 5: proxy).
package signin;

import com.google.android.gms.common.api.Api;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
