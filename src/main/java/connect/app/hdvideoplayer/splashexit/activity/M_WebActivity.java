/*
 * Shows a web page full-screen, with a back button that closes the screen. JavaScript is on, the
 * page opens zoomed out to fit the width and can be pinch-zoomed without on-screen buttons. Load
 * errors appear as a toast, and links with non-web schemes go to other apps.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import connect.app.hdvideoplayer.R;

import androidx.appcompat.app.AppCompatActivity;

public class M_WebActivity extends AppCompatActivity {
    public ImageView backButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_ad_activity_web);
        backButton = (ImageView) findViewById(R.id.btnBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Scale 1 is the smallest allowed. Together with overview mode and a wide viewport, the
        // page opens zoomed out to its full width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on, while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the error description is shown; the WebView keeps whatever it displays.
                Toast.makeText(M_WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            // Web links stay in the WebView; other schemes are handed to the system, and dropped
            // when no installed app takes them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // False lets the WebView load the URL itself.
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    M_WebActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                // True marks the URL as handled, so the WebView never tries to load it, even when
                // no app took it.
                return true;
            }
        });

        // Load the initial URL
        webView.loadUrl("https://privacy-policy.example/");

    }

}
