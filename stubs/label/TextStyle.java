// Stand-in for the game's 2D engine (not in this repository): text options.
package label;

import layout.TextAlign;

public class TextStyle {
    private final TextAlign align;

    public TextStyle(TextAlign align) {
        this.align = align;
    }
}
