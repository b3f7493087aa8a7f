// Stand-in for the game's 2D engine (not in this repository): a sound effect. It keeps its state and
// needs no sound file.
package sound;

public class SoundEffect {
    private final String path;
    private boolean enabled;
    private float volume = 1;
    private int playCount;
    private boolean released;

    public SoundEffect(String path) {
        this.path = path;
    }

    public void play() {
        playCount++;
    }

    public void stop() {
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    /** Unknown flag the game sets before playing; only kept. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public String getPath() {
        return path;
    }
}
