/*
 * Serializable text value paired with the time it changed, with equality by value over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SyncedText {
  public static final SyncedTextCompanion Companion = new SyncedTextCompanion();
  public final String value;
  public final long changedAt;

  public SyncedText(int seen, long changedAt, String value) {
    // seen is a bit mask of the fields the deserializer read, and bits 0 and 1 must both be set;
    // for example, seen 1 gives 1 & 3 = 1, which reports a missing field.
    if ((seen & 3) != 3) {
      PluginExceptionsKt.throwMissingFieldException(seen, 3, SyncedTextSerializer.INSTANCE.getDescriptor());
      throw null;
    }
    this.value = value;
    this.changedAt = changedAt;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SyncedText)) return false;
    SyncedText text = (SyncedText) other;
    if (!Intrinsics.areEqual(this.value, text.value)) return false;
    return this.changedAt == text.changedAt;
  }

  @Override
  public final int hashCode() {
    // A null value hashes as 0, matching the null-safe Intrinsics.areEqual in equals.
    int hash = this.value == null ? 0 : this.value.hashCode();
    return hash * 31 + Long.hashCode(this.changedAt);
  }

  @Override
  public final String toString() {
    return "SyncedText(value=" + this.value + ", changedAt=" + this.changedAt + ")";
  }

  /**
   * Direct constructor that skips the field-mask check.
   */
  public SyncedText(long changedAt, String value) {
    this.value = value;
    this.changedAt = changedAt;
  }
}
