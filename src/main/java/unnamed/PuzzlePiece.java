/*
 * Models one jigsaw piece: its bitmap and translucent shadow copy, its top-left position, four
 * neighbor links and the PieceGroup it moves with. The edge tests check whether a point lies
 * within half a tile of where a neighbor belongs, given that adjacent bitmaps overlap by
 * 2*tileSize. snapToNeighbor and alignToNeighbor then pass the remaining offset to the group's
 * alignBy and merge the two groups. A static counter gives each piece a serial number, and
 * compareTo orders pieces by it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.EvmeRa.cute.cats.jigsaw.puzzle.modelview.PuzzleView;

/**
 A jigsaw puzzle piece that can be moved and joined to its neighbors.

 */
@SuppressLint("NewApi")
public class PuzzlePiece implements Comparable {

    /**
     * The bitmap passed to the constructor; the shadow is built from it.
     */
    public Bitmap originalBitmap;

    public Bitmap shadowBitmap;


    /**
     * Shared by every piece; snapToNeighbor notifies it after each merge when it is set.
     */
    public static ChangeListener listener;

    public Bitmap bitmap;

    /**
     * Created in the constructor with this piece added to it; snapping and aligning call alignBy
     * and merge on it.
     */
    public PieceGroup mover;
    private ImageView imageView;

