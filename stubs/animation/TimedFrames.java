// Stand-in for the game's 2D engine (not in this repository): frames with a duration each.
package animation;

public class TimedFrames implements FrameSpec {
    private final long[] durations;
    private final int[] frames;
    private final int loopCount;

    public TimedFrames(long[] durations, int[] frames, int loopCount) {
        this.durations = durations;
        this.frames = frames;
        this.loopCount = loopCount;
    }

    /** Frames firstFrame..lastFrame, endless or played once. */
    public TimedFrames(long[] durations, int firstFrame, int lastFrame, boolean loop) {
        this(durations, range(firstFrame, lastFrame), loop ? LOOP_CONTINUOUSLY : 0);
    }

    private static int[] range(int first, int last) {
        int[] frames = new int[last - first + 1];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = first + i;
        }
        return frames;
    }

    @Override
    public long[] getFrameDurations() {
        return durations;
    }

    @Override
    public int[] getFrames() {
        return frames;
    }

    @Override
    public int getLoopCount() {
        return loopCount;
    }
}
