/*
 * Holds the views of a chapter row whose root is a TextView; the constructor stores both
 * references, and getRoot hands back the root.
 */
package voice.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectChapterRowBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public SelectChapterRowBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored root TextView as a plain View, as the ViewBinding interface requires.
        return rootView;
    }

}
