/*
 * Posts the account details held in AppData to the server's login endpoint on a background thread,
 * while a spinner dialog blocks the screen. It then copies the returned user into AppData and
 * saved preferences. The constructor used sets kind (0 for LoginActivity, 1 for LoginPageActivity,
 * 2 for SplashActivity), and every AsyncTask callback branches on it. onPreExecute shows the
 * dialog, doInBackground runs the request method for that screen, and onPostExecute or onCancelled
 * dismisses the dialog. The two login screens open ProfileActivity from inside the request method
 * when the server accepts the user. The splash variant opens MainActivity after the request ends,
 * whatever the outcome. A failed request hands the task to a RetryRunnable on a new thread with
 * code 8, 9 or 10, one per screen.
 */
package app.phone;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;

import com.app.jokesphone.R;
import com.app.jokesphone.activities.LoginActivity;
import com.app.jokesphone.activities.LoginPageActivity;
import com.app.jokesphone.activities.MainActivity;
import com.app.jokesphone.activities.ProfileActivity;
import com.app.jokesphone.activities.SplashActivity;

import app.media.AppData;
import runnables.RetryRunnable;
import app.jokes.util.JokeUtilsKt;
import util.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginTask extends AsyncTask {
    /**
     * 0, 1 or 2, fixed by the constructor. Every callback branches on it and casts activity to the
     * matching screen.
     */
    public final int kind;
    /**
     * The screen that built the task. It supplies the Context for the dialog, the base URL string
     * resource and preferences.
     */
    public final StatusBarActivity activity;
    /**
     * Created in the constructor, shown in onPreExecute and dismissed in onPostExecute or
     * onCancelled.
     */
    public final ProgressDialog progressDialog;

    /**
     * The dialog cannot be closed by touching outside it, so it stays up until onPostExecute or
     * onCancelled dismisses it. The spinner shows over a ColorDrawable that makes the window
     * background transparent.
     */
    public LoginTask(LoginActivity loginActivity) {
        this.kind = 0;
        this.activity = loginActivity;
        ProgressDialog dialog = new ProgressDialog(loginActivity, R.style.StyledDialog);
        this.progressDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Splash variant, kind 2. Its completion always continues to MainActivity.
     */
    public LoginTask(SplashActivity splashActivity) {
        this.kind = 2;
        this.activity = splashActivity;
        ProgressDialog dialog = new ProgressDialog(splashActivity, R.style.StyledDialog);
        this.progressDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Kind 0 request. It returns Boolean.FALSE on every path, and the value goes unused because
     * onPostExecute only dismisses the dialog for this kind. A reply with success set to false
     * changes nothing.
     */
    private final Boolean loginFromLoginActivity(Void[] voidArr) {
        LoginActivity loginActivity = (LoginActivity) this.activity;
        HttpURLConnection httpURLConnection = null;
        try {
            // The endpoint is the app_url string resource followed by a fixed path.
            httpURLConnection = (HttpURLConnection) new URL(loginActivity.getString(R.string.app_url) + "/loginJokesPhoneAPI").openConnection();
            // Output must be enabled for getOutputStream to send the POST body.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Request body; string values are JSON-quoted
            StringBuilder body = new StringBuilder();
            body.append("{\"phone_email\":");
            // String.valueOf turns a null field into the text null, which quote then wraps. So a
            // missing name is sent as the string "null", not as JSON null. quote also escapes any
            // quotes and backslashes inside a value.
            body.append(JSONObject.quote(String.valueOf(AppData.phoneEmail)));
            body.append(",\"firebase_token\":");
            body.append(JSONObject.quote(String.valueOf(AppData.firebaseToken)));
            body.append(", \"name\":");
            body.append(JSONObject.quote(String.valueOf(AppData.name)));
            body.append(", \"avatar\":");
            body.append(JSONObject.quote(String.valueOf(AppData.avatar)));
            body.append(", \"device_id\":");
            body.append(JSONObject.quote(String.valueOf(AppData.deviceId)));
            body.append(",\"latitude\":");
            body.append(JSONObject.quote(String.valueOf(AppData.latitude)));
            body.append(", \"longitude\": ");
            body.append(JSONObject.quote(String.valueOf(AppData.longitude)));
            body.append(", \"device_type\":");
            // device_type is written as the bare number 1, not as a quoted string.
            body.append(1);
            body.append('}');
            OutputStream outputStream = httpURLConnection.getOutputStream();
            // Encoded as UTF-8 to match the charset declared in Content-Type.
            byte[] bytes = body.toString().getBytes("UTF-8");
            outputStream.write(bytes);
            outputStream.close();
            // HttpURLConnection throws IOException here for an error status such as 404 or 500.
            // That lands in the catch below and triggers a retry.
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            while (true) {
                // readLine drops line breaks, so a reply spread over several lines is joined into
                // one string. This does not affect JSON parsing.
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                response.append(line);
            }
            String responseText = response.toString();
            JSONObject json = null;
            // An empty body is not parsed, and json stays null.
            if (!(responseText.length() == 0)) {
                json = new JSONObject(responseText);
            }
            // json is null only when the server returned an empty body, and that case is retried
            // like a network failure.
            if (json != null) {
                // getBoolean throws JSONException if success is missing or is not a boolean, which
                // also leads to a retry.
                if (json.getBoolean("success")) {
                    JSONObject user = json.getJSONObject("user");
                    if (user != null) {
                        // The value is discarded, but getString throws when id is absent. A user
                        // without an id is therefore handled like a failed request and retried.
                        user.getString("id");
                        // The server's values overwrite the ones that were just sent, so later
                        // requests use them.
                        AppData.phoneEmail = AppUtils.cleanString(user.getString("phone_email"));
                        AppData.name = AppUtils.cleanString(user.getString("name"));
                        AppData.inviteCode = AppUtils.cleanString(user.getString("invite_code"));
                        // Only the phone or email is written to preferences. The name and invite
                        // code stay in AppData's static fields.
                        JokeUtilsKt.savePref(loginActivity, "PHONE_EMAIL", AppData.phoneEmail);
                        // On success the screen change is started from this background method, not
                        // from onPostExecute.
                        loginActivity.startActivity(new Intent(loginActivity, ProfileActivity.class));
                    }
                }
            } else {
                // Retry code 8 identifies this screen's request to RetryRunnable.
                new Thread(new RetryRunnable(this, 8)).start();
            }
        } catch (IOException | JSONException unused) {
            new Thread(new RetryRunnable(this, 8)).start();
        } finally {
            // Releases the connection after success or failure. The null check covers a failure in
            // the URL or openConnection before the assignment.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Kind 1 request. It builds the same body and handles the reply the same way as the kind 0
     * request, but with retry code 9.
     */
    private final Boolean loginFromLoginPage(Void[] voidArr) {
        LoginPageActivity loginPageActivity = (LoginPageActivity) this.activity;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(loginPageActivity.getString(R.string.app_url) + "/loginJokesPhoneAPI").openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Request body; string values are JSON-quoted
            StringBuilder body = new StringBuilder();
            body.append("{\"phone_email\":");
            body.append(JSONObject.quote(String.valueOf(AppData.phoneEmail)));
            body.append(",\"firebase_token\":");
            body.append(JSONObject.quote(String.valueOf(AppData.firebaseToken)));
            body.append(", \"name\":");
            body.append(JSONObject.quote(String.valueOf(AppData.name)));
            body.append(", \"avatar\":");
            body.append(JSONObject.quote(String.valueOf(AppData.avatar)));
            body.append(", \"device_id\":");
            body.append(JSONObject.quote(String.valueOf(AppData.deviceId)));
            body.append(",\"latitude\":");
            body.append(JSONObject.quote(String.valueOf(AppData.latitude)));
            body.append(", \"longitude\": ");
            body.append(JSONObject.quote(String.valueOf(AppData.longitude)));
            body.append(", \"device_type\":");
            body.append(1);
            body.append('}');
            OutputStream outputStream = httpURLConnection.getOutputStream();
            byte[] bytes = body.toString().getBytes("UTF-8");
            outputStream.write(bytes);
            outputStream.close();
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                response.append(line);
            }
            String responseText = response.toString();
            JSONObject json = null;
            if (!(responseText.length() == 0)) {
                json = new JSONObject(responseText);
            }
            if (json == null) {
                // An empty body is retried with this screen's code, 9.
                new Thread(new RetryRunnable(this, 9)).start();
            } else if (json.getBoolean("success")) {
                JSONObject user = json.getJSONObject("user");
                if (user != null) {
                    user.getString("id");
                    AppData.phoneEmail = AppUtils.cleanString(user.getString("phone_email"));
                    AppData.name = AppUtils.cleanString(user.getString("name"));
                    AppData.inviteCode = AppUtils.cleanString(user.getString("invite_code"));
                    JokeUtilsKt.savePref(loginPageActivity, "PHONE_EMAIL", AppData.phoneEmail);
                    loginPageActivity.startActivity(new Intent(loginPageActivity, ProfileActivity.class));
                } else {
                    new Thread(new RetryRunnable(this, 9)).start();
                }
            }
        } catch (IOException | JSONException unused) {
            new Thread(new RetryRunnable(this, 9)).start();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Kind 2 request, with retry code 10. On success it only updates AppData and PHONE_EMAIL and
     * does not navigate, because onPostExecute opens MainActivity for this kind.
     */
    private final Boolean loginFromSplash(Void[] voidArr) {
        SplashActivity splashActivity = (SplashActivity) this.activity;
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(splashActivity.getString(R.string.app_url) + "/loginJokesPhoneAPI").openConnection();
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Request body; string values are JSON-quoted
            StringBuilder body = new StringBuilder();
            body.append("{\"phone_email\":");
            body.append(JSONObject.quote(String.valueOf(AppData.phoneEmail)));
            body.append(",\"firebase_token\":");
            body.append(JSONObject.quote(String.valueOf(AppData.firebaseToken)));
            body.append(", \"name\":");
            body.append(JSONObject.quote(String.valueOf(AppData.name)));
            body.append(", \"avatar\":");
            body.append(JSONObject.quote(String.valueOf(AppData.avatar)));
            body.append(", \"device_id\":");
            body.append(JSONObject.quote(String.valueOf(AppData.deviceId)));
            body.append(",\"latitude\":");
            body.append(JSONObject.quote(String.valueOf(AppData.latitude)));
            body.append(", \"longitude\": ");
            body.append(JSONObject.quote(String.valueOf(AppData.longitude)));
            body.append(", \"device_type\":");
            body.append(1);
            body.append('}');
            OutputStream outputStream = httpURLConnection.getOutputStream();
            byte[] bytes = body.toString().getBytes("UTF-8");
            outputStream.write(bytes);
            outputStream.close();
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                response.append(line);
            }
            String responseText = response.toString();
            JSONObject json = null;
            if (!(responseText.length() == 0)) {
                json = new JSONObject(responseText);
            }
            if (json == null) {
                new Thread(new RetryRunnable(this, 10)).start();
            } else if (json.getBoolean("success")) {
                JSONObject user = json.getJSONObject("user");
                if (user != null) {
                    user.getString("id");
                    AppData.phoneEmail = AppUtils.cleanString(user.getString("phone_email"));
                    AppData.name = AppUtils.cleanString(user.getString("name"));
                    AppData.inviteCode = AppUtils.cleanString(user.getString("invite_code"));
                    JokeUtilsKt.savePref(splashActivity, "PHONE_EMAIL", AppData.phoneEmail);
                }
            }
        } catch (IOException | JSONException unused) {
            new Thread(new RetryRunnable(this, 10)).start();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Shows the spinner before doInBackground starts. It is indeterminate because the request
     * reports no progress.
     */
    private final void showProgressFromLoginPage() {
        super.onPreExecute();
        ProgressDialog dialog = this.progressDialog;
        dialog.setIndeterminate(true);
        dialog.show();
    }

    /**
     * Same steps as the kind 1 helper, used for kind 2 and any other value.
     */
    private final void showProgressFromSplash() {
        super.onPreExecute();
        ProgressDialog dialog = this.progressDialog;
        dialog.setIndeterminate(true);
        dialog.show();
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.kind;
        if (i == 0) {
            return loginFromLoginActivity((Void[]) objArr);
        } else if (i == 1) {
            return loginFromLoginPage((Void[]) objArr);
        } else if (i != 2) {
            return loginFromSplash((Void[]) objArr);
        } else {
            return loginFromSplash((Void[]) objArr);
        }
    }

    @Override
    public final void onCancelled() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Dialog dialog = this.progressDialog;
                // isShowing avoids dismissing a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (i != 2) {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SplashActivity splashActivity = (SplashActivity) this.activity;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            } else {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SplashActivity splashActivity = (SplashActivity) this.activity;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            }
        } else {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (i != 2) {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SplashActivity splashActivity = (SplashActivity) this.activity;
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            } else {
                Dialog dialog = this.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                SplashActivity splashActivity = (SplashActivity) this.activity;
                // The splash continues to MainActivity whether or not the login succeeded.
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            }
        } else {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onPreExecute() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                showProgressFromLoginPage();
            } else if (i != 2) {
                showProgressFromSplash();
            } else {
                showProgressFromSplash();
            }
        } else {
            super.onPreExecute();
            ProgressDialog dialog = this.progressDialog;
            dialog.setIndeterminate(true);
            dialog.show();
        }
    }

    /**
     * Login-page variant, kind 1. Its dialog is set up the same way as in the other constructors.
     */
    public LoginTask(LoginPageActivity loginPageActivity) {
        this.kind = 1;
        this.activity = loginPageActivity;
        ProgressDialog dialog = new ProgressDialog(loginPageActivity, R.style.StyledDialog);
        this.progressDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
