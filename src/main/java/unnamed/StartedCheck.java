/*
 * Initializing begin$ reads StartMarker.INSTANCE, which loads that class, and always yields true.
 */
package unnamed;

public interface StartedCheck {
    boolean begin$ = begin$();

    static boolean begin$() {
        StartMarker instance = StartMarker.INSTANCE;
        return true;
    }

}
