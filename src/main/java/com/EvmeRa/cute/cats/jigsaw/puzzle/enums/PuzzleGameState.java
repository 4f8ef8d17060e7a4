package com.EvmeRa.cute.cats.jigsaw.puzzle.enums;

/**
 * The state of one puzzle as written to a category's data file; the names are the stored values.
 */
public enum PuzzleGameState {
    NONE, PAUSED, SOLVED, VIDEO_WATCHED
}
