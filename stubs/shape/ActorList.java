// Stand-in for the game's 2D engine (not in this repository): a coloured rectangle.
package shape;

import render.GlContext;
import vertex.VertexAttributes;

public class ActorList extends Shape {
    public static final VertexAttributes DEFAULT_STYLE = new vertex.VertexAttributesBuilder(2)
            .attribute(0, "a_position", 2, 5126, false).attribute(1, "a_color", 4, 5121, true).build();

    public ActorList(float x, float y, float width, float height, GlContext glContext) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    protected String textLine() {
        return "rect rgb(" + num(red) + "," + num(green) + "," + num(blue) + ")";
    }
}
