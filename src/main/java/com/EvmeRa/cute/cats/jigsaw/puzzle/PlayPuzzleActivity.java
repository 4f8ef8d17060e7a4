/*
 * Runs one jigsaw game: onCreate reads the grid size, image location and mode from the launching
 * intent, builds a PuzzleView, and after a 300 ms countdown loadPuzzle either cuts a new puzzle or
 * resumes the save file at the category path. PuzzleGrid and PuzzlePiece call back through static
 * listeners that point at this activity. onChanged places the view, starts the clock from
 * UIApplication.lastPlayTime and fades out the loading overlay, while onPuzzleProgressChanged
 * reacts to each move. A full solve shows an interstitial if one has loaded; either way
 * openSolvedScreen hands the clock text to PuzzleSolvedActivity and finishes. onPause writes the
 * game to the save path and stops the clock, and onResume starts it again.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.Difficulty;
import com.EvmeRa.cute.cats.jigsaw.puzzle.modelview.PuzzleView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import unnamed.PuzzleGrid;
import unnamed.PuzzlePiece;
import unnamed.ViewAlphaHelper;

public class PlayPuzzleActivity extends Activity implements PuzzlePiece.ChangeListener, PuzzleGrid.ChangeListener {
    /**
     * Static so code outside this activity can reach the running clock; it points at the views of
     * the last created instance until that instance is destroyed.
     */
    public static Chronometer chronometer;
    /**
     * Static like chronometer, set from the layout in onCreate and cleared with it in onDestroy.
     */
    public static RelativeLayout adViewHolder;

    /**
     * Set when the clock is started and cleared in onPause, so onResume restarts the clock only
     * when it is stopped and does not reset its base twice.
     */
    boolean chronometerRunning = false;
    /**
     * Blocks repeated taps on the pause button from queuing several pause screens; onResume clears
     * it.
     */
    boolean pauseClicked = false;
    boolean paused = false;

    /**
     * Defaults here are overwritten from the intent in onCreate, with the same fallbacks of 3 and
     * 100.
     */
    int dimension = 3;
    private int gameMode = 100;

    RelativeLayout rootLayout;
    RelativeLayout loadingLayout;

    private ImageView previewImage, backButton;
    private Dialog previewDialog;
    private AlertDialog menuDialog;
    private AlertDialog.Builder menuBuilder;
    private String gameLocation;
    private ImageView pauseButton;
    public PuzzleView puzzleView;

    TextView loadingText;
    private TextView categoryTitle;
    private AdView adView;
    private InterstitialAd interstitialAd;

    private Difficulty difficulty;

    /**
     * Set by onChanged; until then onStart keeps the loading overlay fully visible.
     */
    boolean layoutReady = false;

    /**
     * Called once from the countdown in onCreate. A resume request with no save file falls back to
     * a new puzzle with the same size, difficulty and location, and a gameMode other than 100 or
     * 101 loads nothing.
     */
    void loadPuzzle() {
        String categoryPath = ((UIApplication) getApplicationContext()).getCategoryPath(gameLocation, dimension);
        File savegameFile = new File(categoryPath);

        // 100 starts a new game, 101 resumes a saved one if present
        switch (gameMode) {
            case 100:
                // Zeroing lastPlayTime makes onChanged start the clock at 00:00 for a new game.
                UIApplication.lastPlayTime = 0;
                UIApplication.offsetIndex = 0;

                puzzleView.loadPuzzle(dimension, difficulty, gameLocation);
                break;

            case 101:
                if (savegameFile.exists()) {
                    puzzleView.loadSavedPuzzle(((UIApplication) getApplicationContext()).getCategoryPath(gameLocation, dimension));
                } else {
                    puzzleView.loadPuzzle(dimension, difficulty, gameLocation);
                }
                break;
        }
    }

    /**
     * Builds a new interstitial each time; the listener's onAdClosed() leads to the solved screen, so
     * dismissing the ad still leaves the game.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen1));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdClosed() {
                openSolvedScreen();
            }
        });

        return interstitialAd;
    }

    /**
     * Both branches end in openSolvedScreen: directly when no ad is ready, or through onAdClosed
     * once the shown ad is dismissed.
     */
    private void showInterstitialOrFinish() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openSolvedScreen();
        }
    }

    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Change callback from the puzzle classes, reached through the static listeners set in
     * onCreate. It attaches the view, starts the clock and triggers the loading fade.
     */
    @Override
    public void onChanged() {
        layoutReady = true;

        // Milliseconds since onCreate stored savedTime; for example created at 10 000 and called
        // at 12 500 gives 2 500.
        UIApplication.lastUpdateTime = System.currentTimeMillis() - UIApplication.savedTime;

        if (puzzleView != null) {
            RelativeLayout puzzleViewHolder = (RelativeLayout) findViewById(R.id.rlPuzzleViewHolder);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            puzzleView.setLayoutParams(layoutParams);
            // Removing first lets a repeated call re-add the same view without it already having a
            // parent, which addView rejects.
            puzzleViewHolder.removeView(puzzleView);
            puzzleViewHolder.addView(puzzleView);

            Log.e("LOGS", "Chronometer start");
            // Backdating the base by lastPlayTime makes the clock continue from earlier play; a
            // lastPlayTime of 65 000 shows 01:05 and counts up from there.
            chronometer.setBase(SystemClock.elapsedRealtime() - UIApplication.lastPlayTime);
            chronometer.start();

            chronometerRunning = true;

            // Uses the pause button's bottom edge, so it needs a completed layout pass to give a
            // non-zero value.
            PuzzleView.setScroolLimits(pauseButton.getBottom());
        }

        if (loadingLayout != null) {
            scheduleLoadingAnimation();
            return;
        }
    }

    @Override
    public void onPuzzleProgressChanged() {
        // Progress can arrive before any puzzle is loaded; there is nothing to judge yet.
        if (PuzzleView.puzzle == null) {
            return;
        }

        // Fully solved: show the ad (or go straight on) and load the next one
        if (PuzzleView.puzzle.getProgress() == 1.0d) {
            showInterstitialOrFinish();

            // The ad just shown keeps its own listener, so closing it still reaches
            // openSolvedScreen after this field moves on to a freshly requested ad.
            interstitialAd = createInterstitialAd();
            requestInterstitialAd();
        } else {
            ((UIApplication) getApplicationContext()).playSound(117);
        }
    }

    /**
     * The clock text is read before finishing, so the solved screen gets a value such as "02:37"
     * as elapsedChrono. RESULT_OK answers the request 11 that PuzzleConfigActivity uses to mark
     * the puzzle solved.
     */
    void openSolvedScreen() {
        ((UIApplication) getApplicationContext()).playSound(119);

        Log.e("LOGS", "Chronometer get text");

        Intent solvedIntent = new Intent(this, PuzzleSolvedActivity.class);
        solvedIntent.putExtra("elapsedChrono", chronometer.getText().toString());

        startActivity(solvedIntent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10 is the pause screen; when it returns RESULT_OK, the game screen closes as
        // well.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        UIApplication.loading = false;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solve);
        PuzzlesByCategory.categoryLoaded = false;

        loadingText = (TextView) findViewById(R.id.txtLoading);
        ((UIApplication) getApplicationContext()).applyFont(loadingText, true);

        pauseButton = (ImageView) findViewById(R.id.btnPause);
        if (pauseButton != null) {
            pauseButton.setOnClickListener(new PauseButtonClickListener());
        }

        categoryTitle = (TextView) findViewById(R.id.txtCategoryTitle);
        ((UIApplication) getApplicationContext()).applyFont(categoryTitle, true);

        menuBuilder = new AlertDialog.Builder(this);
        // The cover shown from the menu is the preview bitmap that the config screen placed in
        // UIApplication before launching this screen.
        previewImage = (ImageView) getLayoutInflater().inflate(R.layout.preview_puzzle, null);
        previewImage.setImageBitmap(UIApplication.previewBitmap);

        previewDialog = new Dialog(this);
        // The feature must be requested before setContentView.
        previewDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        previewDialog.setContentView(previewImage);
        previewImage.setOnClickListener(new PreviewCloseClickListener());

        Button menuButton = (Button) findViewById(R.id.menu);
        // The item order fixes the indices MenuItemClickListener switches on: 0 cover, 1 solve, 2
        // reset.
        String[] items = new String[]{getString(R.string.show_cover), getString(R.string.solve), getString(R.string.reset)};

        menuBuilder.setItems(items, new MenuItemClickListener());
        menuDialog = menuBuilder.create();

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                PlayPuzzleActivity.this.onBackPressed();
            }
        });

        menuButton.setOnClickListener(new MenuButtonClickListener());

        adViewHolder = (RelativeLayout) findViewById(R.id.rlAdViewHolder);
        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);

        if (rootLayout != null) {
            ((UIApplication) getApplicationContext()).setTiledBackground(rootLayout, false);
        }

        loadingLayout = (RelativeLayout) findViewById(R.id.rlLoading);
        // Baseline that onChanged subtracts to get lastUpdateTime.
        UIApplication.savedTime = System.currentTimeMillis();

        // Registered before the delayed load, so the puzzle classes' callbacks reach this
        // instance.
        PuzzleGrid.listener = this;
        PuzzlePiece.listener = this;

        Intent intent = getIntent();
        dimension = intent.getIntExtra("puzzleDimension", 3);
        gameLocation = intent.getStringExtra("puzzleGameLocation");
        gameMode = intent.getIntExtra("puzzleGameMode", 100);

        // onCreate always starts with EASY; only onRestoreInstanceState replaces it from the saved
        // bundle.
        difficulty = Difficulty.EASY;

        chronometer = (Chronometer) findViewById(R.id.chronometer);
        puzzleView = new PuzzleView(getApplicationContext());

        // The puzzle is loaded 300 ms later rather than during onCreate; onTick has nothing to do.
        new CountDownTimer(300, 100) {
            public void onFinish() {
                loadPuzzle();
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        interstitialAd = createInterstitialAd();
        requestInterstitialAd();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the same path that loadPuzzle checks, so a later resume in mode 101 finds this
        // save.
        String categoryPath = ((UIApplication) getApplicationContext()).getCategoryPath(gameLocation, dimension);

        puzzleView.savePuzzle(categoryPath);

        Log.e("LOGS", "Chronometer stop");
        chronometer.stop();

        chronometerRunning = false;
        paused = true;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The keys match the ones onSaveInstanceState writes.
        gameLocation = savedInstanceState.getString("puzzleGameLocationInAssetFolder");
        dimension = savedInstanceState.getInt("puzzleDimension");
        difficulty = Difficulty.getEnumFromString(savedInstanceState.getString("difficulty"));
        // The load that onCreate scheduled resumes this save instead of cutting a new game.
        gameMode = 101;

        puzzleView.loadSavedPuzzle(((UIApplication) getApplicationContext()).getCategoryPath(gameLocation, dimension));
    }

    @Override
    public void onResume() {
        super.onResume();

        pauseClicked = false;

        if (rootLayout != null) {
            ((UIApplication) getApplicationContext()).setTiledBackground(rootLayout, false);
        }
        // The static clock is null once onDestroy has cleared it, and a running clock is left
        // alone so its base is not reset.
        if (chronometer != null && !chronometerRunning) {
            Log.e("LOGS", "Chronometer restart");
            chronometer.setBase(SystemClock.elapsedRealtime() - UIApplication.lastPlayTime);
            chronometer.start();

            chronometerRunning = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putString("puzzleGameLocationInAssetFolder", gameLocation);
        savedInstanceState.putInt("puzzleDimension", dimension);
        savedInstanceState.putString("difficulty", difficulty.toString());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Keeps the overlay up on each start until the puzzle reports its layout.
        if (!layoutReady) {
            loadingLayout.setVisibility(View.VISIBLE);
            ViewAlphaHelper.setAlpha(loadingLayout, 1f);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Bitmaps are freed only when the screen is really closing, not when it is merely covered
        // by the pause screen.
        if (isFinishing() && puzzleView != null) {
            puzzleView.recycleBitmaps();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The static fields let go of this screen and its views, unless a newer game screen has
        // already taken them over.
        if (PuzzleGrid.listener == this) {
            PuzzleGrid.listener = null;
            PuzzlePiece.listener = null;
            chronometer = null;
            adViewHolder = null;
        }
    }

    /**
     * Waits 100 ms before the fade.
     */
    public void scheduleLoadingAnimation() {
        new Handler().postDelayed(new LoadingAnimationRunner(), 100);
    }

    class LoadingAnimationRunner implements Runnable {
        @Override
        public void run() {
            // The overlay fades out over one second while the loading text spins twice (720°) and
            // moves to y = 100.
            loadingLayout.animate().setInterpolator(new AccelerateInterpolator()).setDuration(1000).alpha(0.0f);
            loadingText.animate().setInterpolator(new AccelerateInterpolator()).setDuration(1000).rotationYBy(720f).y(100f).setListener(new LoadingAnimatorListener());
        }

        class LoadingAnimatorListener implements

                Animator.AnimatorListener {
            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Hides the text and overlay when the animation ends, then repeats the same hiding
                // 500 ms later.
                if (loadingText != null) {
                    loadingText.setVisibility(View.GONE);
                }
                if (loadingLayout != null) {
                    ViewAlphaHelper.setAlpha(loadingLayout, 0);
                    loadingLayout.setVisibility(View.GONE);
                }
                new CountDownTimer(500, 100) {

                    @Override
                    public void onFinish() {
                        if (loadingText != null) {
                            loadingText.setVisibility(View.GONE);
                        }
                        if (loadingLayout != null) {
                            ViewAlphaHelper.setAlpha(loadingLayout, 0);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTick(long arg0) {
                    }
                }.start();
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationStart(Animator arg0) {

            }
        }
    }

    class MenuButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            menuDialog.show();
        }
    }

    class MenuItemClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int index) {
            // The index follows the order of the items array built in onCreate.
            switch (index) {
                case 0:
                    previewDialog.show();
                    return;
                case 1:
                    puzzleView.resizePuzzle();
                    return;
                case 2:
                    // Reset fades the puzzle out and then falls through to the default return.
                    puzzleView.fadeOut();
                default:
                    return;
            }
        }
    }

    class PauseButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The first tap sets the flag, so further taps do nothing until onResume clears it.
            if (!pauseClicked) {
                pauseClicked = true;

                ((UIApplication) getApplicationContext()).playSound(112);

                final Intent intent = new Intent(getApplicationContext(), PausedPuzzleGameActivity.class);
                // The clock text is taken now, at the tap, and not when the delayed launch runs.
                intent.putExtra("elapsedChrono", chronometer.getText().toString());

                // The pause screen opens 500 ms after the tap with request 10, which
                // onActivityResult checks.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivityForResult(intent, 10);
                    }
                }, 500);
            }
        }
    }

    class PreviewCloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            previewDialog.dismiss();
        }
    }
}
