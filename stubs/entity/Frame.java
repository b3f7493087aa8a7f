// Stand-in for the game's 2D engine (not in this repository): the entity interface that modifiers act on.
package entity;

public interface Frame {
}
