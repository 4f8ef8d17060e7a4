/*
 * Pause screen shown over a puzzle game. It shows the puzzle preview, the elapsed time from the
 * "elapsedChrono" extra and the move count, along with sound, background, share, resume and close
 * controls. Half a second after creation it swaps in the full background bitmap and sets busy for
 * one second; during that second resume and close play sound 114 and do nothing, and back is
 * ignored. Resume just finishes, while close and back set UIApplication.loading and return
 * RESULT_OK with an empty intent.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PausedPuzzleGameActivity extends Activity {

    ImageView previewImage;
    RelativeLayout rootLayout;
    TextView pausedText;
    TextView elapsedTimeText;
    TextView movesText;
    ImageView closeButton;
    ImageView resumeButton;
    ImageView shareButton;
    ImageView soundButton;
    ImageView backgroundImage;
    /**
     * True from the start of showPreview until its one-second timer ends, and checked by back,
     * resume and close.
     */
    boolean busy = false;
    private AdView adView;

    void showPreview() {
        busy = true;
        // The bitmap is shown only if it exists and has not been recycled; otherwise the first
        // preview stays, but busy is still set.
        if (UIApplication.backgroundBitmap != null && !UIApplication.backgroundBitmap.isRecycled()) {
            ((UIApplication) getApplicationContext()).playSound(122);
            previewImage.setImageBitmap(UIApplication.backgroundBitmap);
        }

        // Single 1000 ms countdown; only onFinish does anything, clearing busy.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                busy = false;
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        if (busy == false) {
            UIApplication.loading = true;
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paused_puzzle_game);

        // Delays showPreview by 500 ms. The timer starts before the views are looked up, but
        // onFinish runs later on the main thread, after onCreate has set previewImage.
        CountDownTimer countDown = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                showPreview();
            }
        };
        countDown.start();

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        String elapsedTime = getIntent().getExtras().getString("elapsedChrono");

        previewImage = (ImageView)findViewById(R.id.imgPreview);
        // Starts with UIApplication.previewBitmap, which showPreview later replaces with
        // backgroundBitmap.
        previewImage.setImageBitmap(UIApplication.previewBitmap);

        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
        if(rootLayout!=null)
            ((UIApplication)getApplicationContext()).setTiledBackground(rootLayout, false);
        pausedText = (TextView) findViewById(R.id.txtPaused);
        ((UIApplication)getApplicationContext()).applyFont(pausedText, true);
        elapsedTimeText = (TextView) findViewById(R.id.txtElispedTime);
        elapsedTimeText.setText(getString(R.string.txt_time) + " " + elapsedTime);
        movesText = (TextView) findViewById(R.id.txtMoves);
        // The move count is read from the shared static offsetIndex, not from the intent.
        movesText.setText(getString(R.string.txt_numberOfMoves) + " " + UIApplication.offsetIndex);
        closeButton = (ImageView) findViewById(R.id.btnClose);
        resumeButton = (ImageView) findViewById(R.id.btnResume);

        soundButton = (ImageView) findViewById(R.id.imgSound);
        backgroundImage = (ImageView) findViewById(R.id.imgBgd);
        shareButton = (ImageView) findViewById(R.id.imgShare);

        ((UIApplication)getApplicationContext()).updateSoundButton(soundButton);

        soundButton.setOnClickListener(new SoundClickListener());
        backgroundImage.setOnClickListener(new BackgroundClickListener());

        shareButton.setOnClickListener(new ShareClickListener());
        closeButton.setOnClickListener(new CloseClickListener());
        resumeButton.setOnClickListener(new ResumeClickListener());

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    class ResumeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // During the busy second, a tap plays 114 and returns without finishing.
            if (busy == true) {
                ((UIApplication) getApplicationContext()).playSound(114);
                return;
            }
            ((UIApplication) getApplicationContext()).playSound(112);
            // Resume finishes without calling setResult, so the caller receives the default
            // RESULT_CANCELED.
            finish();
        }
    }

    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (busy == true) {
                ((UIApplication) getApplicationContext()).playSound(114);
                return;
            }
            ((UIApplication) getApplicationContext()).playSound(112);
            // Plays the same 112 sound as resume; only the loading flag and the RESULT_OK result
            // set it apart.
            UIApplication.loading = true;
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((UIApplication) getApplicationContext()).playSound(112);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Shares plain text: the store listing address built from getPackageName().
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            try {
                // createChooser always shows the share picker. If starting it throws, the
                // share_error toast is shown instead.
                startActivity(Intent.createChooser(shareIntent, "Share Text"));
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), getString(R.string.share_error), Toast.LENGTH_SHORT).show();
            }

        }
    }

    class SoundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((UIApplication)getApplicationContext()).soundEnabled = !((UIApplication)getApplicationContext()).soundEnabled;
            ((UIApplication)getApplicationContext()).updateSoundButton(soundButton);
            ((UIApplication)getApplicationContext()).playSound(121);

        }
    }

    class BackgroundClickListener implements  View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same rlRoot guard as onCreate; true asks setTiledBackground for a change rather than
            // the plain redraw.
            if(rootLayout!=null)
                ((UIApplication)getApplicationContext()).setTiledBackground(rootLayout, true);
        }
    }
}
