// Stand-in for Google sign-in's GoogleSignIn: makes the client and reads the account from the sign-in result intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra("googleSignInAccount");
        if (account != null) {
            return Tasks.forResult(account);
        }
        // Every failure is reported as an internal error; the real call reports the status that
        // the result intent carries, such as a cancel.
        return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }
}
