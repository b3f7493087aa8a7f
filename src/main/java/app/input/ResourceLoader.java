package app.input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import atlas.ProgressTimer;
import entity.Actor;
import font.TextFont;
import jp.welbefen.BaseShopScreen;
import music.BgmTrack;
import music.MusicManager;
import sound.SoundEffect;
import sound.SoundManager;
import sprite.Image;
import sprite.Panel;
import sprite.Sprite;
import texture.Texture;

/**
 * Packs asset folders into atlases and hands out regions, sprites and audio by file base name.
 * Atlases, fonts and created entities are kept until unloadAll, which the scenes call before the
 * next scene is built.
 */
public class ResourceLoader {
    private static ResourceLoader instance;

    private final BaseShopScreen activity;
    // Region of the whole image, by file base name.
    private final HashMap<String, Texture> regions = new HashMap<String, Texture>();
    // The same image area as one row of square tiles (tile side = image height), made when first
    // asked for.
    private final HashMap<String, Texture> tiledRegions = new HashMap<String, Texture>();
    // Atlases, fonts, entities and lists of entities to release in unloadAll.
    private final List<Object> registered = new ArrayList<Object>();

    private ResourceLoader(BaseShopScreen activity) {
        this.activity = activity;
    }

    /** One loader per activity. */
    public static ResourceLoader getInstance(BaseShopScreen activity) {
        if (instance == null || instance.activity != activity) {
            instance = new ResourceLoader(activity);
        }
        return instance;
    }

    /** The database password is the key kept in SecurePreferences. */
    public String getDatabasePassword() {
        return activity.databaseKey;
    }

    /** Adds every PNG of the asset folder to the atlas, named by its file base name. */
    public void queueImage(ProgressTimer atlas, String folder) {
        String[] files;
        try {
            files = activity.getAssets().list(folder);
        } catch (IOException e) {
            System.out.println(e.toString());
            return;
        }
        for (String file : files) {
            if (!file.endsWith(".png")) {
                continue;
            }
            String name = file.substring(0, file.length() - 4);
            regions.put(name, atlas.addImage(folder + "/" + file));
        }
    }

    /** Keeps an atlas, font, entity or scene to release in unloadAll. */
    public void register(Object o) {
        registered.add(o);
    }

    /** Keeps a list whose entities are released in unloadAll. */
    public void registerAll(List list) {
        registered.add(list);
    }

    /** Releases everything registered and forgets all names. */
    public void unloadAll() {
        for (Object o : registered) {
            release(o);
        }
        registered.clear();
        regions.clear();
        tiledRegions.clear();
    }

    /** Forgets entities that are no longer attached to anything; atlases and names stay. */
    public void reset() {
        List<Object> detached = new ArrayList<Object>();
        for (Object o : registered) {
            if (o instanceof Actor && ((Actor) o).getParent() == null) {
                detached.add(o);
            }
        }
        registered.removeAll(detached);
    }

    private void release(Object o) {
        if (o instanceof List) {
            for (Object element : (List) o) {
                release(element);
            }
        } else if (o instanceof Actor) {
            ((Actor) o).dispose();
        }
    }

    /** Character sheets: one row of this many square tiles, the frames the animations use. */
    private static final int SHEET_FRAMES = 30;

    /**
     * A still sprite, or null when the name has no still image: unknown, or a character sheet,
     * which is animated only (the callers then fall back to loadImage / getTiledRegion).
     */
    public Panel getSprite(String name) {
        Texture region = regions.get(name);
        if (region == null || region.getImageWidth() == SHEET_FRAMES * region.getImageHeight()) {
            return null;
        }
        Panel sprite = new Panel(0, 0, region, activity.getSettingsStore().getGlContext());
        registered.add(sprite);
        return sprite;
    }

    /** An animated sprite over the image's tiles. */
    public Image loadImage(String name) {
        Image sprite = new Image(0, 0, getTiledRegion(name), activity.getSettingsStore().getGlContext());
        registered.add(sprite);
        return sprite;
    }

    public Sprite getButtonSprite(String name) {
        Sprite button = new Sprite(0, 0, regions.get(name), activity.getSettingsStore().getGlContext());
        registered.add(button);
        return button;
    }

    public Sprite getButtonSprite(String name, String pressed) {
        Sprite button = new Sprite(0, 0, regions.get(name), regions.get(pressed), activity.getSettingsStore().getGlContext());
        registered.add(button);
        return button;
    }

    public Sprite getButtonSprite(String name, String pressed, String disabled) {
        Sprite button = new Sprite(0, 0, regions.get(name), regions.get(pressed), regions.get(disabled),
                activity.getSettingsStore().getGlContext());
        registered.add(button);
        return button;
    }

    /** The image as tiles, as effects play it; a square image is one tile. */
    public Texture loadTexture(String name) {
        return getTiledRegion(name);
    }

    public Texture getTiledRegion(String name) {
        Texture tiled = tiledRegions.get(name);
        if (tiled == null) {
            final Texture whole = regions.get(name);
            int columns = Math.max(1, whole.getImageWidth() / whole.getImageHeight());
            if (columns == 1) {
                tiled = whole;
            } else {
                // The tiles cover the area of the whole image in its atlas.
                tiled = new Texture(name, whole.getImageWidth(), whole.getImageHeight(), columns, 1) {
                    @Override
                    public float getU() {
                        return whole.getU();
                    }

                    @Override
                    public float getV() {
                        return whole.getV();
                    }

                    @Override
                    public float getU2() {
                        return whole.getU2();
                    }

                    @Override
                    public float getV2() {
                        return whole.getV2();
                    }
                };
            }
            tiledRegions.put(name, tiled);
        }
        return tiled;
    }

    /** file is relative to the sound base path. */
    public SoundEffect loadSound(String file) {
        return SoundManager.create(activity, file);
    }

    /** file is relative to the music base path. */
    public BgmTrack loadMusic(String file) {
        return MusicManager.create(activity, file);
    }

    /** The bitmap font font/name.fnt, loaded and kept until unloadAll. */
    public TextFont getFont(String name, BaseShopScreen activity) {
        TextFont font = new TextFont(activity.getGameCamera(), "font/" + name + ".fnt");
        font.load();
        registered.add(font);
        return font;
    }
}
