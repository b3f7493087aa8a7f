// Stand-in for the game's 2D engine (not in this repository): the font manager.
package font;

public class FontManager {
}
