package com.EvmeRa.cute.cats.jigsaw.puzzle.modelview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.EvmeRa.cute.cats.jigsaw.puzzle.UIApplication;
import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.Difficulty;
import com.EvmeRa.cute.cats.jigsaw.puzzle.utilities.ScalingUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import unnamed.BorderMetrics;
import unnamed.PieceGroup;
import unnamed.PieceMetrics;
import unnamed.PuzzleGrid;
import unnamed.PuzzlePiece;

/**
 * The board: cuts a picture into jigsaw pieces, draws them, lets the player drag a piece's group
 * and joins neighbours that are let go in place.
 */
public class PuzzleView extends View {

    public static PuzzleGrid puzzle;
    public static PuzzlePiece selectedPiece;
    private static int topLimit;

    private final Random random = new Random();
    private float lastX, lastY;
    // set when the pieces were cut anew, so that the next save replaces an older game's pictures
    private boolean freshCut;

    public PuzzleView(Context context) {
        super(context);
        puzzle = null;
        selectedPiece = null;
    }

    /**
     * No piece is dragged above this y, the bottom of the top bar.
     */
    public static void setScroolLimits(int top) {
        topLimit = top;
    }

    /**
     * Draws the piece's group after all others.
     */
    public static void bringToFront(PuzzlePiece piece) {
        if (puzzle == null) {
            return;
        }
        for (PuzzlePiece member : piece.getMover().pieces) {
            puzzle.pieces.remove(member);
            puzzle.pieces.add(member);
        }
    }

    /**
     * Cuts the picture into dimension x dimension pieces: square cores of pieceSize, whose inner
     * edges carry a tab on one side and the matching blank on the other, inside a border margin.
     */
    public void loadPuzzle(int dimension, Difficulty difficulty, String assetPath) {
        int size = Math.min(UIApplication.screenWidth, UIApplication.screenHeight) * 2 / (3 * dimension);
        PieceMetrics.pieceSize = size;
        BorderMetrics.border = size / 4;
        // only subsampled here: the one scaling below brings it to the board's square
        Bitmap decoded = ScalingUtilities.decodeSampledBitmap(getContext(), assetPath,
                dimension * size, dimension * size, Bitmap.Config.ARGB_8888);
        Bitmap picture = Bitmap.createScaledBitmap(decoded, dimension * size, dimension * size, true);
        if (picture != decoded) {
            decoded.recycle();
        }
        // the kind of each piece's right and bottom edge: 1 a tab, -1 a blank, 0 the picture's edge
        int[][] right = new int[dimension][dimension];
        int[][] bottom = new int[dimension][dimension];
        Bitmap[] images = new Bitmap[dimension * dimension];
        for (int row = 0; row < dimension; row++) {
            for (int col = 0; col < dimension; col++) {
                right[row][col] = col < dimension - 1 ? (random.nextBoolean() ? 1 : -1) : 0;
                bottom[row][col] = row < dimension - 1 ? (random.nextBoolean() ? 1 : -1) : 0;
                int top = row > 0 ? -bottom[row - 1][col] : 0;
                int left = col > 0 ? -right[row][col - 1] : 0;
                images[row * dimension + col] = cutPiece(picture, col * size, row * size,
                        new int[]{top, right[row][col], bottom[row][col], left});
            }
        }
        picture.recycle();
        PuzzlePiece.resetIdCounter();
        PuzzleGrid grid = new PuzzleGrid(getContext(), images, assetPath, dimension, difficulty);
        grid.scatterPieces(UIApplication.screenWidth, UIApplication.screenHeight);
        puzzle = grid;
        freshCut = true;
        invalidate();
    }

