// Stand-in for the game's 2D engine (not in this repository): animation data for an animated sprite.
package animation;

public interface FrameSpec {
    int LOOP_CONTINUOUSLY = -1;

    long[] getFrameDurations();

    int[] getFrames();

    /** Extra plays after the first; LOOP_CONTINUOUSLY for endless. */
    int getLoopCount();
}
