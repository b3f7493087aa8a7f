// Stand-in for the game's 2D engine (not in this repository): a sprite batch; sprites added between
// two refresh() calls are drawn as one batch.
package batch;

import java.util.ArrayList;
import java.util.List;

import buffer.VertexBuffer;
import entity.Actor;
import shader.ShaderLibrary;
import sprite.Panel;
import texture.Viewport;

public class MeshNode extends Actor {
    protected final VertexBuffer baseMesh;
    protected int drawCount;
    private final Viewport texture;
    private final int capacity;
    private final List<Panel> pending = new ArrayList<>();
    private List<Panel> shown = new ArrayList<>();

    public MeshNode(Viewport texture, int capacity, VertexBuffer baseMesh, ShaderLibrary shader) {
        this.texture = texture;
        this.capacity = capacity;
        this.baseMesh = baseMesh;
    }

    /** Writes one sprite into the buffer; subclasses do the writing. */
    protected void draw(Panel sprite) {
    }

    protected void prepareBuffers() {
    }

    /** Adds a visible sprite to the batch. */
    public void addButton(Panel sprite) {
        if (!sprite.isActive()) {
            return;
        }
        pending.add(sprite);
        draw(sprite);
    }

    /** Submits the sprites added since the last call; they are what the batch draws. */
    public void refresh() {
        shown = new ArrayList<>(pending);
        pending.clear();
        drawCount = 0;
        baseMesh.rewind();
    }

    @Override
    protected String textLine() {
        return "batch of " + shown.size();
    }

    @Override
    protected void drawChildrenAsText(StringBuilder out, int depth) {
        for (Panel sprite : shown) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append("quad ").append(sprite.getFrame().getName()).append(" at (").append(num(sceneX() + sprite.getX()))
                    .append(',').append(num(sceneY() + sprite.getY())).append(") ").append(num(sprite.getWidth()))
                    .append('x').append(num(sprite.getHeight())).append('\n');
        }
        super.drawChildrenAsText(out, depth);
    }
}
