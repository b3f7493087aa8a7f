// Stand-in for the game's 2D engine (not in this repository): an atlas builder that packs the images
// in rows, largest first.
package build;

import java.util.ArrayList;
import java.util.List;

import texture.Texture;

public class Color implements Builder {
    private final int borderSpacing;
    private final int sourceSpacing;
    private final int sourcePadding;

    public Color(int borderSpacing, int sourceSpacing, int sourcePadding) {
        this.borderSpacing = borderSpacing;
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
    }

    @Override
    public void place(int atlasWidth, int atlasHeight, List<Texture> regions) throws ColorException {
        List<Texture> sorted = new ArrayList<>(regions);
        sorted.sort((a, b) -> Integer.compare(b.getImageHeight(), a.getImageHeight()));
        int x = borderSpacing;
        int y = borderSpacing;
        int rowHeight = 0;
        for (Texture region : sorted) {
            int w = region.getImageWidth() + 2 * sourcePadding;
            int h = region.getImageHeight() + 2 * sourcePadding;
            if (x + w > atlasWidth - borderSpacing) {
                x = borderSpacing;
                y += rowHeight + sourceSpacing;
                rowHeight = 0;
            }
            if (x + w > atlasWidth - borderSpacing || y + h > atlasHeight - borderSpacing) {
                throw new ColorException("Could not place " + region.getName() + " in the atlas");
            }
            region.placeAt(x + sourcePadding, y + sourcePadding, atlasWidth, atlasHeight);
            x += w + sourceSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
