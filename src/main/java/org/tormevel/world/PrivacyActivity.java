/*
 * Gates entry to the game on a stored privacy consent flag. Each time the activity starts it reads
 * the flag. If consent is stored, it forwards to AppActivity and closes itself. Otherwise it shows
 * a policy link with accept and decline buttons. Accept stores the flag and opens the game, while
 * decline only closes the screen.
 */
package org.tormevel.world;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;

public class PrivacyActivity extends AppCompatActivity {
    private boolean isPrivacyAccepted() {
        // The flag defaults to false, so a fresh install sees the consent screen.
        SharedPreferences sharedPreferences = getSharedPreferences("dataPrivacy", MODE_PRIVATE);
        return sharedPreferences.getBoolean("privacy", false);
    }

    public void acceptPrivacy() {
        SharedPreferences sharedPreferences = getSharedPreferences("dataPrivacy", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("privacy", true);
        // commit writes synchronously, so the flag is stored before the accept handler starts
        // AppActivity.
        editor.commit();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets fullscreen before any content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked in onStart rather than onCreate, so the flag is re-read each time the activity
        // becomes visible.
        if (isPrivacyAccepted()) {
            // Already accepted: go straight to the game
            Intent intent = new Intent(this, AppActivity.class);
            // Brings an existing AppActivity forward instead of stacking a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            // The layout is inflated only when consent is missing.
            setContentView(R.layout.activity_privacy);
            TextView textPrivacy = findViewById(R.id.text_privacy);
            textPrivacy.setText(Html.fromHtml("<a href='http://www.studio.example/privacy/index.html'>《隐么政策》</a>"));
            // Makes the anchor produced by Html.fromHtml respond to taps.
            textPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            Button btnAccept = findViewById(R.id.privacy_accept);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptPrivacy();
                    Intent intent = new Intent(PrivacyActivity.this, AppActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            Button btnDecline = findViewById(R.id.privacy_decline);
            btnDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores nothing, so the consent screen appears again on the next start.
                    finish();
                }
            });
        }
    }
}
