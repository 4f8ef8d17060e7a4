package unnamed;

/**
 * The margin around a piece's square core that holds its tabs, in pixels; PuzzlePiece takes it as
 * its tile size.
 */
public class BorderMetrics {
    public static int border;
}
