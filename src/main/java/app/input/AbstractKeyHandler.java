/*
 * Gives key-handling components a shared base: the constructor switches the component on through
 * ComponentBase and keeps the BaseShopScreen it acts on, which subclasses read back through
 * getTarget while implementing handleKeyEvent. Implementing GameDataTables puts that interface's
 * name tables and animation specs in scope for every subclass without qualification. nextKeyCode
 * is a stateless helper that steps through numbered code groups.
 */
package app.input;

import android.view.KeyEvent;

import jp.welbefen.BaseShopScreen;

import entity.ComponentBase;

public abstract class AbstractKeyHandler extends ComponentBase implements GameDataTables {
    /**
     * Assigned once by the constructor and never changed by this class; the argument is stored
     * without a null check.
     */
    private BaseShopScreen target;

    /**
     * Enables the component before storing the screen, so a new handler starts active.
     */
    public AbstractKeyHandler(BaseShopScreen screen) {
        setEnabled(true);
        this.target = screen;
    }

    public BaseShopScreen getTarget() {
        return this.target;
    }

    // Returns the code that follows the given one; codes outside the known groups are returned unchanged.
    public int nextKeyCode(int keyCode) {
        // Codes 11-15, 21-25, 31-35 and 41-45 each step by one, and the fifth code of each group
        // jumps to the first of the next group, so repeated calls from 13 give 14, 15, 21, 22. The
        // chain goes on through 51-54 and stops at 55, which maps to itself. 61-66 form a separate
        // run ending at 67, and no code leads into 61.
        switch (keyCode) {
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 15:
                return 21;
            default:
                switch (keyCode) {
                    case 21:
                        return 22;
                    case 22:
                        return 23;
                    case 23:
                        return 24;
                    case 24:
                        return 25;
                    case 25:
                        return 31;
                    default:
                        switch (keyCode) {
                            case 31:
                                return 32;
                            case 32:
                                return 33;
                            case 33:
                                return 34;
                            case 34:
                                return 35;
                            case 35:
                                return 41;
                            default:
                                switch (keyCode) {
                                    case 41:
                                        return 42;
                                    case 42:
                                        return 43;
                                    case 43:
                                        return 44;
                                    case 44:
                                        return 45;
                                    case 45:
                                        return 51;
                                    default:
                                        switch (keyCode) {
                                            case 51:
                                                return 52;
                                            case 52:
                                                return 53;
                                            case 53:
                                                return 54;
                                            case 54:
                                                return 55;
                                            default:
                                                switch (keyCode) {
                                                    case 61:
                                                        return 62;
                                                    case 62:
                                                        return 63;
                                                    case 63:
                                                        return 64;
                                                    case 64:
                                                        return 65;
                                                    case 65:
                                                        return 66;
                                                    case 66:
                                                        return 67;
                                                    default:
                                                        return keyCode;
                                                }
                                        }
                                }
                        }
                }
        }
    }

    /**
     * Subclasses supply the reaction to a key event; nothing in this class calls it, and each
     * implementation decides what its boolean result means.
     */
    public abstract boolean handleKeyEvent(KeyEvent event);
}
