package colon.semi.com.interonlinelectures.uiActivities;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the PDF whose URL comes in the "pdf" extra. A WebView can't draw a PDF itself, so the file
 * goes through an online viewer page.
 */
public class PdfActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pdf = getIntent().getStringExtra("pdf");
        if (pdf == null) {
            Toast.makeText(this, "No book to show", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(pdf));
        setContentView(webView);
    }
}
