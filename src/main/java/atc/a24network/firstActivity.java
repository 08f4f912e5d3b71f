/*
 * Shows a screen of three buttons and swaps it with an in-page web view. FunctionForClickevent
 * builds the layout and binds the buttons; onCreate calls it first, and onKeyDown calls it again
 * when back is pressed while mWebview is set. The buttons start MainActivity, open a YouTube
 * channel link through ACTION_VIEW, or make mWebview the whole content view. Back with no web view
 * showing ends the app.
 */
package atc.a24network;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class firstActivity extends AppCompatActivity {
    private static int SPLASH_TIME_OUT = 5000;
    private WebView mWebview;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if the theme supplies no action bar, because getSupportActionBar then returns
        // null.
        getSupportActionBar().hide();


        FunctionForClickevent();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A non-null mWebview means the third button replaced the layout with the web view.
            if (mWebview != null) {
                // The web view is gone once the buttons are back, so the next back leaves.
                mWebview = null;
                FunctionForClickevent();
                return false;
            } else  {
                // Otherwise the launcher is brought forward, this activity is finished and the
                // process is terminated, so back on the button screen quits the app.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                finish();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    void FunctionForClickevent(){
        // Replacing the content view discards the previous hierarchy, including any web view, so
        // the buttons must be found and their listeners set again on every call.
        setContentView(R.layout.activity_first);

        Button firstButton = (Button)findViewById(R.id.firstbtn);
        firstButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(firstActivity.this,MainActivity.class);

                startActivity(intent);
                // Finishing means back from MainActivity does not return to this screen.
                finish();

            }});

        Button secondButton = (Button)findViewById(R.id.secondbtn);
        secondButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(viewIntent);


            }});


        Button thirdButton = (Button)findViewById(R.id.thirdbtn);
        thirdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // A fresh web view is built on each click; storing it in the field is what lets
                // back restore the buttons.
                mWebview  = new WebView(firstActivity.this);
                mWebview .getSettings().setJavaScriptEnabled(true);

                final Activity activity = firstActivity.this;
                mWebview.setWebViewClient(new WebViewClient() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                        // Redirect to deprecated method
                        onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                    }
                });

                mWebview.loadUrl("");
                //Showing the WebView
                setContentView(mWebview );

            }});


    }

}
