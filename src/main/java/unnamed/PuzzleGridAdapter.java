/*
 * Feeds a RecyclerView grid of puzzle thumbnails for one category and starts loading a Google
 * Mobile Ads interstitial when constructed. The constructor lists the category's asset folder for
 * image names. onCreateViewHolder inflates puzzle tiles, and onBindViewHolder maps each adapter
 * position to a puzzle index through adjustPosition, sizes the tile, styles it from that puzzle's
 * saved state and loads its image. When adsEnabled is on, getItemViewType marks some positions as
 * ad slots, and adjustPosition subtracts them so puzzle indexes stay contiguous. Clicks report the
 * mapped puzzle index through ItemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.EvmeRa.cute.cats.jigsaw.puzzle.R;
import com.EvmeRa.cute.cats.jigsaw.puzzle.UIApplication;
import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;

public class PuzzleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    DisplayImageOptions imageOptions;
    PuzzleGameState[] puzzleStates;
    /**
     * Ad slots only change the layout while this is true; it starts false, so by default every
     * position is a puzzle tile.
     */
    boolean adsEnabled = false;
    /**
     * First adapter position at which ad slots may appear.
     */
    int adInterval;
    PuzzleCategory category;
    String[] imagePaths;
    private int itemCount;
    private Activity activity;
    private ItemClickListener itemClickListener;
    /**
     * Grid width used to place ad slots; it must be nonzero whenever adsEnabled is true, because
     * both getItemViewType and adjustPosition use it as a modulus or divisor.
     */
    int columnCount;
    private int rowCount;
    private InterstitialAd interstitialAd;

    public PuzzleGridAdapter(Activity activity, String[] puzzlePaths, PuzzleGameState[] puzzleStates, PuzzleCategory category, ItemClickListener clickListener)
    {
        this.activity = activity;
        this.itemClickListener = clickListener;
        // The item count comes from puzzlePaths, while names are indexed in imagePaths and states
        // in puzzleStates, so both arrays need at least as many entries as the largest mapped
        // index.
        this.itemCount = puzzlePaths.length;
        this.category = category;
        this.puzzleStates = puzzleStates;
        // The launcher icon shows while an image loads, results are cached in memory and on disk,
        // and RGB_565 decodes at 2 bytes per pixel instead of 4.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Lists the puzzle images from the assets folder named by the category.
        AssetManager assetManager = activity.getAssets();
        imagePaths = null;
        try
        {
            // If listing throws, imagePaths stays null. Names are listed from assetFolder but
            // loaded later under displayFolder, so both folders need files with the same names.
            imagePaths = assetManager.list(category.assetFolder);
        }
        catch (IOException e)
        {
        }


        // The interstitial is created and its first load starts as soon as the adapter is built.
        interstitialAd = createInterstitialAd();
        loadAdRequest();
    }

    private InterstitialAd createInterstitialAd()
    {
        InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.interstitial_full_screen1));
        // Every callback is empty, so load results, failures and closing have no effect on the
        // grid.
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdLoaded()
            {
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
        });

        return interstitial;
    }

    private void loadAdRequest()
    {
        AdRequest adRequest = new AdRequest.Builder().addKeyword("android_studio:ad_template").build();

        interstitialAd.loadAd(adRequest);
    }

    // Maps an adapter position to a puzzle index, skipping the ad slots before it.
    public int adjustPosition(int position)
    {
        // For example, with columnCount 3 and adInterval 3, position 7 becomes 7 - 7/3 = 5, while
        // position 3 is left unchanged because the test is strictly greater.
        if (adsEnabled && position > adInterval)
        {
            position = position - position / columnCount;
        }

        return position;
    }

    @Override
    public int getItemCount()
    {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 1 marks an ad slot: with adInterval 3 and columnCount 3, positions 3, 6, 9 and so
        // on qualify, while 4 and 5 stay type 0.
        if (position >= adInterval && adsEnabled && position % columnCount == 0)
        {
            return 1;
        }
        else
        {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        if (holder.getItemViewType() == 0)
        {
            PuzzleViewHolder puzzleHolder = (PuzzleViewHolder) holder;

            // Later array lookups and the click callback use this mapped index, not the raw
            // adapter position.
            int i = adjustPosition(position);

            // The holder gets the large square tile size, and the preview and the lock layer get
            // the small square size.
            puzzleHolder.previewHolder.setLayoutParams(new RelativeLayout.LayoutParams(UIApplication.largeTileSize, UIApplication.largeTileSize));
            puzzleHolder.previewImage.setLayoutParams(new RelativeLayout.LayoutParams(UIApplication.smallTileSize, UIApplication.smallTileSize));
            puzzleHolder.lockedLayer.setLayoutParams(new RelativeLayout.LayoutParams(UIApplication.smallTileSize, UIApplication.smallTileSize));

            // The lock overlay is reset on every bind, because holders are recycled and may still
            // carry a previous item's alpha.
            ViewAlphaHelper.setAlpha(puzzleHolder.lockedText, 0.0f);
            ViewAlphaHelper.setAlpha(puzzleHolder.lockedLayer, 0.0f);

            // States other than the four checked here leave the background and state icon as the
            // recycled holder last had them.
            if (puzzleStates[i] == PuzzleGameState.PAUSED)
            {
                puzzleHolder.previewImage.setBackgroundColor(activity.getResources().getColor(R.color.puzzle_grid_item_paused));
                puzzleHolder.stateImage.setVisibility(View.VISIBLE);
                puzzleHolder.stateImage.setImageResource(R.drawable.puzzlepaused);
                ViewAlphaHelper.setAlpha(puzzleHolder.lockedLayer, 0.0f);
            }
            else if (puzzleStates[i] == PuzzleGameState.SOLVED)
            {
                puzzleHolder.previewImage.setBackgroundColor(activity.getResources().getColor(R.color.puzzle_grid_item_solved));
                puzzleHolder.stateImage.setVisibility(View.VISIBLE);
                puzzleHolder.stateImage.setImageResource(R.drawable.puzzlesolved);
                ViewAlphaHelper.setAlpha(puzzleHolder.lockedLayer, 0.0f);
            }
            else if (puzzleStates[i] == PuzzleGameState.NONE || puzzleStates[i] == PuzzleGameState.VIDEO_WATCHED)
            {
                puzzleHolder.previewImage.setBackgroundColor(Color.WHITE);
                puzzleHolder.stateImage.setVisibility(View.INVISIBLE);
                ViewAlphaHelper.setAlpha(puzzleHolder.lockedLayer, 0.0f);
            }

            try
            {
                ImageLoader.getInstance().displayImage("assets://" + category.displayFolder + "/" + imagePaths[i], puzzleHolder.previewImage, imageOptions);
            }
            catch (Exception e)
            {
                ImageLoader.getInstance().displayImage("assets://" + category.displayFolder + "/" + imagePaths[i], puzzleHolder.previewImage, imageOptions);
            }
            // Passes the mapped puzzle index and replaces any click listener left on the view from
            // an earlier bind.
            puzzleHolder.bindClick(this.itemClickListener, i);
        }
        else
        {
            int rowPosition = position % rowCount;
            new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Inflating with a null parent ignores the layout root's own layout params, which
                // is why onBindViewHolder sets tile sizes explicitly.
                View puzzleView = inflater.inflate(R.layout.puzzle_grid_item, null);
                return new PuzzleViewHolder(puzzleView);
        }
        return null;
    }

    /**
     * Looks up the tile's child views once per inflated view, so binding doesn't repeat
     * findViewById.
     */
    public class PuzzleViewHolder extends RecyclerView.ViewHolder
    {
        ImageView previewImage, stateImage;
        RelativeLayout previewHolder;
        ImageView lockedLayer;
        TextView lockedText;

        public PuzzleViewHolder(View itemView)
        {
            super(itemView);
            previewHolder = (RelativeLayout) itemView.findViewById(R.id.rlCategoryPreviewHolder);
            previewImage = (ImageView) itemView.findViewById(R.id.puzzlePreview);
            stateImage = (ImageView) itemView.findViewById(R.id.puzzleState);
            lockedLayer = (ImageView) itemView.findViewById(R.id.puzzleLockedLeyer);
            lockedText = (TextView) itemView.findViewById(R.id.txtPuzzleLocked);
        }

        public void bindClick(final ItemClickListener listener, final int pos)
        {
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onItemClick(pos);
                }
            });
        }
    }

    /**
     * Receives the puzzle index the tapped tile was bound with.
     */
    public interface ItemClickListener
    {
        void onItemClick(int position);
    }
}
