package unnamed;

import java.util.ArrayList;

/**
 * Pieces that move together. Each group has its own id; a piece stands in it once.
 */
public class PieceGroup {
    private static int nextId = 0;

    public final int groupId = ++nextId;
    public final ArrayList<PuzzlePiece> pieces = new ArrayList<>();

    public PieceGroup(PuzzlePiece first) {
        add(first);
    }

    public int getGroupId() {
        return groupId;
    }

    public void add(PuzzlePiece piece) {
        if (!pieces.contains(piece)) {
            pieces.add(piece);
        }
    }

    public boolean containsBoth(PuzzlePiece a, PuzzlePiece b) {
        return pieces.contains(a) && pieces.contains(b);
    }

    /**
     * Moves every piece by minus (dx, dy).
     */
    public void alignBy(int dx, int dy) {
        for (PuzzlePiece piece : pieces) {
            piece.setPosX(piece.getPosX() - dx);
            piece.setPosY(piece.getPosY() - dy);
        }
    }

    /**
     * Takes over the other group's pieces.
     */
    public void merge(PieceGroup other) {
        if (other == this) {
            return;
        }
        for (PuzzlePiece piece : other.pieces) {
            add(piece);
            piece.setMover(this);
        }
    }
}
