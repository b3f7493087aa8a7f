// Stand-in for the game's 2D engine (not in this repository): splits text at a separator.
package util;

import java.util.List;

public class LineSplitter {
    /** Adds each part of text between separators (empty parts too) to out and returns out. */
    public static List split(CharSequence text, char separator, List out) {
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                out.add(text.subSequence(start, i));
                start = i + 1;
            }
        }
        out.add(text.subSequence(start, text.length()));
        return out;
    }
}
