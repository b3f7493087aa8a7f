// Stand-in for the game's 2D engine (not in this repository): an animated sprite stepping through the
// tiles of a tiled region.
package sprite;

import animation.FrameSpec;
import buffer.BufferUsage;
import render.GlContext;
import texture.Texture;

public class Image extends Panel {
    private int frame;
    private boolean animating;
    private long[] durations;
    private int[] frames;
    private int loopCount;
    private int remainingLoops;
    private double progressMs;
    private long totalMs;

    public Image(float x, float y, Texture tiledRegion, GlContext glContext) {
        this(x, y, tiledRegion, glContext, BufferUsage.DYNAMIC);
    }

    public Image(float x, float y, Texture tiledRegion, GlContext glContext, BufferUsage usage) {
        super(x, y, tiledRegion, glContext);
    }

    public void animate(FrameSpec spec) {
        start(spec.getFrameDurations(), spec.getFrames(), spec.getLoopCount());
    }

    /** Plays every tile, each for frameMs, endlessly. */
    public void animate(long frameMs) {
        animate(frameMs, true);
    }

    /** Plays every tile, each for frameMs, endlessly or once. */
    public void animate(long frameMs, boolean loop) {
        int count = region.getTileCount();
        long[] ms = new long[count];
        int[] tiles = new int[count];
        for (int i = 0; i < count; i++) {
            ms[i] = frameMs;
            tiles[i] = i;
        }
        start(ms, tiles, loop ? FrameSpec.LOOP_CONTINUOUSLY : 0);
    }

    private void start(long[] durations, int[] frames, int loopCount) {
        this.durations = durations;
        this.frames = frames;
        this.loopCount = loopCount;
        this.remainingLoops = loopCount;
        this.progressMs = 0;
        long total = 0;
        for (long ms : durations) {
            total += ms;
        }
        this.totalMs = total;
        this.animating = frames.length > 0;
        if (animating) {
            frame = frames[0];
        }
    }

    /** Sets the current tile. */
    public void setFrame(int frame) {
        this.frame = frame;
    }

    @Override
    protected void applyScale(float secondsElapsed) {
        super.applyScale(secondsElapsed);
        if (!animating) {
            return;
        }
        progressMs += secondsElapsed * 1000.0;
        if (progressMs >= totalMs) {
            progressMs = totalMs > 0 ? progressMs % totalMs : 0;
            if (loopCount != FrameSpec.LOOP_CONTINUOUSLY) {
                remainingLoops--;
            }
        }
        if (loopCount == FrameSpec.LOOP_CONTINUOUSLY || remainingLoops >= 0) {
            long sum = 0;
            for (int i = 0; i < durations.length; i++) {
                sum += durations[i];
                if (progressMs < sum) {
                    frame = frames[i];
                    break;
                }
            }
        } else {
            frame = frames[frames.length - 1];
            animating = false;
        }
    }

    @Override
    protected String textLine() {
        return "animated " + region.getName() + "#" + frame;
    }
}
