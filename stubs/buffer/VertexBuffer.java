// Stand-in for the game's 2D engine (not in this repository): a vertex buffer held as a float array.
package buffer;

import buffer.BufferUsage;
import render.GlContext;
import vertex.VertexAttributes;

public class VertexBuffer {
    /** Vertex data. */
    protected final float[] buffer;
    /** Next write position in buffer. */
    protected int offset;
    private final VertexAttributes attributes;

    public VertexBuffer(GlContext glContext, int capacity, BufferUsage usage, boolean autoDispose, VertexAttributes attributes) {
        this.buffer = new float[capacity];
        this.attributes = attributes;
    }

    /** Starts writing at the beginning again. */
    public void rewind() {
        offset = 0;
    }
}
