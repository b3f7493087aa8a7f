// Stand-in for the game's 2D engine (not in this repository): sets up each new particle.
package particle;

public interface ParticleInitializer {
}
