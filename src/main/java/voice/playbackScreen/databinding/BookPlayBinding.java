/*
 * Keeps typed references to the views of a book playback screen, so callers can use each widget
 * directly instead of finding it by id. The constructor takes a root ConstraintLayout and fifteen
 * other views and stores each one in a public final field. getRoot hands back that root, which a
 * host displays as the screen's content.
 */
package voice.playbackScreen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

public final class BookPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout currentChapterContainer;

  @NonNull
  public final TextView currentChapterText;

  @NonNull
  public final ImageView fastForward;

  @NonNull
  public final TextView maxTime;

  @NonNull
  public final ImageView next;

  @NonNull
  public final FloatingActionButton play;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView rewind;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView timerCountdownView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  public BookPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull ImageView cover, @NonNull FrameLayout currentChapterContainer,
      @NonNull TextView currentChapterText, @NonNull ImageView fastForward,
      @NonNull TextView maxTime, @NonNull ImageView next, @NonNull FloatingActionButton play,
      @NonNull TextView playedTime, @NonNull ImageView previous, @NonNull ImageView rewind,
      @NonNull Slider slider, @NonNull TextView timerCountdownView, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    // The fields are final, so the binding always refers to the same view objects it was built
    // with.
    this.rootView = rootView;
    this.composeView = composeView;
    this.cover = cover;
    this.currentChapterContainer = currentChapterContainer;
    this.currentChapterText = currentChapterText;
    this.fastForward = fastForward;
    this.maxTime = maxTime;
    this.next = next;
    this.play = play;
    this.playedTime = playedTime;
    this.previous = previous;
    this.rewind = rewind;
    this.slider = slider;
    this.timerCountdownView = timerCountdownView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same layout object given as rootView, which satisfies the ViewBinding contract.
    return rootView;
  }
}
