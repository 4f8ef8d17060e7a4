package com.EvmeRa.cute.cats.jigsaw.puzzle.enums;

public enum Difficulty {
    EASY;

    /**
     * The reverse of toString, as PlayPuzzleActivity saves it.
     */
    public static Difficulty getEnumFromString(String name) {
        return valueOf(name);
    }
}
