package jp.welbefen;

import android.view.KeyEvent;
import java.util.List;

import app.input.AbstractKeyHandler;
import app.input.ResourceLoader;
import app.input.SceneConstants;
import r0.SoundManager;
import s1.l_2;
import s1.o_2;
import s1.p_2;
import t0.EquipSlots;
import t0.WeaponData;

/**
 * Battle scene that moves and clashes player and enemy weapons, runs the tutorial dialog over the
 * battle, and handles Back and Menu keys.
 */
public class BattleScene extends AbstractKeyHandler implements c2.c_2.a_2, z1.b_2 {
    int difficulty;
    x1.a_2 tutorialOverlay;
    private c2.e_2[] spriteSlots;
    g2.b_2 dialogText;
    c2.e_2 nextMarker;
    private c2.e_2 arrowSprite;
    c2.e_2 dialogWindow;
    boolean tutorialShown;
    private e1.a_2 mainMusic;
    private c2.a_2 pointEffect;
    e1.a_2 subMusic;
    c2.a_2 guideCharacter;
    e1.a_2 extraMusic;
    int messageIndex;
    /**
     * Closing a tutorial advances this only from steps below 4.
     */
    int tutorialStep;
    private g1.a_2 clashSound;
    g1.a_2 tapSound;
    private c2.e_2 gaugeSprite;
    g1.a_2 openSound;
    c2.e_2 backdropSprite;
    c2.e_2 markerSprite;
    c2.e_2 barSprite;
    g1.a_2 closeSound;
    c2.e_2 frameSprite;
    c2.e_2 cursorSprite;
    /**
     * Raised toward about 2 (or set to 3 on difficulty 1) while stopped, and lowered toward 0.4
     * while slowing.
     */
    private float speedFactor;
    c2.e_2 guideSprite;
    private g1.a_2 hitSound;
    c2.e_2 guideLabel;
    c2.e_2 iconSprite;
    private c2.e_2 juelSprite;
    private g1.a_2 breakSound;
    private c2.e_2 takaraSprite;
    g1.a_2 winSound;
    private g1.a_2 loseSound;
    x1.a_2 gaugeRect;
    g2.b_2 counterLabel;
    private l1.d_2 updateHandler;
    x1.a_2 coverRect;
    private c2.c_2 btnResume;
    private x1.a_2 barRect;
    boolean stopped;
    private c2.c_2 btnTettai;
    boolean slowing;
    c2.c_2 menuButton;
    private boolean paused;
    private float maxBarWidth;
    private float barScale;
    private boolean finished;
    private c2.e_2 kidoSprite;
    boolean exiting;
    n2.a_2 sceneHelper;
    List weaponButtons;
    List enemyWeapons;
    List playerWeapons;
    List messages;
    private List spritePool;
    private List removalList;
    List effects;
    List actionQueue;
    private float[] cachedValues;
    Game game;
    private i1.a_2 inputHandler;
    c3.e_2 viewport;
    ResourceLoader assetLoader;
    private EquipSlots equipSlots;
    private SoundManager audioManager;