    private Bitmap cutPiece(Bitmap picture, int x, int y, int[] edges) {
        int size = PieceMetrics.pieceSize;
        int border = BorderMetrics.border;
        Bitmap piece = Bitmap.createBitmap(size + 2 * border, size + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(piece);
        canvas.clipPath(outline(edges));
        canvas.drawBitmap(picture, border - x, border - y, null);
        return piece;
    }

    /**
     * The square core, clockwise from its top left corner, with a half disc out (1) or in (-1) at
     * the middle of each edge in edges (top, right, bottom, left).
     */
    private static Path outline(int[] edges) {
        int size = PieceMetrics.pieceSize;
        int border = BorderMetrics.border;
        float radius = border * 0.9f;
        int[][] corners = {{border, border}, {border + size, border}, {border + size, border + size}, {border, border + size}};
        Path path = new Path();
        path.moveTo(border, border);
        for (int i = 0; i < 4; i++) {
            int[] to = corners[(i + 1) % 4];
            if (edges[i] != 0) {
                float centerX = (corners[i][0] + to[0]) / 2f;
                float centerY = (corners[i][1] + to[1]) / 2f;
                path.arcTo(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                        180 + 90 * i, 180 * edges[i]);
            }
            path.lineTo(to[0], to[1]);
        }
        path.close();
        return path;
    }

    public void loadSavedPuzzle(String saveDirPath) {
        PuzzlePiece.resetIdCounter();
        PuzzleGrid grid = new PuzzleGrid(getContext(), saveDirPath);
        // no save file: the board keeps what it has
        if (grid.pieces.isEmpty()) {
            return;
        }
        PuzzlePiece first = grid.pieces.get(0);
        BorderMetrics.border = first.getTileSize();
        PieceMetrics.pieceSize = first.getBitmapWidth() - 2 * BorderMetrics.border;
        puzzle = grid;
        freshCut = false;
        invalidate();
    }

    public void savePuzzle(String saveDirPath) {
        if (puzzle == null) {
            return;
        }
        File[] earlier = freshCut ? new File(saveDirPath).listFiles() : null;
        if (earlier != null) {
            for (File file : earlier) {
                file.delete();
            }
        }
        freshCut = false;
        puzzle.savePuzzle(getContext(), saveDirPath, true);
    }

    /**
     * Menu "solve": joins every piece to its neighbours, shows the picture whole below the top bar
     * and reports the progress as a snap does.
     */
    public void resizePuzzle() {
        if (puzzle == null) {
            return;
        }
        puzzle.resetPieces();
        for (PuzzlePiece piece : puzzle.pieces) {
            if (piece.getTopNeighbor() == null && piece.getLeftNeighbor() == null) {
                int width = (int) Math.round(Math.sqrt(puzzle.pieces.size())) * PieceMetrics.pieceSize;
                piece.getMover().alignBy(piece.getPosX() - (UIApplication.screenWidth - width) / 2 + BorderMetrics.border,
                        piece.getPosY() - topLimit);
            }
        }
        invalidate();
        if (PuzzlePiece.listener != null) {
            PuzzlePiece.listener.onPuzzleProgressChanged();
        }
    }

    /**
     * Menu "reset": fades the board out, scatters the pieces again and fades it back in.
     */
    public void fadeOut() {
        animate().alpha(0f).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (puzzle != null) {
                    puzzle.scatterPieces(UIApplication.screenWidth, UIApplication.screenHeight);
                }
                invalidate();
                animate().alpha(1f).setDuration(500);
            }
        });
    }

    public void recycleBitmaps() {
        if (puzzle == null) {
            return;
        }
        for (PuzzlePiece piece : puzzle.pieces) {
            piece.bitmap.recycle();
            piece.shadowBitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzle != null) {
            puzzle.drawPieces(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (puzzle == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedPiece = pieceAt(event.getX(), event.getY());
                if (selectedPiece == null) {
                    return false;
                }
                bringToFront(selectedPiece);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedPiece != null) {
                    drag(Math.round(event.getX() - lastX), Math.round(event.getY() - lastY));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedPiece != null) {
                    release();
                }
                break;
        }
        invalidate();
        return true;
    }

    private PuzzlePiece pieceAt(float x, float y) {
        for (int i = puzzle.pieces.size() - 1; i >= 0; i--) {
            if (puzzle.pieces.get(i).containsPoint(x, y)) {
                return puzzle.pieces.get(i);
            }
        }
        return null;
    }

    private void drag(int dx, int dy) {
        PieceGroup group = selectedPiece.getMover();
        int top = Integer.MAX_VALUE;
        for (PuzzlePiece piece : group.pieces) {
            top = Math.min(top, piece.getPosY());
        }
        dy = Math.max(dy, topLimit - top);
        group.alignBy(-dx, -dy);
        lastX += dx;
        lastY += dy;
    }

    /**
     * A let-go piece counts a move; every piece of its group then snaps to a neighbour in place.
     */
    private void release() {
        UIApplication.offsetIndex++;
        for (PuzzlePiece piece : new ArrayList<>(selectedPiece.getMover().pieces)) {
            if (piece.checkTopNeighbor()) {
                piece.snapToNeighbor(piece.getTopNeighbor());
            }
            if (piece.checkRightNeighbor()) {
                piece.snapToNeighbor(piece.getRightNeighbor());
            }
            if (piece.checkBottomNeighbor()) {
                piece.snapToNeighbor(piece.getBottomNeighbor());
            }
            if (piece.checkLeftNeighbor()) {
                piece.snapToNeighbor(piece.getLeftNeighbor());
            }
        }
        selectedPiece = null;
    }
}
