/*
 * Shows the thank-you layout; on back, it closes together with every activity below it in the
 * task.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import android.os.Bundle;

import connect.app.hdvideoplayer.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thank-you screen shown on leaving; back closes the app.
 */
public class M_ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_thank_you);
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and the ones below it with the same affinity, so no app screen is
        // left to return to.
        finishAffinity();
    }
}