    public Bitmap createShadow(Bitmap bitmap) {
        Paint backPaint = new Paint();
        backPaint.setStyle(Paint.Style.FILL);
        // setAlpha(80) then replaces this color's alpha, so the fill, like the bitmap drawn over
        // it, uses alpha 80 of 255.
        backPaint.setColor(0x8800DD11);
        backPaint.setAlpha(80);
        Bitmap btemp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(btemp);
        RectF rect = new RectF(0, 0, btemp.getWidth(), btemp.getHeight());

        canvas.drawRect(rect, backPaint);

        Paint paint = new Paint();
        paint.setAlpha(80);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap,0,0,paint);
        return btemp;
    }
    /**
     The constructor.

     @param context The Android Context.
     @param bitmap The puzzle piece image.
     @param tileSize The height and width of a unit square, in pixels.
     */
    public PuzzlePiece(Context context, Bitmap bitmap, int tileSize) {
        // bitmap and originalBitmap start as the same object. tileSize keeps this value because
        // field initializers, including tileSize = 0 below, run before the constructor body.
        this.originalBitmap = bitmap;

        this.bitmap = bitmap;

        this.tileSize = tileSize;

        this.mover = new PieceGroup(this);
        mover.add(this);

        imageView = new ImageView(context);
        imageView.setImageBitmap(this.bitmap);

        this.shadowBitmap = createShadow(this.originalBitmap);
    }

    private int posX = 0;
    private int posY = 0;

    public void setPosX(int x) { this.posX = x; }
    public int getPosX() { return posX; }

    public void setPosY(int y) { this.posY = y; }
    public int getPosY() { return posY; }

    public int getBitmapHeight() { return bitmap.getHeight(); }
    public int getBitmapWidth() { return bitmap.getWidth(); }

    private int rotation = 0;

    public int getRotation() { return rotation; }

    /**
     * Passes this piece's top-left corner to the top neighbor's window test, and returns false
     * when there is no top neighbor.
     */
    public boolean checkTopNeighbor() {
        if (topNeighbor == null) return false;
        return topNeighbor.isOnTopEdge(posX, posY);
    }

    /**
     * Passes this piece's bottom-left corner.
     */
    public boolean checkBottomNeighbor() {
        if (bottomNeighbor == null) return false;
        return bottomNeighbor.isOnBottomEdge(posX, posY + bitmap.getHeight());
    }

    /**
     * Passes this piece's top-right corner.
     */
    public boolean checkRightNeighbor() {
        if (rightNeighbor == null) return false;
        return rightNeighbor.isOnRightEdge(posX + bitmap.getWidth(), posY);
    }

    public boolean checkLeftNeighbor() {
        if (leftNeighbor == null) return false;
        return leftNeighbor.isOnLeftEdge(posX, posY);
    }

    /**
     * The point must lie within half a tile of posX and between 5 and 3 half-tiles above this
     * piece's bottom edge. With tileSize 20, posY 50 and height 90, y must be 90 to 110, centred
     * on 100.
     */
    public boolean isOnTopEdge(float x, float y) {
        if (x < posX - (tileSize / 2)) return false;
        if (x > posX + (tileSize / 2)) return false;
        if (y < posY + bitmap.getHeight() - (5 * tileSize / 2)) return false;
        if (y > posY + bitmap.getHeight() - (3 * tileSize / 2)) return false;

        return true;
    }

    /**
     * The point must lie within half a tile of posX and 3 to 5 half-tiles below posY; integer
     * division makes tileSize 21 give 10, 31 and 52.
     */
    public boolean isOnBottomEdge(float x, float y) {
        if (x < posX - (tileSize / 2)) return false;
        if (x > posX + (tileSize / 2)) return false;
        if (y < posY + (3 * tileSize / 2)) return false;
        if (y > posY + (5 * tileSize / 2)) return false;

        return true;
    }

    /**
     * The point must lie 3 to 5 half-tiles right of posX and within half a tile of posY.
     */
    public boolean isOnRightEdge(float x, float y) {
        if (x < posX + (3 * tileSize / 2)) return false;
        if (x > posX + (5 * tileSize / 2)) return false;
        if (y < posY - (tileSize / 2)) return false;
        if (y > posY + (tileSize / 2)) return false;

        return true;
    }

    /**
     * The point must lie 5 to 3 half-tiles left of this piece's right edge and within half a tile
     * of posY.
     */
    public boolean isOnLeftEdge(float x, float y) {
        if (x < posX + bitmap.getWidth() - (5 * tileSize / 2)) return false;
        if (x > posX + bitmap.getWidth() - (3 * tileSize / 2)) return false;
        if (y < posY - (tileSize / 2)) return false;
        if (y > posY + (tileSize / 2)) return false;

        return true;
    }

    public void draw(Canvas canvas, boolean shadow) {
        canvas.drawBitmap(bitmap, (float) posX, (float) posY, null);
    }

    public PuzzlePiece topNeighbor = null;
    public PuzzlePiece rightNeighbor = null;
    public PuzzlePiece bottomNeighbor = null;
    public PuzzlePiece leftNeighbor = null;

    public PuzzlePiece getTopNeighbor() {
      return topNeighbor;
    }

    public void setTopNeighbor(PuzzlePiece piece) {
      topNeighbor = piece;
    }

    public PuzzlePiece getBottomNeighbor() {
      return bottomNeighbor;
    }

    public void setBottomNeighbor(PuzzlePiece piece) {
      bottomNeighbor = piece;
    }

    public PuzzlePiece getLeftNeighbor() {
      return leftNeighbor;
    }

    public void setLeftNeighbor(PuzzlePiece piece) {
      leftNeighbor = piece;
    }

    public PuzzlePiece getRightNeighbor() {
      return rightNeighbor;
    }

    public void setRightNeighbor(PuzzlePiece piece) {
      rightNeighbor = piece;
    }

    /**
     * The bitmap bounds are inclusive on all four sides.
     */
    public boolean containsPoint(float x, float y) {
        if (x < posX) return false;
        if (x > posX + bitmap.getWidth()) return false;
        if (y < posY) return false;
        if (y > posY + bitmap.getHeight()) return false;

        return true;
    }

    // Each piece takes the next number of the shared counter.
    private final int serial = ++idCounter;
    private static int idCounter = 0;
    private int tileSize = 0;

    // Lines this piece's group up with the neighbor, joins the groups and notifies the listener.
    @SuppressLint("NewApi")
    public void snapToNeighbor(PuzzlePiece neighbor) {
        if (neighbor == null) return;

        // Pieces already in the same group are not realigned or merged again, and the listener
        // isn't notified a second time.
        if (mover.containsBoth(this, neighbor)) return;

        if (neighbor == topNeighbor) {

            // The offset is zero when the neighbor's bottom lies 2*tileSize below this piece's
            // top. With tileSize 20, posY 100, neighbor posY 50 and height 90, this gives 100 -
            // 140 + 40 = 0.
            mover.alignBy(this.posX - neighbor.getPosX(),
                    (this.posY - (neighbor.getPosY() + neighbor.getBitmapHeight())) + 2*tileSize);
            // The neighbor is raised in the view before the groups are merged.
            PuzzleView.bringToFront(neighbor);
            mover.merge(neighbor.getMover());
            if(listener!=null)
                listener.onPuzzleProgressChanged();

        }

        if (neighbor == rightNeighbor) {
            // Zero when the neighbor starts 2*tileSize left of this piece's right edge; posX 0,
            // width 100 and tileSize 20 put it at 60.
            mover.alignBy(this.posX -
                            (neighbor.getPosX() - getBitmapWidth()) - 2*tileSize,
                    this.posY - neighbor.getPosY());
            PuzzleView.bringToFront(neighbor);
            mover.merge(neighbor.getMover());
            if(listener!=null)
                listener.onPuzzleProgressChanged();

        }
        
        if (neighbor == bottomNeighbor) {
            // Uses this piece's height: zero when the neighbor's top sits at posY + height -
            // 2*tileSize.
            mover.alignBy(this.posX - neighbor.getPosX(),
                    (this.posY - (neighbor.getPosY() - getBitmapHeight())) -
                            2*tileSize);
            PuzzleView.bringToFront(neighbor);
            mover.merge(neighbor.getMover());
            if(listener!=null)
                listener.onPuzzleProgressChanged();

        }

        if (neighbor == leftNeighbor) {
            // Zero when the neighbor's right edge lies 2*tileSize right of this piece's posX.
            mover.alignBy((this.posX -
                    (neighbor.getPosX() + neighbor.getBitmapWidth())) + 2*tileSize,
                    this.posY - neighbor.getPosY());
            PuzzleView.bringToFront(neighbor);
            mover.merge(neighbor.getMover());
            if(listener!=null)
                listener.onPuzzleProgressChanged();
        }
}
    // Lines this piece's group up with the neighbor and joins the groups, without notifying.
    @SuppressLint("NewApi")
    public void alignToNeighbor(PuzzlePiece neighbor) {
      if (neighbor == null) return;

      if (mover.containsBoth(this, neighbor)) return;

      if (neighbor == topNeighbor) {

          mover.alignBy(this.posX - neighbor.getPosX(),
                  (this.posY - (neighbor.getPosY() + neighbor.getBitmapHeight())) + 2*tileSize);

      }

      if (neighbor == rightNeighbor) {
          mover.alignBy(this.posX -
                          (neighbor.getPosX() - getBitmapWidth()) - 2*tileSize,
                  this.posY - neighbor.getPosY());

      }

      if (neighbor == bottomNeighbor) {
          mover.alignBy(this.posX - neighbor.getPosX(),
                  (this.posY - (neighbor.getPosY() - getBitmapHeight())) -
                          2*tileSize);


      }

      if (neighbor == leftNeighbor) {
          mover.alignBy((this.posX -
                          (neighbor.getPosX() + neighbor.getBitmapWidth())) + 2*tileSize,
                  this.posY - neighbor.getPosY());
      }
        // Unlike snapToNeighbor, the merge runs once after the checks, whether or not a slot
        // matched, and nothing is brought to front or notified.
        mover.merge(neighbor.getMover());
    }


    public int getSerial() { return serial; }

    public PieceGroup getMover() { return mover; }

    public void setMover(PieceGroup mover) { this.mover = mover; }

    public static interface ChangeListener {
        public void onPuzzleProgressChanged();
    }

@Override
public String toString() {
  return "(" + getPosX() + ", " + getPosY() + ")";
}

    @Override
    public int compareTo(Object other) {
        // Orders pieces by creation; a non-PuzzlePiece argument makes the cast throw
        // ClassCastException.
        return compareSerial((PuzzlePiece)other);
    }

    public int compareSerial(PuzzlePiece other) {
        // Serial 3 against 5 gives -2, so earlier pieces sort first.
        return serial - other.serial;
    }

    /**
     * Pieces created after a reset start again from serial 1, while existing pieces keep theirs.
     */
    public static void resetIdCounter() {
        idCounter = 0;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public int getTileSize() {
        return tileSize;
    }
}
