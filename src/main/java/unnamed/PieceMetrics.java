package unnamed;

/**
 * The side of a piece's square core, in pixels.
 */
public class PieceMetrics {
    public static int pieceSize;
}
