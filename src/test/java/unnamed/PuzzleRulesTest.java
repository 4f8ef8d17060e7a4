/*
 * Checks the puzzle's rules on small grids of blank pieces: random positions that skip blacklisted
 * values, neighbours and progress, snapping within half a border, and picture scaling. Each piece
 * is CORE plus a BORDER on every side, 60 pixels square, so a piece's place lies CORE away from
 * its neighbour's.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.Difficulty;
import com.EvmeRa.cute.cats.jigsaw.puzzle.modelview.PuzzleView;
import com.EvmeRa.cute.cats.jigsaw.puzzle.utilities.ScalingUtilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest {
    static final int CORE = 40, BORDER = 10;

    @Before
    public void setUp() {
        // The listeners are static, so clearing them keeps one left over from another test from
        // being called here.
        PuzzleGrid.listener = null;
        PuzzlePiece.listener = null;
    }

    private static PuzzleGrid grid(int columns, int rows) {
        // Pieces are laid out row by row, columns wide: in grid(3, 2), p[0] to p[2] form the top
        // row and p[3] to p[5] the bottom row.
        Bitmap[] images = new Bitmap[columns * rows];
        for (int i = 0; i < images.length; i++) {
            images[i] = Bitmap.createBitmap(CORE + 2 * BORDER, CORE + 2 * BORDER, Bitmap.Config.ARGB_8888);
        }
        BorderMetrics.border = BORDER;
        // Piece ids start over for each grid.
        PuzzlePiece.resetIdCounter();
        // The grid also becomes the board's static puzzle, which PuzzleView's static methods read.
        PuzzleView.puzzle = new PuzzleGrid(RuntimeEnvironment.getApplication(), images, "test", columns, Difficulty.EASY);
        return PuzzleView.puzzle;
    }

    @Test
    public void randomPositionsSkipTheBlacklistedValues() {
        Random random = new Random(7);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // With a fixed seed, 200 draws from 0 to 5 give exactly 1 to 4: every allowed value
            // turns up, and neither blacklisted end ever does.
            seen.add(grid(1, 1).randomPosition(random, 0, 5, new int[]{0, 5}));
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), seen);
    }

    @Test
    public void neighboursStopAtRowEndsAndProgressCountsGroups() {
        PuzzleGrid grid = grid(3, 2);
        PuzzlePiece[] p = grid.pieces.toArray(new PuzzlePiece[0]);
        // Neighbours stop at row ends: p[2] has no right neighbour and p[3] no left one, even
        // though they sit next to each other in the list.
        assertNull(p[2].getRightNeighbor());
        assertNull(p[3].getLeftNeighbor());
        assertSame(p[3], p[0].getBottomNeighbor());
        assertSame(p[2], p[5].getTopNeighbor());
        assertNull(p[1].getTopNeighbor());
        assertNull(p[4].getBottomNeighbor());
        assertEquals(0.0, grid.getProgress(), 0);
        p[0].alignToNeighbor(p[1]);
        p[0].alignToNeighbor(p[3]);
        // Six pieces need five joins to be whole. After two joins the progress is 2/5.
        assertEquals(2.0 / 5, grid.getProgress(), 1e-9);
        grid.resetPieces();
        assertEquals(1.0, grid.getProgress(), 0);
        // After resetPieces, p[5] (column 2, row 1) sits two cores to the right of p[0] and one
        // core below it.
        assertEquals(p[0].getPosX() + 2 * CORE, p[5].getPosX());
        assertEquals(p[0].getPosY() + CORE, p[5].getPosY());
    }

    @Test
    public void piecesSnapOnEachSideWithinHalfABorder() {
        PuzzleGrid grid = grid(2, 2);
        PuzzlePiece[] p = grid.pieces.toArray(new PuzzlePiece[0]);
        // {piece, neighbour, neighbour's right place relative to the piece}
        Object[][] sides = {{p[0], p[1], CORE, 0}, {p[1], p[0], -CORE, 0}, {p[0], p[2], 0, CORE}, {p[2], p[0], 0, -CORE}};
        for (Object[] side : sides) {
            PuzzlePiece piece = (PuzzlePiece) side[0], neighbour = (PuzzlePiece) side[1];
            // Each round starts from a fresh scatter over a 2000 by 2000 area.
            grid.scatterPieces(2000, 2000);
            piece.setPosX(500);
            piece.setPosY(500);
            // One pixel beyond half a border (5) on x is too far. Exactly 5 off on x and 5 off on
            // y still counts as near, so the tolerance includes its limit on both axes.
            neighbour.setPosX(500 + (int) side[2] + BORDER / 2 + 1);
            neighbour.setPosY(500 + (int) side[3]);
            assertFalse(near(piece, neighbour));
            neighbour.setPosX(500 + (int) side[2] + BORDER / 2);
            neighbour.setPosY(500 + (int) side[3] - BORDER / 2);
            assertTrue(near(piece, neighbour));
            piece.snapToNeighbor(neighbour);
            assertSame(piece.getMover(), neighbour.getMover());
            // After the snap both pieces share one group, and the piece sits at the neighbour's
            // position minus the offset.
            assertEquals(neighbour.getPosX() - (int) side[2], piece.getPosX());
            assertEquals(neighbour.getPosY() - (int) side[3], piece.getPosY());
        }
    }

    /**
     * Picks the check for the side the neighbour sits on, and treats any other piece as the top
     * neighbour.
     */
    private static boolean near(PuzzlePiece piece, PuzzlePiece neighbour) {
        if (neighbour == piece.getRightNeighbor()) return piece.checkRightNeighbor();
        if (neighbour == piece.getLeftNeighbor()) return piece.checkLeftNeighbor();
        if (neighbour == piece.getBottomNeighbor()) return piece.checkBottomNeighbor();
        return piece.checkTopNeighbor();
    }

    @Test
    public void picturesFitTheBoxTheyAreAskedFor() {
        Context context = RuntimeEnvironment.getApplication();
        String picture = "categories/pack1/00.jpg";
        // The picture is 480 pixels square. For a 100 by 300 box the sample size is (int) (480 /
        // 100) = 4, which decodes 120 pixels wide; fit then shrinks it to 100 by 100.
        Bitmap fitted = ScalingUtilities.decodeScaledBitmap(context, picture, 100, 300, ScalingUtilities.ScalingLogic.FIT);
        assertEquals(Arrays.asList(100, 100), Arrays.asList(fitted.getWidth(), fitted.getHeight()));
        // In a 1000 box the sample size is 1 and the picture already fits, so it comes back at
        // 480.
        Bitmap unchanged = ScalingUtilities.decodeScaledBitmap(context, picture, 1000, 1000, ScalingUtilities.ScalingLogic.FIT);
        assertEquals(480, unchanged.getWidth());
        // createScaledBitmap also enlarges: min(960 / 480, 1200 / 480) = 2, which gives 960 by
        // 960.
        Bitmap enlarged = ScalingUtilities.createScaledBitmap(context, picture, 960, 1200, ScalingUtilities.ScalingLogic.FIT);
        assertEquals(Arrays.asList(960, 960), Arrays.asList(enlarged.getWidth(), enlarged.getHeight()));
        // A missing asset raises IllegalArgumentException, which wraps the IOException from
        // opening it.
        assertThrows(IllegalArgumentException.class,
                () -> ScalingUtilities.decodeScaledBitmap(context, "categories/pack1/none.jpg", 10, 10, ScalingUtilities.ScalingLogic.FIT));
    }
}
