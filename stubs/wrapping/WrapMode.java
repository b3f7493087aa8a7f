// Stand-in for the game's 2D engine (not in this repository): how text is wrapped.
package wrapping;

public enum WrapMode {
    WORDS, LETTERS, CJK
}
