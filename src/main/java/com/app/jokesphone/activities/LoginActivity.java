/*
 * Signs a user in by phone number in two steps, then hands off to the app's own server login.
 * LoginClickListener reads the number, asks Firebase for a code and stores its verificationId
 * here. verifyCode turns that id and the typed code into a credential, and signInWithCredential
 * submits it. onComplete then either records the number and starts LoginTask or shows a failure
 * toast.
 */
package com.app.jokesphone.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.jokesphone.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.media.AppData;
import app.phone.LoginClickListener;
import app.phone.LoginTask;
import app.phone.StatusBarActivity;

/**
 * Phone login. Step 0 takes the number and asks for a code (LoginClickListener, PhoneAuthCallbacks),
 * step 1 takes the code; a signed-in number is sent to the server by LoginTask.
 */
public class LoginActivity extends StatusBarActivity implements OnCompleteListener<AuthResult> {
    public int step;
    public EditText phoneInput;
    public View otpLayout;
    public EditText otpInput;
    public TextView actionButton;
    public TextView phoneError;
    public TextView verifyMessage;
    public String phoneNumber = "";
    /**
     * This must be set by the code request before verifyCode runs, since the credential is built
     * from it.
     */
    public String verificationId;
    public FirebaseAuth auth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        auth = FirebaseAuth.getInstance();
        phoneInput = findViewById(R.id.login_phone_input);
        phoneError = findViewById(R.id.login_phone_error);
        otpLayout = findViewById(R.id.login_otp_layout);
        verifyMessage = findViewById(R.id.login_verify_message);
        otpInput = findViewById(R.id.login_otp_input);
        actionButton = findViewById(R.id.login_action);

        // Both controls share one listener class: kind 0 is the back control and kind 1 the main
        // action button.
        findViewById(R.id.login_back).setOnClickListener(new LoginClickListener(this, 0));
        actionButton.setOnClickListener(new LoginClickListener(this, 1));
    }

    public static void verifyCode(LoginActivity activity, String code) {
        activity.signInWithCredential(PhoneAuthProvider.getCredential(activity.verificationId, code));
    }

    public final void signInWithCredential(PhoneAuthCredential credential) {
        auth.signInWithCredential(credential).addOnCompleteListener(this);
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The number is stored before LoginTask starts, so it is in place when the task runs;
            // a failed sign-in leaves it untouched.
            AppData.phoneEmail = phoneNumber;
            new LoginTask(this).execute(new Void[0]);
        } else {
            Toast.makeText(this, getString(R.string.login_code_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
