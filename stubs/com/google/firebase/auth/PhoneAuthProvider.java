// Stand-in for Firebase Auth's PhoneAuthProvider: "sends" a 6-digit code by keeping it where the host can read it
// as the SMS would be read (lastSmsCode), and tells the callbacks on the main thread that it was sent.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    // The codes sent, by verification id and by phone number.
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, String> smsByPhone = new HashMap<>();
    static final SecureRandom random = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        codes.put(verificationId, code);
        smsByPhone.put(options.phoneNumber, code);
        new Handler(Looper.getMainLooper()).post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    // Test hook (the phone's SMS inbox): the code last sent to phoneNumber, or null.
    public static String lastSmsCode(String phoneNumber) {
        return smsByPhone.get(phoneNumber);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
