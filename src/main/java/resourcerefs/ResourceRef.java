/*
 * Holds a single int constant set once in a static initializer.
 */
package resourcerefs;

public abstract class ResourceRef {
    public static final int resourceId;

    static {
        resourceId = 2131034215;
    }
}
