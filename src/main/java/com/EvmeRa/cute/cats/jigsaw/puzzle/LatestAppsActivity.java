/*
 * Home screen opened by the unlock notification. It shows the app title, a loading overlay that
 * fades out, two banner ads, and buttons to open PuzzlesByCategory, toggle sound and change the
 * tiled background. Sound and background settings live in the shared UIApplication, so changes
 * made here carry over to other screens, and onResume redraws the background from them.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.AdCallbacks;

public class LatestAppsActivity extends Activity {

    RelativeLayout rootLayout;
    boolean isLoaded = false;
    String text = "";

    /**
     * Callback with no overrides; an instance is held in the public callback field.
     */
    class NoOpAdCallback implements AdCallbacks.Callback {

    }
    public AdCallbacks.Callback callback = new NoOpAdCallback();

    boolean isResumed = false;

    public void setupLoadingFade() {
        findViewById(R.id.loadingLayout).setOnClickListener(new EmptyClickListener());
        // The overlay waits 4 s and then fades to transparent over 4 s. Its do-nothing click
        // listener takes taps, so views beneath it cannot be pressed while it is shown.
        findViewById(R.id.loadingLayout).animate().alpha(0f).setDuration(4000).setStartDelay(4000).setListener(new FadeOutListener());
    }

    boolean loadingHidden = false;
    Context context = this;
    private AdView topAd;
    private AdView bottomAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_apps);

        isLoaded = false;
        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);

        ((UIApplication)getApplicationContext()).applyFont((TextView) findViewById(R.id.txtAppTitle), true);

        // Called after setContentView because it looks up loadingLayout in the inflated layout.
        setupLoadingFade();

        playButton = (ImageButton) findViewById(R.id.btnPlay);
        soundButton = (ImageView) findViewById(R.id.imgSound);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIApplication.screenWidth*279/720, UIApplication.screenWidth*279/720);
        params.weight = 150;

        backgroundImage = (ImageView) findViewById(R.id.imgBgd);

        topAd = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Each banner gets its own default AdRequest and loads independently of the other.
        topAd.loadAd(adRequest1);

        bottomAd = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        bottomAd.loadAd(adRequest2);


        // Play starts the category list on top of this activity, leaving this screen on the back
        // stack.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LatestAppsActivity.this, PuzzlesByCategory.class);
                startActivity(intent);
            }
        });

        ((UIApplication)getApplicationContext()).updateSoundButton(soundButton);
        // Flips the shared soundEnabled flag, refreshes the icon to match it, and then plays sound
        // 121 once the flag has changed.
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UIApplication)getApplicationContext()).soundEnabled = !((UIApplication)getApplicationContext()).soundEnabled;
                ((UIApplication)getApplicationContext()).updateSoundButton(soundButton);
                ((UIApplication)getApplicationContext()).playSound(121);
            }
        });
        // A tap on the background image calls setTiledBackground with true, while onResume passes
        // false.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UIApplication)getApplicationContext()).setTiledBackground(rootLayout, true);
            }
        });
    }

    private ImageView soundButton;
    private ImageView backgroundImage;
    ImageButton playButton;

    private int counter = 0;

    class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    class FadeOutListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            // loadingHidden is set when the fade starts, but only if isLoaded is still false;
            // onCreate resets isLoaded to false.
            if(!isLoaded)
            loadingHidden = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Once the fade ends the overlay is made INVISIBLE, so it stops drawing and no longer
            // receives taps but keeps its layout space.
            findViewById(R.id.loadingLayout).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = false;
        // Redraws the tiled background each time the screen comes back, and is skipped if rlRoot
        // was not found.
        if(rootLayout!=null)
            ((UIApplication)getApplicationContext()).setTiledBackground(rootLayout, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
