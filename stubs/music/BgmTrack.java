// Stand-in for the game's 2D engine (not in this repository): a music track. It keeps its playing,
// looping, volume and released state and needs no sound file.
package music;

public class BgmTrack {
    private final String path;
    private boolean playing;
    private boolean looping;
    private float volume = 1;
    private boolean released;

    public BgmTrack(String path) {
        this.path = path;
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public String getPath() {
        return path;
    }
}
