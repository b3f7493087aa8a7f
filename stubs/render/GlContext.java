// Stand-in for the game's 2D engine (not in this repository): the vertex buffer manager.
package render;

public class GlContext {
}
