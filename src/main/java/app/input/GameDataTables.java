/*
 * Shared constant tables for implementing classes: name arrays with a blank first slot, a set of
 * TimedFrames animation specs, facing and character aliases that reuse those specs, a level
 * threshold list and a timer list. Every field is public static final and built once when the
 * interface initializes, so all implementers share the same objects. The aliases hold references
 * to earlier specs rather than new ones, so two names can denote one object.
 */
package app.input;

public interface GameDataTables {
    /**
     * Entry 0 is a blank placeholder, so real names begin at index 1; statNames uses the same
     * layout.
     */
    public static final String[] categoryNames = {"", "tanken", "ken", "ono", "item", "karada", "akuse", "enemy", "otomo"};
    public static final String[] statNames = {"", "HP", "BP", "力", "守備", "速さ", "運"};
    /**
     * Each spec pairs a list of step durations with a frame list of the same length; a pattern
     * like 0, 1, 2, 1 plays three frames forward and back, so at 300 per step one cycle takes
     * 1200.
     */
    public static final animation.FrameSpec shortCycleLoop = new animation.TimedFrames(new long[]{300, 300, 300, 300}, new int[]{0, 1, 2, 1}, 9999);
    public static final animation.FrameSpec mediumCycleLoop = new animation.TimedFrames(new long[]{400, 400, 400, 400}, new int[]{3, 4, 5, 4}, 9999);
    public static final animation.FrameSpec sixFrameLoop = new animation.TimedFrames(new long[]{400, 400, 400, 400, 400, 400}, new int[]{6, 7, 8, 9, 10, 11}, 9999);
    public static final animation.FrameSpec fourFrameLoopB = new animation.TimedFrames(new long[]{400, 400, 400, 400}, new int[]{12, 15, 16, 17}, 9999);
    /**
     * Built with the same arguments as shortCycleLoop, as shortCycleLoopDup is too, yet each is a
     * separate object, so reference comparisons tell the three apart.
     */
    public static final animation.FrameSpec shortCycleLoopCopy = new animation.TimedFrames(new long[]{300, 300, 300, 300}, new int[]{0, 1, 2, 1}, 9999);
    /**
     * This constructor form takes the durations and two ints instead of a frame list; here 3 to 5
     * spans three values, matching the three durations, and every other spec of this form keeps
     * the same count.
     */
    public static final animation.FrameSpec threeStepTimer = new animation.TimedFrames(new long[]{180, 180, 180}, 3, 5, false);
    public static final animation.FrameSpec sevenFrameLoop = new animation.TimedFrames(new long[]{300, 300, 300, 300}, new int[]{6, 7, 8, 7}, 9999);
    public static final animation.FrameSpec tenFrameLoop = new animation.TimedFrames(new long[]{300, 300, 300, 300}, new int[]{9, 10, 11, 10}, 9999);
    /**
     * Unlike the loops above, the third argument is 0 here, and the last step lasts 300 instead of
     * 250, ending on frame 12 after 15, 16 and 17.
     */
    public static final animation.FrameSpec finalHitLoop = new animation.TimedFrames(new long[]{250, 250, 250, 300}, new int[]{15, 16, 17, 12}, 0);
    public static final animation.FrameSpec shortTwoStepTimer = new animation.TimedFrames(new long[]{20, 20, 200}, 15, 17, false);
    public static final animation.FrameSpec quadLoopC = new animation.TimedFrames(new long[]{100, 100, 100, 100}, new int[]{18, 19, 20, 19}, 9999);
    public static final animation.FrameSpec threeStepLongTimer = new animation.TimedFrames(new long[]{200, 200, 200}, 21, 23, true);
    public static final animation.FrameSpec quadLoopD = new animation.TimedFrames(new long[]{700, 700, 700, 700}, new int[]{24, 25, 26, 25}, 9999);
    public static final animation.FrameSpec threeStepMixedTimer = new animation.TimedFrames(new long[]{20, 80, 350}, 27, 29, false);
    /**
     * Plays the same frames as tenFrameLoop three times as fast, at 100 per step against 300.
     */
    public static final animation.FrameSpec tenFrameLoopCopy = new animation.TimedFrames(new long[]{100, 100, 100, 100}, new int[]{9, 10, 11, 10}, 9999);
    public static final animation.FrameSpec shortCycleLoopDup = new animation.TimedFrames(new long[]{300, 300, 300, 300}, new int[]{0, 1, 2, 1}, 9999);
    public static final animation.FrameSpec shortMixedTimer = new animation.TimedFrames(new long[]{20, 80, 350}, 15, 17, false);
    public static final animation.FrameSpec quadLoopE = new animation.TimedFrames(new long[]{100, 100, 100, 100}, new int[]{3, 4, 5, 4}, 9999);
    public static final animation.FrameSpec quadLoopF = new animation.TimedFrames(new long[]{100, 100, 100, 100}, new int[]{0, 1, 2, 1}, 9999);
    public static final animation.FrameSpec quadLoopG = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{18, 19, 20, 19}, 9999);
    public static final animation.FrameSpec quadLoopH = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{21, 22, 23, 22}, 9999);
    public static final animation.FrameSpec quadLoopI = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{12, 13, 14, 13}, 9999);
    public static final animation.FrameSpec tenFrameLoopB = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{9, 10, 11, 10}, 9999);
    public static final animation.FrameSpec quadLoopJ = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{0, 1, 2, 1}, 9999);
    public static final animation.FrameSpec quadLoopK = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{3, 4, 5, 4}, 9999);
    public static final animation.FrameSpec sevenFrameLoopB = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{6, 7, 8, 7}, 9999);
    public static final animation.FrameSpec quadLoopL = new animation.TimedFrames(new long[]{200, 200, 200, 200}, new int[]{15, 16, 17, 16}, 9999);
    public static final animation.FrameSpec nineStepSweepA = new animation.TimedFrames(new long[]{80, 80, 80, 80, 80, 80, 80, 80, 80}, new int[]{0, 3, 6, 15, 18, 21, 12, 9, 0}, 0);
    /**
     * Identical to nineStepSweepA except for its last frame, which is 3 instead of 0.
     */
    public static final animation.FrameSpec nineStepSweepB = new animation.TimedFrames(new long[]{80, 80, 80, 80, 80, 80, 80, 80, 80}, new int[]{0, 3, 6, 15, 18, 21, 12, 9, 3}, 0);
    /**
     * Walking loops by facing, read off their callers (guess): nineStepSweepA turns through the
     * eight 200 ms loops in the order DOWN, DOWN_LEFT, LEFT, UP_LEFT, UP, UP_RIGHT, RIGHT,
     * DOWN_RIGHT and lasts 0.72 s, as long as the jump that plays it.
     */
    public static final animation.FrameSpec DOWN = quadLoopJ;
    public static final animation.FrameSpec DOWN_LEFT = quadLoopK;
    public static final animation.FrameSpec LEFT = sevenFrameLoopB;
    public static final animation.FrameSpec UP_LEFT = quadLoopL;
    public static final animation.FrameSpec UP = quadLoopG;
    public static final animation.FrameSpec UP_RIGHT = quadLoopH;
    public static final animation.FrameSpec RIGHT = quadLoopI;
    public static final animation.FrameSpec DOWN_RIGHT = tenFrameLoopB;
    public static final animation.FrameSpec JUMP = nineStepSweepA;
    /**
     * Menu portraits (guess): sutera plays quadLoopF where GameScene's other copy of this screen
     * does; the six characters start on tile 19, which only the 18-20 loops hold.
     */
    public static final animation.FrameSpec suteraAnimation = quadLoopF;
    /**
     * Holds the same object as UP, and ryoshuAnimation holds the same object as shortCycleLoop.
     */
    public static final animation.FrameSpec enemyAnimation = quadLoopG;
    public static final animation.FrameSpec ryoshuAnimation = shortCycleLoop;
    /**
     * Image name prefix per item category (same table as categoryNames).
     */
    public static final String[] itemPrefixes = categoryNames;
    /**
     * Nineteen values in strictly ascending order from 20 to 365; the step from 261 to 351 is far
     * wider than the others.
     */
    public static final int[] levelThresholds = {20, 33, 55, 68, 85, 92, 105, 121, 140, 155, 167, 180, 195, 213, 231, 243, 261, 351, 365};
    /**
     * Ten equal entries of 100 each.
     */
    public static final long[] timers = {100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
}