    public void updateWeapons() {
        // The clash loop tests this snapshot, so setting the field later in the call does not stop
        // it.
        boolean stopped = this.stopped;
        // Stopped and not slowing: difficulty 1 jumps straight to 3.0. Otherwise the value climbs
        // by 0.07 while at or below 2.0, so it can settle just above 2 (2.0 becomes 2.07 and
        // stops).
        if (stopped && !slowing) {
            if (difficulty == 1) {
                this.speedFactor = 3.0F;
            } else {
                float speedFactor = this.speedFactor;
                if (speedFactor <= 2.0F) {
                    this.speedFactor = speedFactor + 0.07F;
                }
            }
        }
        // Lowers by 0.06 on difficulty 1, else by 0.03, while above 0.4, so it can end one step
        // below 0.4 (0.41 drops to 0.35).
        if (slowing) {
            float speedFactor = this.speedFactor;
            if (speedFactor > 0.4F) {
                if (difficulty == 1) {
                    this.speedFactor = speedFactor - 0.06F;
                } else {
                    this.speedFactor = speedFactor - 0.03F;
                }
            }
        }
        if (!stopped) {
            // Weapons on the same lane that meet trade durability; the weaker one breaks.
            for (c2.e_2 playerWeapon : (List<c2.e_2>) playerWeapons) {
                for (c2.e_2 enemyWeapon : (List<c2.e_2>) enemyWeapons) {
                    // A pair clashes when both share a lane, both B0() equal 1, and the player's
                    // T() plus 50 exceeds the enemy's T(). Null entries are skipped.
                    if (playerWeapon != null && enemyWeapon != null && ((WeaponData) playerWeapon.C0()).lane == ((WeaponData) enemyWeapon.C0()).lane && playerWeapon.T() + 50.0F > enemyWeapon.T()
                            && enemyWeapon.B0() == 1 && playerWeapon.B0() == 1) {
                        WeaponData enemyData = (WeaponData) enemyWeapon.C0();
                        WeaponData playerData = (WeaponData) playerWeapon.C0();
                        // A player weapon of kind 2 never clashes, so neither durability changes.
                        if (playerData.kind == 2) {
                            continue;
                        }
                        game.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BattleScene.this.game.playSound(BattleScene.this.clashSound);
                            }
                        });
                        int enemyDurability = enemyData.durability;
                        int playerDurability = playerData.durability;
                        // Each side loses the other's durability, so enemyLeft is always the
                        // negative of playerLeft and at most one weapon survives. Example: enemy 5
                        // against player 3 leaves enemy 2 and player -2; equal values leave both
                        // at 0, and both break.
                        int enemyLeft = enemyDurability - playerDurability;
                        int playerLeft = playerDurability - enemyDurability;
                        enemyData.durability = enemyLeft;
                        playerData.durability = playerLeft;
                        enemyWeapon.R0(enemyData);
                        playerWeapon.R0(playerData);
                        // 11 means only the enemy survived, 12 only the player, and 13 both broke;
                        // both sides can never be above zero together.
                        int effectIndex = enemyLeft > 0 ? 11 : 13;
                        if (playerLeft > 0) {
                            effectIndex = 12;
                        }
                        c2.e_2 enemyBody = (c2.e_2) enemyWeapon.M(0);
                        c2.e_2 playerBody = (c2.e_2) playerWeapon.M(0);
                        r1.a_2 enemyGauge = (c2.e_2) enemyWeapon.M(1);
                        r1.a_2 playerGauge = (c2.e_2) playerWeapon.M(1);
                        // Effectively final copies, so the anonymous callback below can capture
                        // them.
                        int playerRemaining = playerLeft;
                        PausableAnimatedSprite effect;
                        // x is the midpoint of the two weapons' T() plus half their body's d1(),
                        // minus half the effect's d1(). For example, points 100 and 140 with an
                        // effect width of 20 give 110. y is the enemy's vertical centre plus
                        // enemyBody.f0(), minus 5.
                        effect = new PausableAnimatedSprite(0.0F, 0.0F, assetLoader.getTiledTextureRegion("effect" + effectIndex), viewport);
                        // Centre the clash effect between the two weapons.
                        effect.B(playerWeapon.T() + playerBody.d1() / 2.0F + (enemyWeapon.T() + enemyBody.d1() / 2.0F - (playerWeapon.T() + playerBody.d1() / 2.0F)) / 2.0F
                                - effect.d1() / 2.0F, enemyWeapon.f0() + enemyBody.c1() / 2.0F - effect.c1() / 2.0F + enemyBody.f0() - 5.0F);
                        o0(effect);
                        effect.O0(1.4F);
                        effect.u1(19L, false);
                        if (enemyLeft <= 0) {
                            enemyBody.p0();
                            // Wrapped in PausableSequenceModifier so the break animation holds
                            // while paused.
                            s1.f_2[] modifiers = {new o_2(0.5F, 3.0F, 4.5F), new s1.a_2(0.5F, 1.0F, 0.0F)};
                            l_2 parallel = new l_2(modifiers);
                            enemyBody.z(new PausableSequenceModifier(parallel));
                            enemyWeapon.N(0);
                            enemyGauge.setVisible(false);
                        } else {
                            // The float cast avoids integer division: durability 2 of 5 gives 0.4
                            // of maxBarWidth instead of 0. A maxDurability of 0 yields an infinite
                            // width, not an exception.
                            enemyGauge.setVisible(true);
                            ((x1.a_2) enemyGauge.M(0)).h1(maxBarWidth * ((float) enemyData.durability / enemyData.maxDurability));
                        }
                        if (playerRemaining <= 0) {
                            playerBody.p0();
                            s1.f_2[] modifiers = {new o_2(0.5F, 3.0F, 4.5F), new s1.a_2(0.5F, 1.0F, 0.0F)};
                            l_2 parallel = new l_2(modifiers);
                            playerBody.z(new PausableSequenceModifier(parallel));
                            playerWeapon.N(0);
                            playerGauge.setVisible(false);
                        } else {
                            playerGauge.setVisible(true);
                            ((x1.a_2) playerGauge.M(0)).h1(maxBarWidth * ((float) playerData.durability / playerData.maxDurability));
                        }
                        List queue = this.actionQueue;
                        c2.e_2 clashedPlayer = playerWeapon;
                        PausableAnimatedSprite clashEffect = effect;
                        o1.a_2 removeCallback = new o1.a_2() {
                            @Override
                            public void a(o1.b_2 timerHandler) {
                                if (enemyLeft <= 0) {
                                    if (enemyWeapon.x0() > 1) {
                                        enemyWeapon.M(1).N(0);
                                    }
                                    enemyWeapon.v0();
                                    BattleScene.this.enemyWeapons.remove(enemyWeapon);
                                }
                                if (playerRemaining <= 0) {
                                    if (clashedPlayer.x0() > 1) {
                                        clashedPlayer.M(1).N(0);
                                    }
                                    clashedPlayer.v0();
                                    BattleScene.this.playerWeapons.remove(clashedPlayer);
                                }
                                clashEffect.v0();
                            }
                        };
                        // Broken weapons leave the lists in this 0.5 s timer, not inside the
                        // loops. The loops iterate these same lists, and changing a java.util list
                        // during a for-each can throw ConcurrentModificationException.
                        queue.add(new o1.b_2(0.5F, removeCallback));
                        List pending = this.actionQueue;
                        // Passes the timer just appended, which relies on add putting it at the
                        // end of actionQueue.
                        L0((l1.d_2) pending.get(pending.size() - 1));
                        // Step 3 queues its tutorial 0.8 s after a clash. The buttons passed to f1
                        // here are passed to c1 when the last tutorial message is dismissed.
                        if (tutorialStep == 3) {
                            f1(menuButton);
                            for (c2.c_2 button : (List<c2.c_2>) weaponButtons) {
                                f1(button);
                            }
                            List tutorialQueue = this.actionQueue;
                            o1.a_2 tutorialCallback = new o1.a_2() {
                                @Override
                                public void a(o1.b_2 timerHandler) {
                                    BattleScene.this.tutorialShown = true;
                                    BattleScene.this.game.tutorialOpen = true;
                                    BattleScene.this.tutorialOverlay.b(0.5F);
                                    BattleScene.this.tutorialOverlay.S0(30);
                                    BattleScene.this.tutorialOverlay.setVisible(true);
                                    BattleScene.this.guideCharacter.setVisible(true);
                                    BattleScene.this.messages.clear();
                                    BattleScene.this.messages.add("\u6b66\u5668\u306b\u306f3\u3064\u306e\u8ecc\u9053\u304c\u3042\u308a\u307e\u3059\u3002");
                                    BattleScene.this.messages.add("\u8ecc\u9053");
                                    BattleScene.this.messages.add("\u540c\u3058\u8ecc\u9053\u306e\u6b66\u5668\u304c\u3076\u3064\u304b\u308b\u3068\n\u7834\u58ca\u3055\u308c\u307e\u3059\u3002");
                                    BattleScene.this.messages.add("\u6b66\u5668\u306b\u306f\u8010\u4e45\u5ea6\u304c\u3042\u308a\u3001\n\u8010\u4e45\u5ea6\u304c\u4f4e\u3044\u65b9\u304c\u7834\u58ca\u3055\u308c\u307e\u3059\u3002\n\u8010\u4e45\u5ea6\u304c\u540c\u3058\u5834\u5408\u306f\u4e21\u65b9\u3068\u3082\n\u7834\u58ca\u3055\u308c\u307e\u3059\u3002");
                                    BattleScene.this.messages.add("\u72b6\u6cc1\u306b\u5fdc\u3058\u3066\u6295\u3052\u308b\u6b66\u5668\u3092\n\u9078\u629e\u3057\u307e\u3057\u3087\u3046\u3002");
                                    BattleScene.this.dialogWindow.setVisible(true);
                                    BattleScene.this.nextMarker.setVisible(true);
                                    BattleScene.this.dialogText.setVisible(true);
                                    // The touch handler advances from here and closes the dialog
                                    // once the index reaches the five entries added above.
                                    BattleScene.this.messageIndex = 0;
                                    BattleScene.this.dialogText.u1((CharSequence) BattleScene.this.messages.get(BattleScene.this.messageIndex));
                                    String text = (String) BattleScene.this.dialogText.p1();
                                    // Vertical position depends on the number of lines.
                                    int length = text.split("\\n").length;
                                    if (length != 1) {
                                        if (length != 2) {
                                            if (length != 3) {
                                                if (length == 4) {
                                                    BattleScene.this.dialogText.D(148.0F);
                                                }
                                            } else {
                                                BattleScene.this.dialogText.D(148.0F);
                                            }
                                        } else {
                                            BattleScene.this.dialogText.D(175.0F);
                                        }
                                    } else {
                                        BattleScene.this.dialogText.D(191.0F);
                                    }
                                    String[] lines = text.split("\\n");
                                    int longestLine = 0;
                                    for (String line : lines) {
                                        if (longestLine < line.length()) {
                                            longestLine = line.length();
                                        }
                                    }
                                    // 400 minus half of d1(), minus 0.35 per character of the
                                    // longest line. A d1() of 300 with 20 characters gives 400 -
                                    // 150 - 7 = 243.
                                    BattleScene.this.dialogText.S(400.0F - BattleScene.this.dialogText.d1() / 2.0F - longestLine * 0.35F);
                                    BattleScene.this.stopped = true;
                                    BattleScene.this.T0();
                                }
                            };
                            tutorialQueue.add(new o1.b_2(0.8F, tutorialCallback));
                            List queuedTutorial = this.actionQueue;
                            L0((l1.d_2) queuedTutorial.get(queuedTutorial.size() - 1));
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean e(z1.d_2 scene, l2.a_2 touchEvent) {
        if (touchEvent.a() == 1) {
            r1.a_2 marker = nextMarker;
            if (marker != null && marker.E0()) {
                // Incremented before the check, so the tutorial closes exactly when messageIndex
                // reaches messages.size(). Every other tap shows messages.get(messageIndex).
                messageIndex++;
                int size = messages.size();
                int index = messageIndex;
                int lineIndex = 0;
                if (size != index) {
                    if (tutorialStep == 1 && index == 1) {
                        arrowSprite.setVisible(true);
                    }
                    if (tutorialStep == 2 && messageIndex == 1) {
                        arrowSprite.B(635.0F, 230.0F);
                        arrowSprite.r(0.0F);
                        arrowSprite.setVisible(true);
                        arrowSprite.p0();
                        r1.a_2 arrow = arrowSprite;
                        s1.b_2 delay = new s1.b_2(1.2F);
                        // Read after B(), so the sequence starts and ends at the arrow's new
                        // position.
                        float fromX = arrowSprite.T();
                        float toX = arrowSprite.T();
                        float fromY = arrowSprite.f0();
                        float toY = arrowSprite.f0();
                        s1.f_2[] modifiers = {delay, new s1.g_2(0.7F, fromX, toX, fromY, toY, 10.0F)};
                        p_2 sequence = new p_2(modifiers);
                        // This is a plain s1.h_2, not PausableLoopModifier, so it keeps running
                        // whatever paused is.
                        arrow.z(new s1.h_2(sequence));
                    }
                    // pointEffect is created only here, so message 3 of step 2 relies on this
                    // having run before it calls v0() on it.
                    if (tutorialStep == 2 && messageIndex == 2) {
                        arrowSprite.setVisible(false);
                        (pointEffect = assetLoader.getAnimatedSprite("effectP")).B(((c2.c_2) weaponButtons.get(1)).T() + 29.0F, 400.0F);
                        o0(pointEffect);
                        pointEffect.O0(0.8F);
                        pointEffect.s1(50L);
                    }
                    if (tutorialStep == 2 && messageIndex == 3) {
                        // Centres the arrow on the second weapon button using both d1() widths.
                        // weaponButtons needs at least two entries here and three for step 6.
                        arrowSprite.B(((c2.c_2) weaponButtons.get(1)).T() + ((c2.c_2) weaponButtons.get(1)).d1() / 2.0F - arrowSprite.d1() / 2.0F, 305.0F);
                        arrowSprite.r(180.0F);
                        arrowSprite.setVisible(true);
                        arrowSprite.p0();
                        r1.a_2 arrow = arrowSprite;
                        s1.b_2 delay = new s1.b_2(1.2F);
                        float fromX = arrowSprite.T();
                        float toX = arrowSprite.T();
                        float fromY = arrowSprite.f0();
                        float toY = arrowSprite.f0();
                        s1.f_2[] modifiers = {delay, new s1.g_2(0.7F, fromX, toX, fromY, toY, 10.0F)};
                        p_2 sequence = new p_2(modifiers);
                        arrow.z(new s1.h_2(sequence));
                        pointEffect.v0();
                    }
                    // r() is not called here, so the arrow keeps the last value set.
                    if (tutorialStep == 6 && messageIndex == 1) {
                        arrowSprite.B(((c2.c_2) weaponButtons.get(2)).T() + ((c2.c_2) weaponButtons.get(2)).d1() / 2.0F - arrowSprite.d1() / 2.0F, 305.0F);
                        arrowSprite.setVisible(true);
                        arrowSprite.p0();
                        r1.a_2 arrow = arrowSprite;
                        s1.b_2 delay = new s1.b_2(1.2F);
                        float fromX = arrowSprite.T();
                        float toX = arrowSprite.T();
                        float fromY = arrowSprite.f0();
                        float toY = arrowSprite.f0();
                        s1.f_2[] modifiers = {delay, new s1.g_2(0.7F, fromX, toX, fromY, toY, 10.0F)};
                        p_2 sequence = new p_2(modifiers);
                        arrow.z(new s1.h_2(sequence));
                    }
                    int step = tutorialStep;
                    // Returning early skips putting messages[1] on dialogText, so in step 3 that
                    // entry is never shown. The next tap brings the dialog back with messages[2].
                    if (step == 3 && messageIndex == 1) {
                        (kidoSprite = assetLoader.getSprite("kido")).B(160.0F, 40.0F);
                        o0(kidoSprite);
                        guideCharacter.setVisible(false);
                        dialogWindow.setVisible(false);
                        dialogText.setVisible(false);
                        return true;
                    }
                    if (step == 3 && messageIndex == 2) {
                        kidoSprite.v0();
                        guideCharacter.setVisible(true);
                        dialogWindow.setVisible(true);
                        dialogText.setVisible(true);
                    }
                    // juelSprite and takaraSprite are created only here and removed when step 5
                    // closes, so step 5 needs at least two messages for those fields to be set at
                    // close.
                    if (tutorialStep == 5 && messageIndex == 1) {
                        r1.a_2 guide = guideSprite;
                        if (guide != null) {
                            guide.v0();
                        }
                        r1.a_2 label = this.guideLabel;
                        if (label != null) {
                            label.v0();
                        }
                        (juelSprite = assetLoader.getSprite("juel")).B(413.0F, 178.0F);
                        o0(juelSprite);
                        (takaraSprite = assetLoader.getSprite("takara")).B(258.0F, 209.0F);
                        o0(takaraSprite);
                    }
                    dialogText.u1((CharSequence) messages.get(messageIndex));
                    String text = (String) dialogText.p1();
                    // Vertical position depends on the number of lines.
                    int length = text.split("\\n").length;
                    if (length != 1) {
                        if (length != 2) {
                            if (length != 3) {
                                if (length == 4) {
                                    dialogText.D(144.0F);
                                }
                            } else {
                                dialogText.D(158.0F);
                            }
                        } else {
                            dialogText.D(175.0F);
                        }
                    } else {
                        dialogText.D(191.0F);
                    }
                    String[] lines = text.split("\\n");
                    int lineCount = lines.length;
                    int longestLine = 0;
                    for (; lineIndex < lineCount; lineIndex++) {
                        String line = lines[lineIndex];
                        if (longestLine < line.length()) {
                            longestLine = line.length();
                        }
                    }
                    g2.b_2 textLabel = dialogText;
                    textLabel.S(400.0F - textLabel.d1() / 2.0F - longestLine * 0.35F);
                } else {
                    // Last message passed: close the tutorial and resume the battle.
                    if (tutorialStep == 6) {
                        guideCharacter.w1(SceneConstants.GUIDE_ANIMATION);
                    }
                    // Steps 4 and 5 clear both pause flags and pass every timer in actionQueue to
                    // L0 again, as happens when each is queued.
                    if (tutorialStep == 5) {
                        juelSprite.v0();
                        takaraSprite.v0();
                        paused = false;
                        game.gamePaused = false;
                        for (o1.b_2 handler : (List<o1.b_2>) actionQueue) {
                            L0(handler);
                        }
                    }
                    if (tutorialStep == 4) {
                        paused = false;
                        game.gamePaused = false;
                        for (o1.b_2 handler : (List<o1.b_2>) actionQueue) {
                            L0(handler);
                        }
                    }
                    tutorialOverlay.setVisible(false);
                    dialogText.setVisible(false);
                    nextMarker.setVisible(false);
                    arrowSprite.setVisible(false);
                    dialogWindow.setVisible(false);
                    guideCharacter.setVisible(false);
                    c1(menuButton);
                    for (c2.c_2 button : (List<c2.c_2>) weaponButtons) {
                        c1(button);
                    }
                    // Step 5 leaves stopped unchanged; every other step clears it.
                    int step = tutorialStep;
                    if (step != 5) {
                        stopped = false;
                    }
                    tutorialShown = false;
                    game.tutorialOpen = false;
                    // Only steps below 4 advance, so 3 becomes 4, and steps 4 to 6 stay as they
                    // are.
                    if (step < 4) {
                        tutorialStep = step + 1;
                    }
                }
            }
        }
        // Always reports the touch as handled.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key
        if (event.getAction() == 0 && event.getKeyCode() == 4) {
            // Action 0 is KeyEvent.ACTION_DOWN and key 4 is KEYCODE_BACK, so key-up events fall
            // through to false. Back while paused resumes and returns false; once finished or
            // exiting, it returns false without acting.
            if (!finished && !exiting) {
                boolean wasPaused = paused;
                if (wasPaused) {
                    resumeFromPause();
                    return false;
                }
                if (!wasPaused && game.pauseAllowed) {
                    showPauseMenu();
                }
                return true;
            }
            return false;
        }
        // Menu key
        if (event.getAction() == 0 && event.getKeyCode() == 82) {
            // Key 82 is KEYCODE_MENU. Unlike Back, it never resumes and ignores finished and
            // exiting. It returns true even when nothing happens.
            if (!paused && game.pauseAllowed) {
                showPauseMenu();
            }
            return true;
        }
        return false;
    }

    // Sprite batch that writes each sprite as two triangles of position and texture coordinates.
    static class QuadBatch extends d2.c_2 {
        /**
         * Two attributes of two GL_FLOAT (5126) values each, so a vertex is 4 floats and a
         * six-vertex quad is 24, matching QuadVertexBuffer.
         */
        public static final d3.c_2 VERTEX_ATTRIBUTES = new d3.d_2(2).a(0, "a_position", 2, 5126, false)
                .a(3, "a_textureCoordinates", 2, 5126, false).b();
        /**
         * Field initializers run after the super constructor returns. The cast relies on y0
         * holding the QuadVertexBuffer passed to super below.
         */
        private final QuadVertexBuffer vertexBuffer = (QuadVertexBuffer) y0;

        @Override
        public void e1(c2.e_2 sprite) {
            vertexBuffer.addQuad(sprite.i1(), sprite.T(), sprite.f0(), sprite.d1(), sprite.c1());
            z0++;
        }

        private QuadBatch(c3.e_2 vertexBufferManager, s2.a_2 texture, int capacity, c3.a_2 drawType) {
            super(texture, capacity, new QuadVertexBuffer(vertexBufferManager, capacity, drawType, true, VERTEX_ATTRIBUTES), p2.d_2.k());
        }

        protected void a1() {
            throw new AbstractMethodError();
        }
    }

    // Animated sprite that stops animating while the battle is paused.
    public class PausableAnimatedSprite extends c2.a_2 {
        public PausableAnimatedSprite(float x, float y, a3.c_2 region, c3.e_2 vertexBufferManager) {
            super(x, y, region, vertexBufferManager, c3.a_2.DYNAMIC);
        }

        @Override
        protected void H0(float secondsElapsed) {
            if (!BattleScene.this.paused) {
                super.H0(secondsElapsed);
            }
        }
    }

    // Sequence modifier that does not advance while the battle is paused.
    public class PausableSequenceModifier extends p_2 {
        public PausableSequenceModifier(s1.f_2 modifier) {
            super(modifier);
        }

        @Override
        public float b(float secondsElapsed, Object item) {
            return updateUnlessPaused(secondsElapsed, (r1.b_2) item);
        }

        /**
         * While paused, the sequence is left untouched and the elapsed time is returned unchanged.
         */
        public float updateUnlessPaused(float secondsElapsed, r1.b_2 entity) {
            return !BattleScene.this.paused ? super.b(secondsElapsed, entity) : secondsElapsed;
        }

        public PausableSequenceModifier(s1.f_2... modifiers) {
            super(modifiers);
        }
    }

    // Loop modifier that does not advance while the battle is paused.
    public class PausableLoopModifier extends s1.h_2 {
        public PausableLoopModifier(s1.f_2 modifier) {
            super(modifier);
        }

        @Override
        public float b(float secondsElapsed, Object item) {
            return updateUnlessPaused(secondsElapsed, (r1.b_2) item);
        }

        /**
         * Same pause rule as PausableSequenceModifier, applied to a looping modifier.
         */
        public float updateUnlessPaused(float secondsElapsed, r1.b_2 entity) {
            return !BattleScene.this.paused ? super.b(secondsElapsed, entity) : secondsElapsed;
        }
    }

    public static class QuadVertexBuffer extends e2.a_2 {
        public QuadVertexBuffer(c3.e_2 vertexBufferManager, int capacity, c3.a_2 drawType, boolean autoDispose, d3.c_2 attributes) {
            // 24 floats per quad: 6 vertices of x, y, u and v.
            super(vertexBufferManager, capacity * 24, drawType, autoDispose, attributes);
        }

        // Writes one textured quad as two triangles (x, y, u, v per vertex).
        public void addQuad(a3.b_2 region, float x, float y, float width, float height) {
            // Two triangles, (x,y)(x,y2)(x2,y) and (x2,y)(x,y2)(x2,y2); shared corners are written
            // twice. Example: x 10, y 20, width 30, height 40 gives x2 40 and y2 60. S must leave
            // 24 free slots in Q, or the writes throw ArrayIndexOutOfBoundsException.
            float[] data = Q;
            int offset = S;
            float x2 = width + x;
            float y2 = height + y;
            float u = region.l();
            float v = region.g();
            float u2 = region.j();
            float v2 = region.k();
            data[offset] = x;
            data[offset + 1] = y;
            data[offset + 2] = u;
            data[offset + 3] = v;
            data[offset + 4] = x;
            data[offset + 5] = y2;
            data[offset + 6] = u;
            data[offset + 7] = v2;
            data[offset + 8] = x2;
            data[offset + 9] = y;
            data[offset + 10] = u2;
            data[offset + 11] = v;
            data[offset + 12] = x2;
            data[offset + 13] = y;
            data[offset + 14] = u2;
            data[offset + 15] = v;
            data[offset + 16] = x;
            data[offset + 17] = y2;
            data[offset + 18] = u;
            data[offset + 19] = v2;
            data[offset + 20] = x2;
            data[offset + 21] = y2;
            data[offset + 22] = u2;
            data[offset + 23] = v2;
            // S advances by exactly the 24 floats written, so the next quad follows directly.
            S += 24;
        }
    }
}
