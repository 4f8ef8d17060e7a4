/*
 * Lets the player pick a grid size for one image before a game starts. onCreate restores the last
 * size from shared preferences, loads preview and background bitmaps into UIApplication statics,
 * and sets the play button's look by whether a save file exists at the category path for that
 * image and size. The seek bar maps progress to size (progress + 3), stores it and refreshes the
 * label and the button. Play marks a fresh puzzle as PAUSED and opens PlayPuzzleActivity with
 * request 11; a RESULT_OK reply marks the puzzle SOLVED, deletes its save and closes this screen.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;
import com.EvmeRa.cute.cats.jigsaw.puzzle.utilities.ScalingUtilities;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import org.json.JSONException;

import unnamed.BitmapLoader;

public class PuzzleConfigActivity extends Activity{

	TextView settingsTitle, dimensionText;
	SeekBar dimensionSeekBar;
	ImageView previewImage, closeButton;
	private ImageView backButton;
	Button playButton, backgroundButton;
	RelativeLayout rootLayout;
	
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	private AdView adView;

	private int retryCount = 0;
	String gameLocation = "";
	/**
	 * Side length of the grid; the piece count is its square, and seek bar progress 0 maps to 3.
	 */
	int dimension;

	/**
	 * Deletes children before their parent, because a directory has to be empty to be deleted.
	 */
	void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);
        }

        fileOrDirectory.delete();
    }
	
	/**
	 * An existing save file switches the button to the restart look; otherwise it keeps the plain
	 * play look.
	 */
	void updatePlayButton(String gameLocation, int dimension) {
		File savedGame;	
		String categoryPath;
		
		categoryPath = ((UIApplication) getApplicationContext()).getCategoryPath(gameLocation, dimension);
		savedGame = new File(categoryPath);
		
		if(!savedGame.exists()) {
			playButton.setBackgroundResource(R.drawable.btn_play_selector);
		}
		else {
			playButton.setBackgroundResource(R.drawable.btn_restart_selector);
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode,
        int resultCode, Intent data)
    {
		// Puzzle solved: mark it and drop its saved game
		if(requestCode == 11 && resultCode == RESULT_OK) {
			if(UIApplication.currentPuzzle != null) {
				if(UIApplication.currentPuzzle.state != PuzzleGameState.SOLVED) {
					UIApplication.currentPuzzle.state = PuzzleGameState.SOLVED;
					try {
						((UIApplication) getApplicationContext()).savePuzzleState(this, ((UIApplication)getApplicationContext()).getDataPath(UIApplication.currentPuzzle.category.name), UIApplication.currentPuzzle.id, PuzzleGameState.SOLVED);
					}
					catch(JSONException e) {
						e.printStackTrace();
					}
				}
				
				// Built from the same location and size that were passed to the game, so this is
				// the file the game wrote in onPause.
				File savedGame = new File(((UIApplication) getApplicationContext()).getCategoryPath(gameLocation, dimension));
				if(savedGame.exists()) {
					deleteRecursively(savedGame);
				}
			}
			// The screen closes after a solve even when there is no current puzzle to update.
			this.finish();
		}
    }
	
	@Override
	public void onBackPressed() {
		// The isRecycled check avoids recycling twice, and nulling the field afterwards makes the
		// same check in onDestroy skip it.
		if(UIApplication.backgroundBitmap != null && !UIApplication.backgroundBitmap.isRecycled()) {
			UIApplication.backgroundBitmap.recycle();
		}			
		UIApplication.backgroundBitmap = null;
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_puzzle_config);
		
		PuzzlesByCategory.categoryLoaded = true;
		prefs = getSharedPreferences("shared_prefs", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Falls back to a 4 x 4 grid when no size has been saved yet.
		dimension = prefs.getInt("lastPuzzleDimensionPlayed", 4);
		
		UIApplication.selectedIndex = dimension;
		PuzzlesByCategory.interstitialShown = false;
		PuzzlesByCategory.launchingPuzzle = false;
		
		gameLocation = getIntent().getStringExtra("puzzleGameLocationInAssetFolder");
		rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
		backgroundButton = (Button) findViewById(R.id.imgBgd);
		playButton = (Button) findViewById(R.id.btnPlay);
		backButton = (ImageView) findViewById(R.id.back);
		closeButton = (ImageView) findViewById(R.id.btnClose);
		previewImage = (ImageView) findViewById(R.id.imgPreview);
		settingsTitle = (TextView) findViewById(R.id.txtSettingsTitle);
		
		((UIApplication)getApplicationContext()).applyFont(settingsTitle, true);
		
		dimensionText = (TextView) findViewById(R.id.txtPuzzleDimension);
		// With dimension 4 this reads "4 x 4 = 16 " followed by the pieces text.
		dimensionText.setText(getString(R.string.txt_puzzle_dim)+" "+String.format("%d x %d = %d " + getString(R.string.txt_puzzle_pieces), dimension, dimension, (dimension * dimension)));
		dimensionSeekBar = (SeekBar) findViewById(R.id.seekBar);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Inverse of the listener's mapping: dimension 4 sets progress 1.
		dimensionSeekBar.setProgress(dimension-3);
		try {				
			// Width is 70% of the screen width and the height argument is ten times that; a
			// screenWidth of 1080 gives 756 and 7560.
			UIApplication.previewBitmap = ScalingUtilities.createScaledBitmap(getApplicationContext(), gameLocation, 70 * UIApplication.screenWidth/100, 70 * UIApplication.screenWidth/10, ScalingUtilities.ScalingLogic.FIT);		
			UIApplication.backgroundBitmap = BitmapLoader.loadBitmap(getApplicationContext(), gameLocation, 70 * UIApplication.screenWidth/100, 70 * UIApplication.screenWidth/10);
		}
		catch(Exception e) {
			UIApplication.previewBitmap = BitmapLoader.loadFallbackBitmap(getApplicationContext(), gameLocation, 70 * UIApplication.screenWidth/100, 70 * UIApplication.screenWidth/10);
			UIApplication.backgroundBitmap = BitmapLoader.loadBitmap(getApplicationContext(), gameLocation, 70 * UIApplication.screenWidth/100, 70 * UIApplication.screenWidth/10);
		}
		// The image view is left unchanged when no preview could be loaded.
		if(UIApplication.previewBitmap != null) {
			previewImage.setImageBitmap(UIApplication.previewBitmap);
		}
		updatePlayButton(gameLocation, dimension);
		playButton.setOnClickListener(new PlayButtonClickListener());
		backgroundButton.setOnClickListener(new BackgroundClickListener());
		dimensionSeekBar.setOnSeekBarChangeListener(new DimensionSeekBarListener());
		backButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PuzzleConfigActivity.this.onBackPressed();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if(UIApplication.backgroundBitmap != null && !UIApplication.backgroundBitmap.isRecycled()) {
			UIApplication.backgroundBitmap.recycle();
		}
		UIApplication.backgroundBitmap = null;
	}

	@Override
	public void onResume() {
		super.onResume();
				
		if(gameLocation != null) {			
			updatePlayButton(gameLocation, dimension);
		}
		
		if(rootLayout != null) {
			((UIApplication) getApplicationContext()).setTiledBackground(rootLayout, false);
		}
		// Refills either bitmap if it is null when the screen comes back.
		if(UIApplication.previewBitmap == null) {			
			UIApplication.previewBitmap = ScalingUtilities.createScaledBitmap(getApplicationContext(), gameLocation, 70 * UIApplication.screenWidth/100, 70 * UIApplication.screenWidth/10, ScalingUtilities.ScalingLogic.FIT);			
		}
		if(UIApplication.backgroundBitmap == null) {
			UIApplication.backgroundBitmap = BitmapLoader.loadBitmap(getApplicationContext(), gameLocation, 70 * UIApplication.screenWidth/100, 70 * UIApplication.screenWidth/10);
		}
	}	

	@Override
	public void onStop() {
		super.onStop();
		
		// The preview is kept while only stopped, because PlayPuzzleActivity shows
		// UIApplication.previewBitmap as its cover.
		if(this.isFinishing()) {			
			if(UIApplication.previewBitmap != null && !UIApplication.previewBitmap.isRecycled()) {
				UIApplication.previewBitmap.recycle();
			}		
			UIApplication.previewBitmap = null;
		}		
	}

	class BackgroundClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if(rootLayout != null) {
				((UIApplication) getApplicationContext()).setTiledBackground(rootLayout, true);
			}
		}
	}
	
	class DimensionSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
			((UIApplication) getApplicationContext()).playSound(111);
			
			int progressValue = Math.round(progress);
			seekBar.setProgress(progressValue);
			// Progress 2 gives a 5 x 5 grid.
			dimension = progressValue + 3;
			UIApplication.selectedIndex = dimension;

			// Stored so the next visit to this screen starts at the same size.
			prefsEditor.putInt("lastPuzzleDimensionPlayed", dimension);
			prefsEditor.commit();
			prefsEditor.apply();
			
			dimensionText.setText(getString(R.string.txt_puzzle_dim)+" "+String.format("%d x %d = %d " + getString(R.string.txt_puzzle_pieces), dimension, dimension, (dimension * dimension)));
			// The save file depends on size, so the button is checked again for the new size.
			updatePlayButton(gameLocation, dimension);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	class PlayButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// A fresh puzzle is marked as started before it is opened
			if (UIApplication.currentPuzzle != null &&
					(UIApplication.currentPuzzle.state == PuzzleGameState.NONE ||
					UIApplication.currentPuzzle.state == PuzzleGameState.VIDEO_WATCHED)) {
				UIApplication.currentPuzzle.state = PuzzleGameState.PAUSED;
				try {
					((UIApplication) getApplicationContext()).savePuzzleState(PuzzleConfigActivity.this,
							((UIApplication) getApplicationContext()).getDataPath(UIApplication.currentPuzzle.category.name), UIApplication.currentPuzzle.id, PuzzleGameState.PAUSED);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Intent i = new Intent(PuzzleConfigActivity.this, PlayPuzzleActivity.class);
			// The game opens only when a preview bitmap exists.
			if(UIApplication.previewBitmap != null) {
				i.putExtra("puzzleDimension", dimension);
				i.putExtra("puzzleGameLocation", gameLocation);
				// Mode 100 starts a new puzzle rather than resuming, which matches the restart
				// look the button shows when a save exists.
				i.putExtra("puzzleGameMode", 100);

				startActivityForResult(i, 11);
				((UIApplication) getApplicationContext()).playSound(115);
			}
		}
	}
}
