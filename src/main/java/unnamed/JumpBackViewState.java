/*
 * Immutable value bundling an id, a time string, an optional chapter number and an elapsed long.
 * equals, hashCode and toString each read all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JumpBackViewState {
    public final long id;
    public final String time;
    public final Integer chapterNumber;
    public final long elapsed;

    public JumpBackViewState(long id, String time, Integer chapterNumber, long elapsed) {
        this.id = id;
        this.time = time;
        this.chapterNumber = chapterNumber;
        this.elapsed = elapsed;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance counts as equal without any field check.
        if (this != obj) {
            if (obj instanceof JumpBackViewState) {
                JumpBackViewState other = (JumpBackViewState) obj;
                // time must be non-null here, otherwise this.time.equals throws. chapterNumber is
                // compared through Intrinsics.areEqual, and elapsed through tt1.g.
                if (this.id == other.id && this.time.equals(other.time) && Intrinsics.areEqual(this.chapterNumber, other.chapterNumber) && tt1.g(this.elapsed, other.elapsed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31 in the order id, time, chapterNumber, elapsed.
        // A null chapterNumber adds 0, while a null time throws here, just as it does in equals.
        int timeHash = (Long.hashCode(this.id) * 31 + this.time.hashCode()) * 31;
        Integer chapterNumber = this.chapterNumber;
        int chapterNumberHash = (timeHash + (chapterNumber == null ? 0 : chapterNumber.hashCode())) * 31;
        kotlin.time.Duration.Companion companion = tt1.n;
        return Long.hashCode(this.elapsed) + chapterNumberHash;
    }

    @Override
    public final String toString() {
        // elapsed is formatted through tt1.s instead of being printed as its raw long, while the
        // other fields use their default string forms.
        String elapsedText = tt1.s(this.elapsed);
        return "JumpBackViewState(id=" + this.id + ", time=" + this.time + ", chapterNumber=" + this.chapterNumber + ", elapsed=" + elapsedText + ")";
    }
}
