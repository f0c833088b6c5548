/*
 * Phone-verification callbacks that each end by throwing a NullPointerException, which is what
 * throw null does; the completed and failed handlers first read the SMS code or print the stack
 * trace.
 */
package app.phone;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class StubPhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    @Override
    public final void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken resendToken) {
        throw null;
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        String smsCode = credential.getSmsCode();
        throw null;
    }

    @Override
    public final void onVerificationFailed(FirebaseException exception) {
        exception.printStackTrace();
        throw null;
    }
}
