/*
 * Holds process-wide state for a jigsaw puzzle app in static fields and offers helpers that
 * activities call on the application object. onCreate must run first: it opens the preferences,
 * records screen metrics and tile sizes, starts background sound loading, reloads categories, sets
 * the puzzle limits and initialises the image loader. Sounds are loaded by loadSounds and played
 * by playSound, which lock on the same class object. Puzzle progress is kept as a JSON array of
 * id/state pairs in a ".data.txt" file that savePuzzleState writes and loadPuzzleStates reads into
 * puzzleList. The file also holds a stack blur, a duration parser and a small "a+b" position file.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.DBManager;
import unnamed.PuzzleCategory;
import unnamed.PuzzleItem;

public class UIApplication extends Application {

    public static String soundOnFlag = "yes";
    public static String musicOnFlag = "yes";
    /**
     * Default only; onCreate replaces it with the integer in the
     * firstIndexOfLockedPuzzleInCategory string resource.
     */
    static int firstLockedIndex = 5;
    static int pendingCount;
    static int tiledBgIndex;
    /**
     * Default only; onCreate sets it to twice the number of asset entries in the first category's
     * folder.
     */
    static int maxPuzzleCount = 20;
    public static long lastUpdateTime;
    public static long savedTime;
    /**
     * Both tile sizes stay 0 until computePieceSizes runs from onCreate.
     */
    public static int smallTileSize;
    public static int largeTileSize;
    /**
     * Set in onCreate from the screen diagonal: 90dp on screens of 6 inches or more, 50dp
     * otherwise, converted to pixels.
     */
    public static int thumbnailSize;
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public static double screenDiagonal;
    public static int selectedCategory = 0;
    /**
     * Both are null until onCreate assigns them, so updateSoundButton and setTiledBackground must
     * not run earlier.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor prefsEditor;
    /**
     * The two channel volumes are the music stream's current level over its maximum, filled by
     * loadSounds.
     */
    public static float scale = 1.0f, leftVolume, rightVolume,
            streamVolume, maxStreamVolume;
    public static int offsetIndex = 0, selectedIndex;
    /**
     * Points at whichever slot of the blur's ring of colour triples the current pass is reading or
     * overwriting.
     */
    private int[] rgbBuffer;
    private int verticalStackPointer;
    public static SoundPool soundPool;
    public static AudioManager audioManager;
    /**
     * Maps the app's own sound keys to the ids SoundPool returned from load; playSound looks keys
     * up here.
     */
    public static HashMap<Integer, Integer> soundIds;
    public static int soundPriority = 1;
    public static ArrayList<PuzzleCategory> categoryList = new ArrayList<PuzzleCategory>();
    public static PuzzleItem currentPuzzle;
    public static Bitmap previewBitmap;
    /**
     * Replaced wholesale by loadPuzzleStates; getPuzzleStates and the rebuild branch of
     * savePuzzleState read it in list order.
     */
    public static ArrayList<PuzzleItem> puzzleList = new ArrayList<PuzzleItem>();
    public static boolean loading = false;

    Typeface typeface;
    final String fontFileName = "GROBOLD.ttf";
    /**
     * Replaced in onCreate by "." plus the package name plus "_nc.dat"; saveNotifCounter and
     * loadLastPosition use the same name.
     */
    String notifFileName = ".notif_counter.dat";
    String downloadDir = "download";
    public static long lastPlayTime;
    final String prefsDirName = "shared_prefs";
    public static Bitmap backgroundBitmap;
    /**
     * Gates playSound and is written to preferences by updateSoundButton, which only reads it and
     * never changes it.
     */
    boolean soundEnabled = true;
    private int column;
    private int outGreen;
    private int inBlue;
    private int currentPixel;
    private int inGreen;
    private int inRed;
    private int sumBlue;
    private int sumGreen;
    private int sumRed;
    private int outBlue;
    private int outRed;
    /**
     * Holds the copy made by the last blurBitmap call; that copy is blurred in place and returned.
     */
    Bitmap workingBitmap;
    private int weight;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 1.5, 15dp gives 22.5
     * + 0.5 = 23.
     */
    public static int dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * metrics.density;
        return (int) (px + 0.5f);
    }

    /**
     * Both sizes scale with screen width by fixed ratios and truncate by integer division: at 1080
     * pixels wide, small is 1080*326/676 = 520 and large is 1080*328/676 = 524.
     */
    public static void computePieceSizes(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        smallTileSize = (dm.widthPixels * 326) / 676;
        largeTileSize = (dm.widthPixels * 328) / 676;
    }

    /**
     * Static synchronized, so it holds the lock on UIApplication.class that playSound also takes,
     * and a play call waits until every load has been queued.
     */
    public static synchronized void loadSounds(Context context) {
        audioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // A max of one stream means a new sound cuts off any sound still playing from this pool.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds = new HashMap<Integer, Integer>();
        soundIds.put(111,
                soundPool.load(context, R.raw.bgd_change, 1));
        soundIds.put(112,
                soundPool.load(context, R.raw.button_click, 1));
        soundIds.put(113,
                soundPool.load(context, R.raw.category_clicked, 1));
        soundIds.put(114,
                soundPool.load(context, R.raw.locked, 1));
        soundIds.put(115,
                soundPool.load(context, R.raw.game_activated, 1));
        soundIds.put(116,
                soundPool.load(context, R.raw.pause, 1));
        soundIds.put(117,
                soundPool.load(context, R.raw.piece_snapped2, 1));
        soundIds.put(119,
                soundPool.load(context, R.raw.puzzle_solved, 1));
        soundIds.put(121,
                soundPool.load(context, R.raw.sound_activated1, 1));
        soundIds.put(120,
                soundPool.load(context, R.raw.notif_sound, 1));
        soundIds.put(122,
                soundPool.load(context, R.raw.blur, 1));
        // Both values are floats, so the ratio is a fractional volume: a level of 9 out of 15
        // plays at 0.6 on each channel.
        streamVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        maxStreamVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        leftVolume = (streamVolume / maxStreamVolume);
        rightVolume = (streamVolume / maxStreamVolume);
    }

    /**
     * Divides both pixel sizes by densityDpi and takes the hypotenuse: 1080x1920 at 480 dpi gives
     * 2.25 by 4 inches, about 4.59 inches diagonally.
     */
    double screenDiagonalInches() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        int mHeightPixels = dm.heightPixels;
        int densityDpi = dm.densityDpi;
        double mWidthInches = mWidthPixels / (double) densityDpi;
        double mHeightInches = mHeightPixels / (double) densityDpi;
        double mDiagonalInches = Math
                .sqrt((mWidthInches * mWidthInches)
                        + (mHeightInches * mHeightInches));
        return mDiagonalInches;
    }

    // Parses "mm:ss" or "hh:mm:ss" into milliseconds.
    public long parseDurationMillis(String input) {
        // Each part is parsed as a double and truncated, so "1:02:03" gives 3723000 and "05:30"
        // gives 330000; a fraction such as "1.9" counts as 1, and a non-numeric part throws
        // NumberFormatException.
        if (input == null)
            return 0;
        String[] values = input.split(":");
        long result = 0;
        if (values.length == 3) {
            result += Double.valueOf(Double.parseDouble(values[0].trim()))
                    .longValue()
                    * 60
                    * 60
                    * 1000
                    + Double.valueOf(Double.parseDouble(values[1].trim()))
                    .longValue()
                    * 60
                    * 1000
                    + Double.valueOf(Double.parseDouble(values[2].trim()))
                    .longValue()
                    * 1000;
        } else if (values.length == 2) {
            result += Double.valueOf(Double.parseDouble(values[0].trim()))
                    .longValue()
                    * 60
                    * 1000
                    + Double.valueOf(Double.parseDouble(values[1].trim()))
                    .longValue()
                    * 1000;
        } else
            return 0; // invalid string

        return result;
    }

    // Stack blur: a horizontal pass into r/g/b, then a vertical pass back into the pixels.
    public Bitmap blurBitmap(Bitmap sentBitmap, int radius) {

        // The copy is taken before the radius check, so a radius below 1 returns null and the copy
        // is discarded; the caller's bitmap is never written.
        workingBitmap = sentBitmap.copy(sentBitmap.getConfig(), true);

        if (radius < 1) {
            return (null);
        }

        int w = workingBitmap.getWidth();
        int h = workingBitmap.getHeight();
        int wh = w * h;
        int[] pix = new int[wh];
        Log.e("pix", w + " " + h + " " + pix.length);
        workingBitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        // The window covers the pixel itself and radius neighbours on each side, for example 5
        // pixels at radius 2.
        int div = radius + radius + 1;

        int r[] = new int[wh];
        int g[] = new int[wh];
        int b[] = new int[wh];
        int vmin[] = new int[Math.max(w, h)];

        // divsum is (radius+1) squared, the total of the triangular weights: at radius 2 the
        // weights 1,2,3,2,1 add to 9, and dv maps any weighted sum up to 255*9 straight to its
        // average by table lookup instead of dividing.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        int dv[] = new int[256 * divsum];
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }

        // A ring buffer of the div colour triples currently in the window; stackPointer marks its
        // centre.
        int[][] stack = new int[div][3];

        int r1 = radius + 1;

        int yi = 0;
        int yw = 0;

        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;

            for (int i = -radius; i <= radius; i++) {

                // Indices left of the row start are clamped to column 0, so edge pixels are
                // repeated to fill the window.
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                // Triangular weight: radius+1 at the centre, falling by one per step to 1 at the
                // window ends.
                int rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // Left-half and centre entries go to the out sums, right-half entries to the in
                // sums; the slide below moves values from in to out as the window advances.
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackPointer = radius;

            for (int x = 0; x < w; x++) {

                // The current weighted sums are written first, then the window is slid one pixel
                // so the sums are ready for x+1.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                // Adding div before the modulo keeps the index non-negative; this slot holds the
                // leftmost entry, which leaves the window and is reused for the new right pixel.
                rgbBuffer = stack[(stackPointer - radius + div) % div];

                routsum -= rgbBuffer[0];
                goutsum -= rgbBuffer[1];
                boutsum -= rgbBuffer[2];

                // Right-edge indices are computed only on the first row and reused for every later
                // row, clamped to the last column.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                currentPixel = pix[yw + vmin[x]];

                rgbBuffer[0] = (currentPixel & 0xff0000) >> 16;
                rgbBuffer[1] = (currentPixel & 0x00ff00) >> 8;
                rgbBuffer[2] = (currentPixel & 0x0000ff);

                rinsum += rgbBuffer[0];
                ginsum += rgbBuffer[1];
                binsum += rgbBuffer[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                // Advances the centre; the triple now at the centre moves from the incoming half
                // to the outgoing half.
                stackPointer = (stackPointer + 1) % div;
                rgbBuffer = stack[(stackPointer) % div];

                routsum += rgbBuffer[0];
                goutsum += rgbBuffer[1];
                boutsum += rgbBuffer[2];

                rinsum -= rgbBuffer[0];
                ginsum -= rgbBuffer[1];
                binsum -= rgbBuffer[2];

                yi++;
            }
            yw += w;
        }

        // Column pass over the horizontally blurred r, g and b arrays, keeping its running sums in
        // instance fields and writing results back into pix.
        for (column = 0; column < w; column++) {
            sumBlue = 0;
            sumGreen = 0;
            sumRed = 0;
            outBlue = 0;
            outGreen = 0;
            outRed = 0;
            inBlue = 0;
            inGreen = 0;
            inRed = 0;
            // yp starts radius rows above the top; Math.max clamps those rows to row 0 so the top
            // edge is repeated.
            int yp = -radius * w;
            for (int i = -radius; i <= radius; ++i) {
                yi = Math.max(0, yp) + column;
                rgbBuffer = stack[i + radius];
                rgbBuffer[0] = r[yi];
                rgbBuffer[1] = g[yi];
                rgbBuffer[2] = b[yi];
                weight = r1 - Math.abs(i);
                sumRed += (r[yi]) * weight;
                sumGreen += (g[yi]) * weight;
                sumBlue += (b[yi]) * weight;
                if (i > 0) {
                    inRed += rgbBuffer[0];
                    inGreen += rgbBuffer[1];
                    inBlue += rgbBuffer[2];
                } else {
                    outRed += rgbBuffer[0];
                    outGreen += rgbBuffer[1];
                    outBlue += rgbBuffer[2];
                }
                // Stops advancing once the row index reaches the last row, so on short images the
                // bottom row fills the rest of the window.
                if (i < hm) {
                    yp += w;
                }
            }
            yi = column;
            verticalStackPointer = radius;
            for (int i = 0; i < h; ++i) {
                // Keeps each pixel's original alpha and replaces only the three colour channels.
                pix[yi] = (pix[yi] & 0xFF000000) | (dv[sumRed] << 16)
                        | (dv[sumGreen] << 8) | dv[sumBlue];
                sumRed -= outRed;
                sumGreen -= outGreen;
                sumBlue -= outBlue;
                rgbBuffer = stack[(verticalStackPointer - radius + div) % div];
                outRed -= rgbBuffer[0];
                outGreen -= rgbBuffer[1];
                outBlue -= rgbBuffer[2];

                if (column == 0) {
                    // On the first column the look-ahead rows are stored as row offsets (row times
                    // width), clamped to the last row, and reused for every column; vmin is sized
                    // for the larger of width and height so both passes fit.
                    vmin[i] = Math.min(i + r1, hm) * w;
                }

                currentPixel = column + vmin[i];

                rgbBuffer[0] = r[currentPixel];
                rgbBuffer[1] = g[currentPixel];
                rgbBuffer[2] = b[currentPixel];

                inRed += rgbBuffer[0];
                inGreen += rgbBuffer[1];
                inBlue += rgbBuffer[2];

                sumRed += inRed;
                sumGreen += inGreen;
                sumBlue += inBlue;

                verticalStackPointer = (verticalStackPointer + 1) % div;
                rgbBuffer = stack[verticalStackPointer];

                outRed += rgbBuffer[0];
                outGreen += rgbBuffer[1];
                outBlue += rgbBuffer[2];

                inRed -= rgbBuffer[0];
                inGreen -= rgbBuffer[1];
                inBlue -= rgbBuffer[2];

                yi += w;
            }

        }
        Log.e("pix", w + " " + h + " " + pix.length);
        // Writes the blurred pixels into the mutable copy, not the bitmap passed in.
        workingBitmap.setPixels(pix, 0, w, 0, 0, w, h);

        return (workingBitmap);
    }

    /**
     * Builds "<files dir>/<sourceType>/<categoryType>/" with a trailing slash, which
     * loadPuzzleStates needs since it appends the file name directly.
     */
    public String getCategoryPath(String sourceType, int categoryType) {
        return getFilesDir().getAbsolutePath() + "/" + sourceType + "/"
                + categoryType + "/";

    }

    /**
     * The preference key is "isoundOn"; commit writes synchronously on the calling thread.
     */
    void updateSoundButton(ImageView imgView) {
        imgView.setImageResource(soundEnabled ? R.drawable.btn_soundon_selector
                : R.drawable.btn_soundoff_selector);

        prefsEditor.putBoolean("isoundOn", soundEnabled);
        prefsEditor.commit();
    }

    public void playSound(int which) {
        // soundPool is filled on a background task started in onCreate: a call waits while that
        // task loads, and plays nothing before it has started.
        synchronized (UIApplication.class) {
            // which must be a key registered in loadSounds; an unknown key gives null, and
            // unboxing it throws.
            if (soundEnabled && soundPool != null)
                soundPool.play(soundIds.get(which), leftVolume, rightVolume,
                        soundPriority, 0, 1f);
        }
    }

    /**
     * path is a directory without a trailing slash, since "/.data.txt" is appended here; a null
     * path does nothing.
     */
    public void savePuzzleState(Context ctx, String path, int id, PuzzleGameState newState) throws JSONException {
        int index = 0;
        if (path == null) {
            return;
        }
        // If the file exists, only the matching entries are updated and the file is rewritten; the
        // rebuild below runs only when it is missing or cannot be rewritten.
        File f = new File(path + "/.data.txt");
        if (f.exists()) {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(f));
            } catch (IOException e) {
            }
            String line = "";
            if (reader != null) {
                while (true) {
                    try {
                        line = reader.readLine();
                        if (line == null)
                            break;
                        builder.append(line);
                    } catch (IOException e) {
                        break;
                    }
                }
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            JSONArray jsonArray;
            try {
                JSONTokener tokener = new JSONTokener(builder.toString());
                // The file must hold a top-level JSON array; an empty or unparsable text raises
                // JSONException, handled below.
                jsonArray = (JSONArray) tokener.nextValue();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    int entryId = jsonObj.optInt("id");
                    jsonObj.optString("puzzle_state");
                    // Every entry whose id matches is updated, so duplicate ids all get the new
                    // state.
                    if (newState != null
                            && entryId == id) {
                        try {
                            jsonObj.put("puzzle_state", newState);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // With a null newState the file is parsed but left unchanged.
                if (newState != null) {
                    String jsonData = jsonArray.toString();
                    PrintWriter out = new PrintWriter(new File(path + "/.data.txt"));
                    out.write(jsonData);
                    out.close();
                }
                return;
            } catch (JSONException e) {
                // an unopenable file leaves nothing to parse; that error reaches the caller as is
                if (reader == null)
                    throw e;
                throw new RuntimeException(e);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // no usable data file: write the states of all known puzzles
        new File(path).mkdirs();
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The id and newState arguments play no part here: the file records the id and state of
        // each entry in puzzleList as it stands, and an empty list writes "[]".
        JSONArray jArr = new JSONArray();
        while (index < puzzleList.size()) {
            PuzzleItem piece = puzzleList.get(index);
            JSONObject object = new JSONObject();
            try {
                object.put("id", piece.id);
                object.put("puzzle_state", piece.state);
                jArr.put(object);
                index++;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        String data = jArr.toString();
        try {
            PrintWriter out = new PrintWriter(new File(path + "/.data.txt"));
            out.write(data);
            out.close();
        } catch (FileNotFoundException e) {
            // A failed write is reported only to the user; the method returns normally.
            Toast.makeText(ctx, ctx.getText(R.string.sdcard_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * path must end with a separator such as the one getDataPath or getCategoryPath adds, because
     * ".data.txt" is appended without one.
     */
    @SuppressLint("UseSparseArrays")
    public void loadPuzzleStates(Context ctx, String path, ArrayList<PuzzleItem> list)
            throws JSONException {
        File f = new File(path + ".data.txt");
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(f));
        } catch (IOException e) {

        }
        String line = "";
        if (reader != null) {
            while (true) {
                try {
                    line = reader.readLine();
                    if (line == null)
                        break;
                    builder.append(line);
                } catch (IOException e) {
                    break;
                }
            }
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
        try {
            JSONTokener tokener = new JSONTokener(builder.toString());
            JSONArray jsonArray = (JSONArray) tokener.nextValue();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.optJSONObject(i);
                int entryId = jsonObj.optInt("id");
                String state = jsonObj.optString("puzzle_state");
                // An entry is applied only when its id equals its position in the array: the
                // object at index 3 must carry id 3 to set list.get(3). The list must have at
                // least as many items as such entries, and the stored state must name a
                // PuzzleGameState constant or valueOf throws.
                if (entryId == i) {
                    list.get(i).state = PuzzleGameState
                            .valueOf(state);
                }
            }
            // The caller's list becomes the shared puzzleList itself, so later changes to either
            // are seen by both.
            UIApplication.puzzleList = list;
        } catch (JSONException e) {
            // an unopenable file leaves nothing to parse; that error reaches the caller as is
            if (reader == null)
                throw e;
            throw new RuntimeException(e);
        }
    }

    /**
     * With isSave the saved index steps 0, 1, 2, 0; any other stored value falls through to the
     * third background when isSave is false.
     */
    void setTiledBackground(RelativeLayout rootView, boolean isSave) {
        tiledBgIndex = preferences.getInt("indexOfTiledBgd", 0);
        if (isSave) {
            tiledBgIndex++;
            tiledBgIndex %= 3;
        }
        if (tiledBgIndex == 0) {
            rootView.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bg1));
        } else if (tiledBgIndex == 1) {
            rootView.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bg2));
        } else {
            rootView.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bg3));
        }
        // The index is written back on every call, including the one that only shows the current
        // background.
        prefsEditor.putInt("indexOfTiledBgd", tiledBgIndex);
        prefsEditor.commit();
    }

    public void applyFont(TextView textView, boolean useShadow) {
        String language = getResources().getConfiguration().locale
                .getDisplayName();

        // Uses the two-letter language code of the default locale; the eight codes listed get the
        // system default typeface because they use the platform font instead of the bundled one.
        language = Locale.getDefault().getLanguage();

        if (language.equalsIgnoreCase("pt")
                || language.equalsIgnoreCase("ar")
                || language.equalsIgnoreCase("el")
                || language.equalsIgnoreCase("hi")
                || language.equalsIgnoreCase("ja")
                || language.equalsIgnoreCase("ko")
                || language.equalsIgnoreCase("ru")
                || language.equalsIgnoreCase("th"))
            typeface = Typeface.DEFAULT;
        else
            typeface = Typeface.createFromAsset(getAssets(), fontFileName);
        // For other languages the bundled asset font is loaded anew on each call.
        textView.setTypeface(typeface);
        // A near-zero blur radius gives a hard black shadow offset 3 pixels left and 3 down.
        if (useShadow)
            textView.setShadowLayer(0.01f, -3f, 3f, Color.BLACK);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs right after super so classes in secondary dex files can be loaded
        // before onCreate uses them.
        super.attachBaseContext(base);
        MultiDex.install(this);

    }

    /**
     * Moves the sound loading in loadSounds off the main thread; calls to playSound in the
     * meantime wait on the shared lock or play nothing.
     */
    class SoundLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            loadSounds(getApplicationContext());
            return null;
        }
    }

    /**
     * Returns "<files dir>/<sourceType>/" with a trailing slash, suited to loadPuzzleStates.
     */
    public String getDataPath(String sourceType) {
        return getFilesDir().getAbsolutePath() + "/" + sourceType + "/";

    }

    /**
     * Returns the shared static list itself, so changes by the caller affect every other reader.
     */
    public ArrayList<PuzzleCategory> getCategories() {
        return categoryList;
    }

    /**
     * Overwrites "<files dir>/data/<notifFileName>" with data and a line break; failures are only
     * printed. loadLastPosition reads the same file back.
     */
    public void saveNotifCounter(String data) {
        File file = new File(getFilesDir(), "data");

        file.mkdirs();
        FileOutputStream outstream = null;
        try {

            outstream = new FileOutputStream(new File(file, notifFileName));
            PrintWriter pw = new PrintWriter(outstream);
            pw.println(data);
            pw.flush();
            pw.close();
            outstream.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A snapshot in puzzleList order; later state changes in the list do not reach the returned
     * array.
     */
    public PuzzleGameState[] getPuzzleStates() {
        PuzzleGameState[] dataSet = new PuzzleGameState[puzzleList.size()];
        for (int i = 0; i < puzzleList.size(); i++)
            dataSet[i] = puzzleList.get(i).state;
        return dataSet;
    }

    /**
     * Lines are joined without separators, so the line break written by saveNotifCounter
     * disappears; a missing file gives {-1, -1}.
     */
    public int[] loadLastPosition() {
        File file = new File(new File(getFilesDir(), "data"), notifFileName);
        InputStream instream = null;
        try {
            instream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (instream == null)
            return new int[]{-1, -1};
        String line = "";
        String data = "";
        InputStreamReader inputreader = new InputStreamReader(instream);
        BufferedReader buffreader = new BufferedReader(inputreader, 8192);
        while (true) {
            try {
                line = buffreader.readLine();
                if (line == null)
                    break;
                Log.v("PUZZLE_LOGic", "\n    " + line);
                data += line;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        try {
            inputreader.close();
            instream.close();
            buffreader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.v("PUZZLE_LOGic", "\n\nThat is all");
        // "3+7" gives {3, 7}; anything not splitting into exactly two parts, such as "3+" or "",
        // or a non-integer part, gives {-1, -1}.
        String[] result = data.split("\\+");
        int position[] = new int[]{-1, -1};
        if (result != null && result.length == 2) {
            try {
                position = new int[]{Integer.parseInt(result[0]),
                        Integer.parseInt(result[1])};
            } catch (Exception e) {
                return position;
            }
            return position;
        } else
            return position;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both names are derived from the package name, so installs with different package names
        // keep separate files.
        downloadDir = getPackageName();
        notifFileName = "." + getPackageName() + "_nc.dat";
        // The preferences and editor must be set before anything else, since the helpers that save
        // settings use them directly.
        preferences = getSharedPreferences(prefsDirName,
                MODE_PRIVATE);
        prefsEditor = preferences.edit();
        DisplayMetrics metrics = getResources()
                .getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = metrics.density;
        screenDiagonal = screenDiagonalInches();
        // The diagonal from screenDiagonalInches picks the thumbnail size; exactly 6 inches counts
        // as a large screen.
        if (screenDiagonal >= 6) {
            thumbnailSize = dpToPx(90, getApplicationContext());
        } else
            thumbnailSize = dpToPx(50, getApplicationContext());
        // Runs asynchronously, so sounds may not be ready when the first activity starts.
        new SoundLoadTask().execute();
        computePieceSizes(getBaseContext());
        new DBManager(this).reloadCategories();
        String[] paths = null;
        try {
            // Requires at least one category in categoryList after reloadCategories; the asset
            // folder of the first one sets the puzzle count.
            paths = getAssets().list(
                    categoryList.get(0).assetFolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The string resource must hold a plain integer or parseInt throws during startup.
        firstLockedIndex = Integer.parseInt(getString(R.string.firstIndexOfLockedPuzzleInCategory));
        // Two puzzles are counted per asset entry: a folder listing 10 entries gives a limit of
        // 20.
        maxPuzzleCount = paths.length * 2;
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                this);
        // Loader threads run at priority 3, below the normal priority of 5, so image decoding
        // yields to the UI.
        builder.threadPriority(3);
        // Keeps at most one decoded size of each image in memory, dropping the old one when
        // another size is loaded.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // The disk cache is capped at 52428800 bytes, which is 50 x 1024 x 1024, with files named
        // by the MD5 of their URI.
        builder.diskCacheSize(52428800);
        // LIFO serves the most recently requested image first, so the images just requested load
        // ahead of older requests still queued.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();
        ImageLoaderConfiguration config = builder.build();
        // ImageLoader is a singleton and must be initialised once before any image is displayed.
        ImageLoader.getInstance().init(config);
    }

}
