/*
 * Handles clicks on a two-step phone login screen whose state lives in the LoginActivity's step
 * field. Kind 0 steps back from code entry to number entry, or finishes the activity when already
 * at number entry. Any other kind advances: at step 0 it checks the number, updates the screen and
 * asks Firebase to send a verification code, with results going to PhoneAuthCallbacks; at step 1
 * it checks the typed code and passes it to LoginActivity.verifyCode.
 */
package app.phone;

import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jokesphone.activities.LoginActivity;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        activity = loginActivity;
    }

    // step 0: entering the phone number, step 1: entering the received code
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (activity.step == 1) {
                    activity.phoneInput.setEnabled(true);
                    activity.otpLayout.setVisibility(View.GONE);
                    activity.actionButton.setText(activity.getString(2131886193));
                    activity.step = 0;
                    // Clearing the stored number means the next advance rereads it from the input
                    // field.
                    this.activity.phoneNumber = "";
                } else {
                    activity.finish();
                }
                return;
            default:
                if (activity.step == 0) {
                    activity.phoneNumber = activity.phoneInput.getText().toString();
                    // Spaces are stripped before checking, so "+1 555" becomes "+1555" and passes
                    // the three-character minimum, while "  " becomes empty and shows the error.
                    activity.phoneNumber = activity.phoneNumber.replace(" ", "");
                    if (!activity.phoneNumber.trim().isEmpty() && activity.phoneNumber.length() >= 3) {
                        activity.phoneError.setVisibility(View.GONE);
                        activity.phoneInput.setEnabled(false);
                        TextView textView = activity.verifyMessage;
                        // The number is HTML-escaped so characters such as < in it appear as text
                        // inside the bold markup.
                        String message = activity.getString(2131886204) + " <b style='color: #ff0000;'>" + Html.escapeHtml(activity.phoneNumber) + "</b> " + activity.getString(2131886444) + " <b style='color:#000'>SMS</b>";
                        textView.setText(message == null ? new SpannableString("") : Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
                        activity.actionButton.setText(activity.getString(2131886189));
                        activity.otpLayout.setVisibility(View.VISIBLE);
                        String str = activity.phoneNumber;
                        FirebaseAuth firebaseAuth = activity.auth;
                        TimeUnit unit = TimeUnit.SECONDS;
                        long timeout = unit.convert(60L, unit);
                        Long timeoutSeconds = timeout;
                        PhoneAuthCallbacks callbacks = new PhoneAuthCallbacks(activity);
                        // The SMS auto-retrieval timeout must lie between 0 and 120 seconds; the
                        // 60 seconds here pass.
                        if (timeout < 0L || timeout > 120L) {
                            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                        }
                        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(str).setTimeout(timeoutSeconds, unit)
                                .setActivity(activity).setCallbacks(callbacks).build();
                        PhoneAuthProvider.verifyPhoneNumber(options);
                        // Moving to step 1 right after the request means the next click of this
                        // kind checks a code, even before Firebase has answered.
                        activity.step = 1;
                        return;
                    }
                    activity.phoneError.setVisibility(View.VISIBLE);
                    return;
                }
                String code = activity.otpInput.getText().toString().trim();
                // A trimmed code shorter than six characters gets a toast and focus back on the
                // field instead of a verification attempt.
                if (code.isEmpty() || code.length() < 6) {
                    Toast.makeText(activity, activity.getString(2131886442), Toast.LENGTH_SHORT).show();
                    activity.otpInput.requestFocus();
                } else {
                    LoginActivity.verifyCode(activity, code);
                }
                return;
        }
    }
}
