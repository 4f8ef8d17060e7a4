/*
 * Shows the puzzles of the category chosen by the "selectedCategoryIndex" extra as a two-column
 * grid, and opens PuzzleConfigActivity for a tapped puzzle. onCreate runs initFromIntent, which
 * may start a notification alarm and then loads or creates the category's saved-state file.
 * buildPuzzleList fills the parallel path arrays and the item list and publishes the list through
 * UIApplication. Taps count only in the free pack and on puzzles in state NONE, PAUSED or SOLVED,
 * and they are ignored while the static interstitialShown flag is set. Every third accepted tap
 * goes through an interstitial whose close callback launches the puzzle, and onResume rebuilds the
 * grid whenever UIApplication.loading is set.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.CategoryType;
import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotificationAlarm;
import unnamed.PuzzleGridAdapter;
import unnamed.PuzzleCategory;
import unnamed.PuzzleItem;

public class PuzzlesByCategory extends Activity implements PuzzleGridAdapter.ItemClickListener {
    public RecyclerView gridRecyclerView;
    PuzzleGridAdapter gridAdapter;
    boolean alarmStarted=false;
    /**
     * Static, so these flags keep their values across instances; each accepted tap sets
     * interstitialShown, and taps are ignored while it stays true.
     */
    public  static boolean launchingPuzzle,interstitialShown;
    public static boolean categoryLoaded;
    /**
     * Parallel arrays indexed by puzzle position: puzzlePaths feeds the grid adapter, and
     * puzzleAssetPaths gives the asset path sent to PuzzleConfigActivity.
     */
    String[] puzzleAssetPaths,puzzlePaths;
    int selectedPuzzleIndex = 0;
    int selectedCategoryIndex;
    String[] puzzleFilePaths;
    ArrayList<PuzzleItem> puzzleItems = new ArrayList<>();
    boolean pendingRefresh = false;
    String categoryPath,categoryFolder;
    CategoryType categoryType;
    PuzzleCategory selectedCategory;

    GridLayoutManager gridLayoutManager;
    View leftGridView,rightGridView;
    TextView titleText,infoText;
    private ImageView backButton;  // Dugme za navigaciju unazad
    private AdView bannerAd;
    /**
     * Counts accepted taps since the last interstitial and returns to 0 when it reaches 3.
     */
    private int interstitialCount = 0;
    private  InterstitialAd interstitialAd;
    /**
     * The ad shown on every third tap; each time it is used, it is replaced by a new instance that
     * starts loading.
     */
    private  InterstitialAd nextInterstitialAd;
    /**
     * The folder parameter is not used. Loads the selected category's data file, or writes it.
     */
    private void loadCategory(String folder) {

        // Runs first so that UIApplication.pendingCount is settled before buildPuzzleList reads it
        // to decide which items to include.
        updateCounter();
        // buildPuzzleList is called on both paths because it also fills puzzlePaths,
        // puzzleAssetPaths and UIApplication.puzzleList, which the grid and launchPuzzleConfig
        // read.
        if (hasDataFile()) {
            // If loading fails, the code falls through to create a fresh file.
            try {
                ((UIApplication)getApplicationContext()).loadPuzzleStates(getApplicationContext(),((UIApplication)getApplicationContext()).getDataPath(selectedCategory.name),(buildPuzzleList(selectedCategoryIndex)));
                return;
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
        // No saved data yet, or loading it failed: write a fresh data file for this category
        writeDataFile(getApplicationContext(),((UIApplication)getApplicationContext()).getDataPath(selectedCategory.name),(buildPuzzleList(selectedCategoryIndex)));

    }
    /**
     * The close callback launches the chosen puzzle, so the puzzle opens only after the user
     * dismisses the ad.
     */
    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen2));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Oglas je uspesno ucitan
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Greška prilikom učitavanja oglasa
            }
            @Override
            public void onAdClosed() {
                launchPuzzleConfig();
            }
        });
        return interstitial;
    }
    /**
     * Loads interstitialAd. The banner is loaded in onCreate.
     */
    private void loadInterstitial(){
        // Create a new ad request.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();

        // Start loading the ad in the background.
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Built the same way as createInterstitial; onItemClick shows this instance and then replaces
     * it on every third tap.
     */
    private InterstitialAd createNextInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen2));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Oglas je uspesno ucitan
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdClosed() {
                launchPuzzleConfig();
            }
        });
        return interstitial;
    }
    /**
     * When the ad has not finished loading, the puzzle opens at once, so the tap never waits on
     * the ad.
     */
    private void showNextInterstitial() {
        // Then show the ad.
        if (nextInterstitialAd!=null&&nextInterstitialAd.isLoaded())
        nextInterstitialAd.show();
        else
            launchPuzzleConfig();

    }
    /**
     * Needs nextInterstitialAd to have been assigned by createNextInterstitial beforehand.
     */
    private void loadNextInterstitial() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        // Begin loading your interstitial.
        nextInterstitialAd.loadAd(adRequest);
    }
    /**
     * Must run after setContentView because it looks up views, and before the grid is built in
     * onCreate because it loads the category data the adapter uses.
     */
    void initFromIntent() {
        selectedCategoryIndex= getIntent().getIntExtra("selectedCategoryIndex", 0);
        selectedCategory = ((UIApplication)getApplicationContext()).getCategories().get(selectedCategoryIndex);
        categoryPath = selectedCategory.displayPath;
        categoryType = selectedCategory.type;
        categoryFolder = selectedCategory.assetFolder;
        rootLayout = (RelativeLayout)findViewById(R.id.rlRoot);
        leftGridView = findViewById(R.id.leftOfGrid);
        rightGridView = findViewById(R.id.rightOfGrid);
        titleText= (TextView) findViewById(R.id.txtCategoryTitle);
        infoText= (TextView) findViewById(R.id.txtInfo);
        ((UIApplication)getApplicationContext()).applyFont(titleText,true);
        // The first category shows the app name as its title.
        if (selectedCategoryIndex ==0)
            titleText.setText(R.string.app_name);
        SharedPreferences preferences = getSharedPreferences("shared_prefs", MODE_PRIVATE);
        // Defaults to true, so with no stored value the alarm is started.
        alarmStarted= preferences.getBoolean("alarmStarted", true);
        //proveriti da li treba pokrenuti Notifikaciju
        boolean pokreniNotifikacija=false;
        if (alarmStarted)
            pokreniNotifikacija=true;
        else {
            // For a stored version below 18, the alarm also starts while pendingCount is at most
            // maxPuzzleCount - firstLockedIndex - 1; with 40 and 10 that limit is 29.
            int preferenceVersion=preferences.getInt("versionCode",1);
            if (preferenceVersion<18)
                if (UIApplication.pendingCount <= UIApplication.maxPuzzleCount-UIApplication.firstLockedIndex-1)
                    pokreniNotifikacija = true;
        }
        // After starting, the code stores alarmStarted false and versionCode 18, so on later opens
        // neither condition holds and the alarm is not started again from here.
        if (pokreniNotifikacija){
            new NotificationAlarm(this).start();
            alarmStarted=false;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("alarmStarted", alarmStarted);
            editor.putInt("versionCode",18);
            editor.commit();
            editor.apply();
        }
        loadCategory(categoryFolder);
    }

    @Override
    public void onItemClick(int position) {
        selectedPuzzleIndex = position;

        // The state array is indexed by grid position, so it must line up with the list that
        // buildPuzzleList produced.
        PuzzleGameState gameState = ((UIApplication)getApplicationContext()).getPuzzleStates()[selectedPuzzleIndex];
        // Only the free pack opens puzzles from here; taps in other category types do nothing.
        if (selectedCategory.type != CategoryType.FREE_PACK)
            return;
        if (gameState != PuzzleGameState.NONE && gameState != PuzzleGameState.PAUSED && gameState != PuzzleGameState.SOLVED)
            return;
        if (interstitialShown)
            return;
        interstitialShown = true;
        ((UIApplication)getApplicationContext()).playSound(113);

            // Every third puzzle opened shows an interstitial first
            interstitialCount++;
            // Taps one and two launch directly. On the third, the already loaded ad is shown
            // before the field is replaced, and its listener still launches the puzzle when the ad
            // is closed.
            if (interstitialCount==3){
                showNextInterstitial();
                nextInterstitialAd=createNextInterstitial();
                loadNextInterstitial();
                interstitialCount=0;
            }
            else {
                launchPuzzleConfig();
            }

    }

    /**
     * Writes only when the file does not exist yet, as a JSON array holding one {id, puzzle_state}
     * object per puzzle. An existing file is left untouched, and a null path does nothing.
     */
    void writeDataFile(Context context, String dataPath, ArrayList<PuzzleItem> puzzleList) {

        if(dataPath != null) {
            File dataFile = new File(dataPath + "/.data.txt");
            if (!dataFile.exists()) {
                File dataDirectory = new File(dataPath);
                dataDirectory .mkdirs();
                try {
                    dataFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONArray jarray = new JSONArray();
                for (int p = 0; p < puzzleList.size(); p++) {
                    PuzzleItem puzzleItem = puzzleList.get(p);
                    JSONObject row = new JSONObject();
                    try {
                        row.put("id", puzzleItem.id);
                        row.put("puzzle_state", puzzleItem.state);
                        jarray.put(row);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                String data = jarray.toString();

                try {
                    PrintWriter printWriter = new PrintWriter(new File(dataPath  + "/.data.txt"));
                    printWriter.write(data);
                    printWriter.close();
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened for writing, the user sees sdcard_error and no
                    // data is written.
                    Toast.makeText(context, context.getText(R.string.sdcard_error), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Lists the asset files of the category at categoryIndex and returns one PuzzleItem per file,
     * each in state NONE. It also overwrites puzzlePaths and puzzleFilePaths, and when
     * categoryIndex is the selected one it also sets puzzleAssetPaths, this.puzzleItems and
     * UIApplication.puzzleList.
     */
    ArrayList<PuzzleItem> buildPuzzleList(int categoryIndex) {
        String[] files= null;
        ArrayList<PuzzleItem> puzzleItems = new ArrayList<PuzzleItem>();
        PuzzleCategory category = UIApplication.categoryList.get(categoryIndex);
        try {
            files = getAssets().list(category.assetFolder);
            if ((files != null) && (files.length > 0)) {
                puzzlePaths= new String[files.length];
                puzzleFilePaths = new String[files.length];
                if (selectedCategoryIndex  == categoryIndex)
                    puzzleAssetPaths = new String[files.length];
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        for(int i=0; i<files.length; i++) {

            // puzzleFilePaths joins with the platform separator under assetFolder, while
            // puzzlePaths joins with a slash under displayPath.
            puzzleFilePaths[i] = category.assetFolder +File.separatorChar+files[i];
            puzzlePaths[i] = category.displayPath + "/"+files[i];
            if (selectedCategoryIndex  == categoryIndex) {
                if (puzzleAssetPaths!=null)
                    puzzleAssetPaths[i] = category.assetFolder+File.separatorChar+files[i];
            }
            if (categoryIndex == 0) {
                PuzzleItem puzzleItem = new PuzzleItem(i, category, puzzleFilePaths[i], PuzzleGameState.NONE);

                puzzleItems.add(puzzleItem);
            }
            else {
                // Outside category 0, items are skipped while pendingCount is at least half of
                // maxPuzzleCount. pendingCount does not change inside the loop, so either every
                // item is added or none is; with max 40 and pendingCount 20 the list is empty,
                // though the path arrays are still filled.
                if (UIApplication.pendingCount>=UIApplication.maxPuzzleCount/2)
                    continue;
                PuzzleItem puzzleItem = new PuzzleItem(i, category, puzzleFilePaths[i], PuzzleGameState.NONE);
                puzzleItems.add(puzzleItem);
            }
        }
        if (selectedCategoryIndex  == categoryIndex){
            UIApplication.puzzleList = puzzleItems;
            this.puzzleItems =puzzleItems;
        }

        return puzzleItems;
    }

    /**
     * puzzleAssetPaths and puzzleItems are read at the same index, so both must come from the same
     * buildPuzzleList run. The currentPuzzle set here is what PuzzleSolvedActivity reads for its
     * preview, its save and its file name.
     */
    void launchPuzzleConfig() {
        launchingPuzzle = true;

        Intent intent = new Intent(this, PuzzleConfigActivity.class);

        intent.putExtra("puzzleGameLocationInAssetFolder", puzzleAssetPaths[selectedPuzzleIndex ]);
        UIApplication.currentPuzzle = puzzleItems.get(selectedPuzzleIndex );
        startActivity(intent);

    }

    /**
     * The folder and name must match what writeDataFile creates.
     */
    boolean hasDataFile() {
        File dataFile = new File(((UIApplication)getApplicationContext()).getDataPath(selectedCategory.name) + "/.data.txt");
        return dataFile.exists();
    }
    //ova prompenljiva govori da li razno od counter-a trenutno ide ili se zavrsilo
    boolean counterInProgress;
    /**
     * Settles UIApplication.pendingCount. A stored last position is used when both of its values
     * are positive and the second equals maxPuzzleCount; otherwise the "Brojac" preference is
     * used, defaulting to firstLockedIndex. With max 30, a pair of 12,30 gives 12 while 12,40
     * falls back, and the result is saved as text such as "12+30".
     */
    void updateCounter()    {
        counterInProgress=false;
        try {
            counterInProgress=true;
            // A value above maxPuzzleCount - firstLockedIndex + 1 or below firstLockedIndex is
            // first reset from the preference.
            if (UIApplication.pendingCount>UIApplication.maxPuzzleCount-UIApplication.firstLockedIndex+1||UIApplication.pendingCount<UIApplication.firstLockedIndex){
                UIApplication.pendingCount=UIApplication.preferences.getInt("Brojac",UIApplication.firstLockedIndex);
                Log.v("PUZZLE_LOGic","\nSpecijalan slucaj-> probijen neki od uslova");
            }
            int[] pairs = ((UIApplication) getApplicationContext()).loadLastPosition();
            if (pairs[0]>0&&pairs[1]>0&&UIApplication.maxPuzzleCount==pairs[1])
                UIApplication.pendingCount =pairs[0];
            else
                UIApplication.pendingCount=UIApplication.preferences.getInt("Brojac",UIApplication.firstLockedIndex);

            ((UIApplication)getApplicationContext()).saveNotifCounter(String.valueOf(UIApplication.pendingCount)+"+"+UIApplication.maxPuzzleCount);

        } catch (Exception e) {
            // If anything above throws, the preference value is used and the save is tried once
            // more; a second failure is only logged.
            UIApplication.pendingCount=UIApplication.preferences.getInt("Brojac",UIApplication.firstLockedIndex);
            try {
                ((UIApplication)getApplicationContext()).saveNotifCounter(String.valueOf(UIApplication.pendingCount)+"+"+UIApplication.maxPuzzleCount);
            } catch (Exception e1) {
                Log.v("PUZZLE_LOGic","\nVerovatno nema mesta da upise");
            }
        }
    }
    RelativeLayout rootLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzles_by_category);
        categoryLoaded=false;
        initFromIntent();
        backButton=(ImageView)findViewById(R.id.back);
        gridRecyclerView = (RecyclerView) findViewById(R.id.grid_recycler_view);
        // The grid is set up only when the selected category produced at least one puzzle;
        // otherwise gridAdapter stays null here.
        if (UIApplication.puzzleList != null && UIApplication.puzzleList.size() > 0) {
            gridAdapter = new PuzzleGridAdapter(this, puzzlePaths, ((UIApplication)getApplicationContext()).getPuzzleStates(), selectedCategory, this);
            gridRecyclerView.setAdapter(gridAdapter);
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridRecyclerView.setLayoutManager(gridLayoutManager);
            gridRecyclerView.setItemViewCacheSize(20);
            gridRecyclerView.setDrawingCacheEnabled(true);
            gridRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }
        bannerAd= (AdView) findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        // Both interstitials are created and begin loading as soon as the screen opens.
        interstitialAd = createInterstitial();
        loadInterstitial();
        nextInterstitialAd=createNextInterstitial();
        loadNextInterstitial();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingRefresh = false;
        if (rootLayout != null) {
            ((UIApplication)getApplicationContext()).setTiledBackground(rootLayout, false);
        }
        if (gridRecyclerView!=null) {
            // The flag is set when PuzzleSolvedActivity is left with back. The adapter is rebuilt
            // with the current states, the grid scrolls back to the last tapped puzzle, and the
            // flag is cleared so the next resume skips the rebuild.
            if (UIApplication.loading){
                gridAdapter = new PuzzleGridAdapter(this, puzzlePaths, ((UIApplication)getApplicationContext()).getPuzzleStates(), selectedCategory, this);
                gridRecyclerView.setAdapter(null);
                gridRecyclerView.setAdapter(gridAdapter);
                UIApplication.loading=false;
                gridRecyclerView.scrollToPosition(selectedPuzzleIndex);
            }
        }
        return;
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
