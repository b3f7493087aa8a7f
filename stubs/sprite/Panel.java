// Stand-in for the game's 2D engine (not in this repository): a sprite showing one texture region.
package sprite;

import shape.Shape;
import render.GlContext;
import texture.Texture;

public class Panel extends Shape {
    protected Texture region;

    public Panel(float x, float y, Texture region, GlContext glContext) {
        super(x, y);
        this.region = region;
        this.width = region.getWidth();
        this.height = region.getHeight();
    }

    public Texture getFrame() {
        return region;
    }

    @Override
    protected String textLine() {
        return "sprite " + region.getName();
    }
}
