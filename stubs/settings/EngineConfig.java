// Stand-in for the game's 2D engine (not in this repository): engine options.
package settings;

import camera.ViewCamera;
import settings.ResolutionPolicy;

public class EngineConfig {
    private final boolean fullscreen;
    private final Orientation orientation;
    private final ResolutionPolicy resolutionPolicy;
    private final ViewCamera camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private final RenderOptions renderOptions = new RenderOptions();

    public EngineConfig(boolean fullscreen, Orientation orientation, ResolutionPolicy resolutionPolicy, ViewCamera camera) {
        this.fullscreen = fullscreen;
        this.orientation = orientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    public RenderOptions getRenderOptions() {
        return renderOptions;
    }

    public static class AudioOptions {
        private boolean soundEnabled;
        private boolean musicEnabled;

        public void setSoundEnabled(boolean soundEnabled) {
            this.soundEnabled = soundEnabled;
        }

        public void setMusicEnabled(boolean musicEnabled) {
            this.musicEnabled = musicEnabled;
        }
    }

    public static class RenderOptions {
        private boolean dithering;

        public void setDithering(boolean dithering) {
            this.dithering = dithering;
        }
    }
}
