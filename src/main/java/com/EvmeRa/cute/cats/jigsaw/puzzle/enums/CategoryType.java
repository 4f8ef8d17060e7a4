/*
 * The kinds of picture pack; DBManager adds its one pack as FREE_PACK.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle.enums;

public enum CategoryType {
    FREE_PACK
}
