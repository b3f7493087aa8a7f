// Stand-in for the game's 2D engine (not in this repository): builds vertex buffer attributes.
package vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexAttributesBuilder {
    private final List<String> names;
    private int floatsPerVertex;

    public VertexAttributesBuilder(int count) {
        this.names = new ArrayList<>(count);
    }

    public VertexAttributesBuilder attribute(int index, String name, int size, int glType, boolean normalized) {
        names.add(name);
        floatsPerVertex += size;
        return this;
    }

    public VertexAttributes build() {
        return new VertexAttributes(names, floatsPerVertex);
    }
}
