// Stand-in for the game's 2D engine (not in this repository): a shape, the drawn entities' base.
package shape;

import entity.Actor;

public class Shape extends Actor {
    protected int blendSource = 1;
    protected int blendDestination = 771;

    public Shape(float x, float y) {
        super(x, y);
    }

    public void setBlendFunction(int source, int destination) {
        this.blendSource = source;
        this.blendDestination = destination;
    }
}
