// Stand-in for the game's 2D engine (not in this repository): a shader program.
package shader;

public class ShaderLibrary {
    private static final ShaderLibrary DEFAULT = new ShaderLibrary();

    /** The position and texture coordinates program. */
    public static ShaderLibrary defaultProgram() {
        return DEFAULT;
    }
}
