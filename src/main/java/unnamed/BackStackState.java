/*
 * Captures a back stack entry as a Parcelable value. The builder constructor flattens each op into
 * six ints plus two state ordinals, and copies the entry's transition, name, breadcrumb and
 * shared-element data. The Parcel constructor reads the same fields back. writeToParcel and the
 * Parcel constructor must keep one field order, because Parcel reads are positional and a mismatch
 * shifts every later field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {
  public final int[] cmdStates;
  public final int transition;
  public final String name;
  public final int transitionStyle;
  public final int breadCrumbTitleRes;
  public final CharSequence breadCrumbTitleText;
  public final int breadCrumbShortTitleRes;
  public final CharSequence breadCrumbShortTitleText;
  public final ArrayList sharedElementSourceNames;
  public final ArrayList sharedElementTargetNames;
  public final boolean reorderingAllowed;
  /**
   * Entry point the platform uses to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<BackStackState> CREATOR = new BackStackStateCreator((byte)2);
  /**
   * Holds six ints per op, in this order: cmd, flag as 1 or 0, enterAnim, exitAnim, popEnterAnim
   * and popExitAnim.
   */
  public final int[] entryData;
  public final ArrayList stringNames;
  public final int[] cmdTypes;

  @Override
  public final int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are reported.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeIntArray(this.entryData);
    parcel.writeStringList(this.stringNames);
    parcel.writeIntArray(this.cmdTypes);
    parcel.writeIntArray(this.cmdStates);
    parcel.writeInt(this.transition);
    parcel.writeString(this.name);
    parcel.writeInt(this.transitionStyle);
    parcel.writeInt(this.breadCrumbTitleRes);
    TextUtils.writeToParcel(this.breadCrumbTitleText, parcel, 0);
    parcel.writeInt(this.breadCrumbShortTitleRes);
    TextUtils.writeToParcel(this.breadCrumbShortTitleText, parcel, 0);
    parcel.writeStringList(this.sharedElementSourceNames);
    parcel.writeStringList(this.sharedElementTargetNames);
    // The flag travels as 1 or 0 and is read back as true for any nonzero value.
    parcel.writeInt(this.reorderingAllowed ? 1 : 0);
  }

  public BackStackState(BackStackBuilder builder) {
    int size = builder.ops.size();
    this.entryData = new int[size * 6];
    // Only builders with addToBackStack set can be captured; any other builder fails here.
    if (!builder.addToBackStack) {
      Errors.fail("Not on back stack");
      throw null;
    } else {
      this.stringNames = new ArrayList(size);
      this.cmdTypes = new int[size];
      this.cmdStates = new int[size];
      int offset = 0;

      for (int index = 0; index < size; ++index) {
        BackStackOp op = (BackStackOp) builder.ops.get(index);
        this.entryData[offset] = op.cmd;
        // One null name slot per op keeps stringNames aligned with ops by index.
        this.stringNames.add(null);
        int[] data = this.entryData;
        int next = offset + 1;
        data[next] = op.flag ? 1 : 0;
        data[offset + 2] = op.enterAnim;
        data[offset + 3] = op.exitAnim;
        data[offset + 4] = op.popEnterAnim;
        offset += 6;
        // next was taken before offset moved on, so next + 4 is the sixth slot of this op, not of
        // the following one. For op 1, next is 7 and the write goes to index 11.
        data[next + 4] = op.popExitAnim;
        // cmdTypes holds each op's old state ordinal and cmdStates holds its new one, both
        // index-aligned with ops.
        this.cmdTypes[index] = op.oldState.ordinal();
        this.cmdStates[index] = op.newState.ordinal();
      }

      this.transition = builder.transition;
      this.name = builder.name;
      this.transitionStyle = builder.transitionStyle;
      this.breadCrumbTitleRes = builder.breadCrumbTitleRes;
      this.breadCrumbTitleText = builder.breadCrumbTitleText;
      this.breadCrumbShortTitleRes = builder.breadCrumbShortTitleRes;
      this.breadCrumbShortTitleText = builder.breadCrumbShortTitleText;
      this.sharedElementSourceNames = builder.sharedElementSourceNames;
      this.sharedElementTargetNames = builder.sharedElementTargetNames;
      this.reorderingAllowed = builder.reorderingAllowed;
    }
  }

  public BackStackState(Parcel parcel) {
    this.entryData = parcel.createIntArray();
    this.stringNames = parcel.createStringArrayList();
    this.cmdTypes = parcel.createIntArray();
    this.cmdStates = parcel.createIntArray();
    this.transition = parcel.readInt();
    this.name = parcel.readString();
    this.transitionStyle = parcel.readInt();
    this.breadCrumbTitleRes = parcel.readInt();
    // CharSequences are read with the TextUtils creator to match TextUtils.writeToParcel in
    // writeToParcel.
    this.breadCrumbTitleText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    this.breadCrumbShortTitleRes = parcel.readInt();
    this.breadCrumbShortTitleText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR
        .createFromParcel(parcel);
    this.sharedElementSourceNames = parcel.createStringArrayList();
    this.sharedElementTargetNames = parcel.createStringArrayList();
    this.reorderingAllowed = parcel.readInt() != 0;
  }
}
