// Stand-in for Firebase Auth's PhoneAuthOptions: the number to verify and who hears about it.
package com.google.firebase.auth;

import android.app.Activity;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public class PhoneAuthOptions {
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    PhoneAuthOptions(String phoneNumber, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.phoneNumber = phoneNumber;
        this.callbacks = callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        // The auth argument is dropped; Firebase's builder keeps it.
        return new Builder();
    }

    public static class Builder {
        String phoneNumber;
        Long timeoutSeconds;
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutSeconds = TimeUnit.SECONDS.convert(timeout, unit);
            return this;
        }

        /**
         * The activity is ignored here; Firebase keeps it for the verification flow.
         */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public PhoneAuthOptions build() {
            if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            if (TextUtils.isEmpty(phoneNumber)) {
                throw new IllegalArgumentException("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            }
            return new PhoneAuthOptions(phoneNumber, callbacks);
        }
    }
}
