/*
 * Base activity whose onCreate gives each subclass an opaque, coloured status bar with dark icons
 * and a window allowed to extend past the screen bounds.
 */
package app.phone;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.media.AppData;

public abstract class StatusBarActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the field makes sure AppData is initialized
        getApplicationContext();
        int mode = AppData.mode;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The bar colour set next only shows when system bar backgrounds are drawn and the
        // translucent status flag is off.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100381));
        // This replaces any other system UI flags on the decor view with the light status bar flag
        // alone.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
