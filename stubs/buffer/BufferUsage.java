// Stand-in for the game's 2D engine (not in this repository): vertex buffer draw type.
package buffer;

public enum BufferUsage {
    STATIC, DYNAMIC
}
