/*
 * Shows the end-of-game screen for the puzzle held in UIApplication.currentPuzzle, with a square
 * preview of its image, the elapsed time from the "elapsedChrono" extra and the move count from
 * UIApplication.offsetIndex. The save button checks for write permission or requests it, and once
 * permission is granted it runs SaveImageTask. That task writes a JPEG on a background thread and
 * reports the outcome in a toast on the UI thread. The share button sends a plain-text store link
 * for this package through a chooser. Back sets UIApplication.loading to true and close sets it to
 * false, and when the activity finishes, onStop recycles its own bitmaps and the shared ones held
 * in UIApplication.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.EvmeRa.cute.cats.jigsaw.puzzle.utilities.ScalingUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PuzzleSolvedActivity extends Activity {
    /**
     * Guards against repeated save taps: it is set on the first tap and cleared only in onResume,
     * so later taps do nothing until the activity resumes again.
     */
    boolean saveInProgress;
    RelativeLayout rootLayout;
    ImageView previewImage;
    ImageView closeButton;
    ImageView saveButton;
    ImageView shareButton;

    Bitmap previewBitmap,savedBitmap;
    TextView timeText,movesText,solvedText;
    /**
     * Matched in onRequestPermissionsResult; it is a constant variable, which lets it serve as a
     * switch case label there.
     */
    final int permissionRequestCode=232;
    /**
     * Only reports whether WRITE_EXTERNAL_STORAGE is currently granted; it asks the user for
     * nothing.
     */
    public boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The grant or denial arrives later in onRequestPermissionsResult under permissionRequestCode,
     * and that callback starts the save.
     */
    public void requestWritePermission() {
        // Po potrebi prikaži objašnjenje
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionRequestCode);
        }
    }
    /**
     * Setting UIApplication.loading makes PuzzlesByCategory.onResume rebuild its grid with fresh
     * states; while isBackBlocked is true, back is ignored entirely.
     */
    @Override
    public void onBackPressed() {
        if (!isBackBlocked){
            UIApplication.loading = true;
            super.onBackPressed();
        }
    }

    boolean isBackBlocked;
    public PuzzleSolvedActivity() {
        isBackBlocked=false;
        saveInProgress=false;
    }
    /**
     * Outcome of one save attempt: whether it worked and the text to show on success.
     */
    public class SaveResult {
        public boolean success;
        public String message;
        public SaveResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
    }
    /**
     * Joins the category name, "_puzzle" and the one-based puzzle number, so category "Cats" with
     * id 4 gives "Cats_puzzle5.jpg". The same puzzle always maps to the same name, so saving it
     * again overwrites the earlier file.
     */
    public String buildFileName() {
        return UIApplication.currentPuzzle.category.name + "_puzzle" + (UIApplication.currentPuzzle.id + 1) + ".jpg";
    }
    /**
     * The background save starts only when external storage is mounted; otherwise a toast reports
     * it and nothing is written.
     */
    public void saveImage() {
        if (isStorageMounted()) {
            new SaveImageTask().execute(new String[0]);
        } else {
            Toast.makeText(this, getString(R.string.sdcard_unmounted), Toast.LENGTH_SHORT).show();
        }
    }
    public boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    /**
     * doInBackground runs doSave off the UI thread, and onPostExecute runs showResult on the UI
     * thread, so file work never blocks the screen and the toast is shown from the main thread.
     */
    public class SaveImageTask extends AsyncTask {
        /**
         * Starts as a failure with an empty message; doSave overwrites both fields.
         */
        public SaveResult result = new SaveResult(false, "");

        protected SaveResult doSave(String... params) {
            savedBitmap = null;
                try {
                    // Creates the public Pictures folder first and then the app's subfolder inside
                    // it; mkdirs just returns false when they already exist.
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + getString(R.string.save_folder));
                    dir.mkdirs();
                    String fileName = buildFileName();
                    File imageFile = new File(dir, fileName);
                    OutputStream fOut = new FileOutputStream(imageFile);
                    // Decodes the image again from the puzzle's asset to fit a square of
                    // screenWidth on each side, independent of the smaller preview bitmap.
                    savedBitmap = ScalingUtilities.decodeScaledBitmap(getApplicationContext(), UIApplication.currentPuzzle.assetPath, UIApplication.screenWidth, UIApplication.screenWidth, ScalingUtilities.ScalingLogic.FIT);

                    // Quality 100 is the highest JPEG setting.
                    savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                    fOut.flush();
                    fOut.close();

                    // The message is the prefix string, the file name and the suffix string,
                    // joined by single spaces.
                    result.message = getString(R.string.successfully_saved_prefix)+" " + fileName +" "+getString(R.string.successfully_saved_sufix);
                    result.success = true;

                }   catch (FileNotFoundException e) {
                result.success = false;
                result.message = e.getMessage();
                e.printStackTrace();
                    }
                catch (IOException e) {
                    result.success = false;
                    result.message = e.getMessage();
                    e.printStackTrace();
                }
                catch (Exception e) {
                    result.success = false;
                    result.message = e.getMessage();
                    e.printStackTrace();
                }

            return result;
        }

        /**
         * On failure the exception text is not shown; the user sees the generic save_image_error
         * string instead.
         */
        protected void showResult(SaveResult result) {
            Toast toast = null;

            if (result.success)
                toast = Toast.makeText(PuzzleSolvedActivity.this, result.message, Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(PuzzleSolvedActivity.this, getString(R.string.save_image_error), Toast.LENGTH_SHORT);

            toast.show();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doSave((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((SaveResult)result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_solved);
        // The extra content is shown only on screens wider than 1100 or taller than 1950 pixels.
        if (UIApplication.screenWidth>1100 || UIApplication.screenHeight >1950){
            findViewById(R.id.content).setVisibility(View.VISIBLE);
        }
        Bundle extras = getIntent().getExtras();
        String chronoText = extras.getString("elapsedChrono");
        // The limits are 80% of the screen width and 60% of its height; on a 1080 by 1920 screen
        // these are 864 and 1152, so the preview square is 864.
        int slikaSirina = UIApplication.screenWidth * 8 / 10;
        int slikaVisina = UIApplication.screenHeight * 6 / 10;
        // Without a current puzzle no preview is decoded and previewImage stays null.
        if (UIApplication.currentPuzzle !=null){
            // The preview square takes the smaller of the two, so it fits both limits.
            slikaSirina = slikaSirina<slikaVisina ? slikaSirina : slikaVisina;
            previewBitmap = ScalingUtilities.decodeScaledBitmap(getApplicationContext(), UIApplication.currentPuzzle.assetPath, slikaSirina, slikaSirina, ScalingUtilities.ScalingLogic.FIT);
            previewImage = (ImageView) findViewById(R.id.imgPreview);
            previewImage.setImageBitmap(previewBitmap);
        }
        rootLayout = (RelativeLayout)findViewById(R.id.rlRoot);
        if (rootLayout !=null){
            ((UIApplication)getApplicationContext()).setTiledBackground(rootLayout,false);
        }
        solvedText = (TextView) findViewById(R.id.txtPuzzleSloved);
        ((UIApplication)getApplicationContext()).applyFont(solvedText,true);
        timeText = (TextView)findViewById(R.id.txtElispedTime);
        timeText.setText(getString(R.string.txt_time)+" "+chronoText);
        movesText = (TextView)findViewById(R.id.txtMoves);
        movesText.setText(getString(R.string.txt_numberOfMoves)+" "+UIApplication.offsetIndex);
        closeButton=(ImageView)findViewById(R.id.btnClose);
        shareButton=(ImageView)findViewById(R.id.imgShare);
        saveButton=(ImageView)findViewById(R.id.imgSavePicture);
        shareButton.setOnClickListener(new ShareClickListener());
        saveButton.setOnClickListener(new SaveClickListener());
        closeButton.setOnClickListener(new CloseClickListener());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // An empty result array is treated as a denial.
                if (grantResults.length > 0&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    Toast.makeText(this, "Permission denied.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((UIApplication)getApplicationContext()).playSound(112);
            // Because loading is cleared here, unlike on back, PuzzlesByCategory.onResume skips
            // its adapter rebuild while the flag stays false.
            UIApplication.loading=false;
            finish();

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-enables the save button.
        saveInProgress=false;
    }
    class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!saveInProgress){
                saveInProgress = true;
                ((UIApplication)getApplicationContext()).playSound(112);
                //kada korisnik dirne to dugme tada se pokrece da se cuva slika
                if (hasWritePermission())                 {
                    saveImage();
                } else {
                    requestWritePermission();
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((UIApplication)getApplicationContext()).playSound(112);
            // Only a plain-text link built from this app's package name is shared, not the puzzle
            // image.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());

            try {
                // Any exception from starting the chooser is caught and reported with the
                // share_error toast.
                startActivity(Intent.createChooser(share, null));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.share_error), Toast.LENGTH_SHORT).show();
            }
        }

    }
    @Override
    public void onStop() {
        super.onStop();
        // Bitmaps are released only when the activity is really finishing, not when it is merely
        // hidden and may be shown again.
        if (isFinishing()) {
            if (savedBitmap != null) savedBitmap.recycle();
            savedBitmap = null;
            if (previewBitmap != null) previewBitmap.recycle();
            previewBitmap = null;
            // The shared bitmaps are recycled only if they are not already recycled, and the
            // static fields are nulled in either case.
            if (UIApplication.backgroundBitmap != null&&!UIApplication.backgroundBitmap.isRecycled())
                UIApplication.backgroundBitmap.recycle();
            UIApplication.backgroundBitmap = null;
            if (UIApplication.previewBitmap != null&&!UIApplication.previewBitmap.isRecycled())
                UIApplication.previewBitmap.recycle();
            UIApplication.previewBitmap = null;
            // Asks the runtime for a collection once the references have been dropped.
            System.gc();
        }
    }
    @Override
    public void onPause() {

        super.onPause();

    }
}
