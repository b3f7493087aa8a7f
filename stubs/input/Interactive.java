// Stand-in for the game's 2D engine (not in this repository): the scene touch listener.
package input;

import entity.ComponentBase;

public interface Interactive {
    boolean onSceneTouch(ComponentBase scene, TouchEvent event);
}
