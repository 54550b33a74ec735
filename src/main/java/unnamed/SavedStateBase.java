package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {

    static public final EmptyState EMPTY_STATE = new EmptyState();
    static final public Creator<SavedStateBase> CREATOR = new SavedStateCreator((byte)1);

    public final Parcelable superState;

    /**
     * Constructs a {@link SavedStateBase} with a reference to the {@code superState} which
     * must not be {@code null}.
     * <p>
     * If {@code superState} is {@link #EMPTY_STATE}, it is stored as {@code null}.
     *
     * @param superState must not be {@code null}
     */
    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            ErrorHandler.report("superState must not be null");
            // throw null runs only if report returns, and then raises a NullPointerException.
            throw null;
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /**
     * Constructs a {@link SavedStateBase} from a {@code source} parcel. A missing state is
     * stored as {@link #EMPTY_STATE}.
     */
    public SavedStateBase(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	    // An instance built with EMPTY_STATE writes null here. Reading that parcel back yields
	    // EMPTY_STATE rather than null.
	    dest.writeParcelable(superState, flags);
    }

    public SavedStateBase() {
        // Unlike the Parcel constructor, this constructor leaves superState null rather than
        // EMPTY_STATE.
        this.superState = null;
    }
}
