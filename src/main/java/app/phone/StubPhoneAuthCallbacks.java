package app.phone;

import H4.s_2;
import H4.t_2;
import H4.u_2;

public final class StubPhoneAuthCallbacks extends u_2 {
    @Override
    public final void onCodeSent(String str, t_2 resendToken) {
        throw null;
    }

    @Override
    public final void onVerificationCompleted(s_2 credential) {
        String smsCode = credential.b;
        throw null;
    }

    @Override
    public final void onVerificationFailed(B4.k exception) {
        // The trace is printed before the throw, so the failure is still logged.
        exception.printStackTrace();
        throw null;
    }
}
