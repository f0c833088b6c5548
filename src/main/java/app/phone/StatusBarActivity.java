package app.phone;

import android.os.Bundle;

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

        // Window changes follow super.onCreate so they apply to this activity's window.
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100381));
        getWindow().getDecorView().setSystemUiVisibility(8192);
        // Equal value and mask turns only this flag on.
        getWindow().setFlags(512, 512);
    }
}
