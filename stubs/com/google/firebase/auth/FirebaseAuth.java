// Stand-in for Firebase Auth's FirebaseAuth: phone sign-in succeeds only with the code PhoneAuthProvider sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // Checked locally and already complete; Firebase verifies the code with its server.
        String sent = PhoneAuthProvider.codes.get(credential.verificationId);
        if (sent != null && sent.equals(credential.smsCode)) {
            return Tasks.forResult(new AuthResult() {
            });
        }
        return Tasks.forException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
    }
}
