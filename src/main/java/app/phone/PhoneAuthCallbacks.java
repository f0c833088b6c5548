package app.phone;

import H4.s_2;
import H4.t_2;
import H4.u_2;

import com.app.jokesphone.activities.LoginActivity;

public final class PhoneAuthCallbacks extends u_2 {

    public final LoginActivity activity;

    public PhoneAuthCallbacks(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onVerificationFailed(B4.k exception) {
        exception.printStackTrace();
        B5.a_2.a(activity, activity.getString(2131886244) + " " + exception.getMessage(), 0).show();
    }

    @Override
    public final void onCodeSent(String verifId, t_2 resendToken) {
        // The resend token is discarded; only the id is kept on the activity.
        activity.verificationId = verifId;
    }

    @Override
    public final void onVerificationCompleted(s_2 credential) {
        String smsCode = credential.b;

        // A credential with an SMS code reuses the typed-code path; otherwise it signs in with the
        // credential directly.
        if (smsCode != null) {
            LoginActivity.verifyCode(activity, smsCode);
        } else {
            activity.signInWithCredential(credential);
        }
    }
}
