/*
 * A pass-through screen that opens the third splash and finishes at once, so it never stays on the
 * back stack or shows a layout of its own.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Second splash: opens the third splash and closes, so back from there does not return here.
 */
public class M_SecondSplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, M_ThirdSplashActivity.class));
        finish();
    }
}
