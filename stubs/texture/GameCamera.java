// Stand-in for the game's 2D engine (not in this repository): the texture manager; it reads image
// sizes from the assets.
package texture;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class GameCamera {
    /** Size used for an image that is not in the assets. */
    public static final int MISSING_SIZE = 32;

    private final AssetManager assets;

    public GameCamera(AssetManager assets) {
        this.assets = assets;
    }

    /** Width and height of a PNG asset, read from its header; MISSING_SIZE each if it cannot be read. */
    public int[] imageSize(String assetPath) {
        try (InputStream in = assets.open(assetPath)) {
            byte[] header = new byte[24];
            int read = 0;
            while (read < header.length) {
                int n = in.read(header, read, header.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            if (read == header.length && header[1] == 'P' && header[2] == 'N' && header[3] == 'G') {
                return new int[] {readInt(header, 16), readInt(header, 20)};
            }
        } catch (IOException e) {
            // not in the assets
        }
        return new int[] {MISSING_SIZE, MISSING_SIZE};
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }
}
