// Stand-in for the game's 2D engine (not in this repository): changes particles over their life.
package particle;

public interface ParticleModifier {
}
