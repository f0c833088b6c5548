// Stand-in for Google sign-in's GoogleSignInClient: its intent is answered by the host (under Robolectric, a test)
// with a result intent carrying the account (see GoogleSignIn.getSignedInAccountFromIntent).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
