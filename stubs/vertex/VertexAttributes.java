// Stand-in for the game's 2D engine (not in this repository): vertex buffer attributes.
package vertex;

import java.util.List;

public class VertexAttributes {
    private final List<String> names;
    private final int floatsPerVertex;

    VertexAttributes(List<String> names, int floatsPerVertex) {
        this.names = names;
        this.floatsPerVertex = floatsPerVertex;
    }
}
