package jp.welbefen;

import java.util.List;

import app.input.AbstractKeyHandler;
import audio.SoundEffect;
import data.CardCatalog;
import data.CardRepository;
import graphics.Panel;
import graphics.Sprite;
import model.CardEntry;
import model.CardStats;
import model.EquipSlots;
import model.ItemData;
import model.PlayerData;
import ui.Interactive;

public class BattleScene extends AbstractKeyHandler
        implements Sprite.ClickListener, Interactive {
    PlayerData gameData;
    private float barScale;
    Panel frame;
    private CardStats activeItem;
    private CardStats scaledStats;
    CardStats playerStats;
    private ItemData accessoryItem;
    private EquipSlots equipSlots;
    private CardRepository cardLookup;
    CardCatalog itemRegistry;
    private List equippedItems;
    private float critRate;
    List effects;
    Panel backdropSprite;
    private Panel cursorSprite;
    List effectList;
    private boolean doubleSpeed;
    private boolean fastMode;
    SoundEffect buttonFrame;
    boolean hasSpecialEffect;
    private boolean hasLifestealFlag;
    boolean cancelRequested;
    boolean hasRegenFlag;
    boolean hasSkillFlag;
    boolean hasReflectFlag;
    boolean hasAllResist;
    boolean hasDefenseBoost;
    boolean hasEvasionBoost;

    final void recalculateStats() {
        // Base stats scaled by level, then raised by each equipped item's percentage bonus
        scaledStats.c = 10 + (int) (activeItem.c / 2.0f * (gameData.e + 4));
        scaledStats.e = 7 + (int) (activeItem.e / 5.0f * (gameData.e + 4));
        scaledStats.g = (int) (activeItem.g / 5.0f * (gameData.e + 4));
        scaledStats.h = (int) (activeItem.h / 5.0f * (gameData.e + 4));
        // Unlike the four lines above, this adds a percentage of the item's own value. With i = 50
        // and gameData.e = 6, it gives 50 + (int)3.0 = 53.
        scaledStats.i = activeItem.i + (int) ((activeItem.i / 100.0f) * gameData.e);
        scaledStats.j = activeItem.j + (int) ((activeItem.j / 100.0f) * gameData.e);
        playerStats.c = scaledStats.c;
        playerStats.e = scaledStats.e;
        playerStats.g = scaledStats.g;
        playerStats.h = scaledStats.h;
        playerStats.i = scaledStats.i;
        playerStats.j = scaledStats.j;
        // Bonuses are always a percentage of scaledStats, never of the running playerStats, so
        // they add rather than compound. With a base of 110, two items with k = 10 each add 11,
        // giving 132, not 133. Only stat bonuses are reapplied here; critRate, barScale and the
        // flags stay as applyEquipment left them.
        for (ItemData item : (List<ItemData>) equippedItems) {
            int effectType = item.g;
            if ((effectType >= 1 && effectType <= 3) || effectType == 38) {
                playerStats.c += (int) ((float) scaledStats.c * item.k / 100.0f);
            }
            if ((effectType >= 4 && effectType <= 6) || effectType == 39) {
                playerStats.e += (int) ((float) scaledStats.e * item.k / 100.0f);
            }
            if ((effectType >= 7 && effectType <= 9) || effectType == 40) {
                playerStats.g += (int) ((float) scaledStats.g * item.k / 100.0f);
            }
            if ((effectType >= 10 && effectType <= 12) || effectType == 41) {
                playerStats.h += (int) ((float) scaledStats.h * item.k / 100.0f);
            }
            if ((effectType >= 13 && effectType <= 15) || effectType == 42) {
                playerStats.j += (int) ((float) scaledStats.j * item.k / 100.0f);
            }
            // These four types raise all six stats, including i, which has no single-stat type of
            // its own.
            if (effectType == 28 || effectType == 24 || effectType == 44 || effectType == 45) {
                playerStats.c += (int) ((float) scaledStats.c * item.k / 100.0f);
                playerStats.e += (int) ((float) scaledStats.e * item.k / 100.0f);
                playerStats.g += (int) ((float) scaledStats.g * item.k / 100.0f);
                playerStats.h += (int) ((float) scaledStats.h * item.k / 100.0f);
                playerStats.i += (int) ((float) scaledStats.i * item.k / 100.0f);
                playerStats.j += (int) ((float) scaledStats.j * item.k / 100.0f);
            }
        }
        // The accessory adds a flat k, not a percentage, and is kept outside equippedItems, so its
        // effect type is never applied.
        if (accessoryItem != null) {
            playerStats.h += accessoryItem.k;
        }
        // These copies must come after all bonuses so that d and f match the final c and e.
        playerStats.d = playerStats.c;
        playerStats.f = playerStats.e;
    }

    /**
     * Bonuses are added on top of whatever playerStats already holds, and percentages are read
     * from scaledStats, so scaledStats must be filled before this runs.
     */
    private void applyEquipment() {
        // Four equipment slots, each applying its item's bonuses and flags
        for (int i = 0; i < 4; i++) {
            CardEntry card = null;
            // Loop slots 1 to 4 map to equipSlots.g, h, i and j. A null card leaves that slot
            // without effect.
            switch (i + 1) {
                case 1:
                    card = cardLookup.c(equipSlots.g);
                    break;
                case 2:
                    card = cardLookup.c(equipSlots.h);
                    break;
                case 3:
                    card = cardLookup.c(equipSlots.i);
                    break;
                case 4:
                    card = cardLookup.c(equipSlots.j);
                    break;
            }
            if (card != null) {
                ItemData item = itemRegistry.a(card.b);
                // Items are appended without clearing the list, so recalculateStats later
                // reapplies every entry it holds.
                equippedItems.add(item);
                int effectType = item.g;
                if ((effectType >= 1 && effectType <= 3) || effectType == 38) {
                    playerStats.c += (int) ((float) scaledStats.c * item.k / 100.0f);
                }
                if ((effectType >= 4 && effectType <= 6) || effectType == 39) {
                    playerStats.e += (int) ((float) scaledStats.e * item.k / 100.0f);
                }
                if ((effectType >= 7 && effectType <= 9) || effectType == 40) {
                    playerStats.g += (int) ((float) scaledStats.g * item.k / 100.0f);
                }
                if ((effectType >= 10 && effectType <= 12) || effectType == 41) {
                    playerStats.h += (int) ((float) scaledStats.h * item.k / 100.0f);
                }
                if ((effectType >= 13 && effectType <= 15) || effectType == 42) {
                    playerStats.j += (int) ((float) scaledStats.j * item.k / 100.0f);
                }
                if (effectType == 28 || effectType == 24 || effectType == 44 || effectType == 45) {
                    playerStats.c += (int) ((float) scaledStats.c * item.k / 100.0f);
                    playerStats.e += (int) ((float) scaledStats.e * item.k / 100.0f);
                    playerStats.g += (int) ((float) scaledStats.g * item.k / 100.0f);
                    playerStats.h += (int) ((float) scaledStats.h * item.k / 100.0f);
                    playerStats.i += (int) ((float) scaledStats.i * item.k / 100.0f);
                    playerStats.j += (int) ((float) scaledStats.j * item.k / 100.0f);
                }
                // critRate and barScale accumulate across slots and across calls, and the flags
                // below are only ever set here, never cleared.
                if (effectType == 19 || effectType == 23 || effectType == 43) {
                    critRate += item.k;
                }
                if (effectType == 20 || effectType == 22) {
                    barScale += item.k;
                }
                if (effectType == 21) {
                    hasSkillFlag = true;
                }
                if (effectType == 29) {
                    hasLifestealFlag = true;
                }
                if (effectType == 30) {
                    hasRegenFlag = true;
                }
                if (effectType == 31) {
                    cancelRequested = true;
                }
                if (effectType == 32) {
                    hasReflectFlag = true;
                }
                if (effectType == 33) {
                    doubleSpeed = true;
                }
                if (effectType == 16) {
                    hasAllResist = true;
                }
                if (effectType == 17) {
                    hasDefenseBoost = true;
                }
                if (effectType == 18) {
                    hasEvasionBoost = true;
                }
                // Type 34 sets the same three flags as types 16, 17 and 18 together.
                if (effectType == 34) {
                    hasAllResist = true;
                    hasDefenseBoost = true;
                    hasEvasionBoost = true;
                }
                if (effectType == 46) {
                    fastMode = true;
                }
                if (effectType == 47) {
                    hasSpecialEffect = true;
                }
            }
        }
        CardEntry card = cardLookup.c(equipSlots.f);
        if (card != null) {
            ItemData item = itemRegistry.a(card.b);
            accessoryItem = item;
            playerStats.h += accessoryItem.k;
        }
        playerStats.d = playerStats.c;
        playerStats.f = playerStats.e;
    }

}
