/*
 * Receives Firebase phone-verification events for a LoginActivity, storing the verification id,
 * reporting failures in a toast, and finishing sign-in when verification completes.
 */
package app.phone;

import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import com.app.jokesphone.activities.LoginActivity;

public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final LoginActivity activity;

    public PhoneAuthCallbacks(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onVerificationFailed(FirebaseException exception) {
        exception.printStackTrace();
        Toast.makeText(activity, activity.getString(2131886244) + " " + exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendToken) {
        // Kept on the activity so a code typed later can be checked against this verification.
        activity.verificationId = verificationId;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        String smsCode = credential.getSmsCode();

        // A credential carrying an SMS code goes through the same verifyCode path as a typed code;
        // one without a code signs in with the credential directly.
        if (smsCode != null) {
            LoginActivity.verifyCode(activity, smsCode);
        } else {
            activity.signInWithCredential(credential);
        }
    }
}
