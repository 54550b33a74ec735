/*
 * Routes every value a flow emits into one of nine handlers, chosen by classId (0 to 8), with a
 * fallback for any other id. Each handler casts the two untyped fields sleepTimerCommandUpdater
 * and session to the runtime types it needs, and a mismatch throws ClassCastException. Depending
 * on the branch, values go on to a downstream FlowCollector, a media session layout, a paging
 * differ or snapshot, a magnifier Animatable, a ripple state layer, or navigation. Branches 1 and
 * 2 launch coroutines in the scope passed as session, so emit can return before their animations
 * finish.
 */
package voice.playback.di

import android.util.Log

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.core.net.toUri
import androidx.paging.GenerationalViewportHint
import androidx.paging.LOGGER
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.PagingData
import androidx.paging.PagingDataDiffer
import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

import voice.common.BookId
import voice.common.grid.GridCount
import voice.common.navigation.Destination
import voice.cover.SelectCoverFromInternetViewModel
import voice.cover.SelectCoverFromInternetViewModel.Events
import voice.data.BookContent
import voice.data.repo.BookRepository

// Collector shared by several flows; classId selects what each emitted value is used for.
class SessionCollector(
  val sleepTimerCommandUpdater: Any,
  val classId: Int,
  val session: Any,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
  /**
   * Used by branch 6: the BooleanRef acts as a one-way latch, so for counts 0, 2, 3, 0 START is
   * emitted once, at 2, and the later 0 sends nothing.
   */
  suspend fun emit(it: Int) {
    if (it > 0 && !(sleepTimerCommandUpdater as kotlin.jvm.internal.Ref.BooleanRef).element) {
      // The flag is set before the suspending emit, so a positive value that arrives while START
      // is being sent does not send it again.
      sleepTimerCommandUpdater.element = true
      (session as kotlinx.coroutines.flow.FlowCollector<kotlinx.coroutines.flow.SharingCommand>).emit(
        SharingCommand.START,
      )
    }
  }

  /**
   * Each instance handles only the single branch fixed by its classId.
   */
  override suspend fun emit(value: Any?) {
    when (classId) {
      8 -> {
          // Emits the first entry whose id equals the BookId held in session, or null when the
          // list is empty or has no match.
          val list = value as List<BookContent>
          (sleepTimerCommandUpdater as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(
            list.firstOrNull { (session as BookId) == it.id },
          )
        }
      // Any Number is truncated to Int, so 2.7 becomes 2, before going to the latch overload.
      6 -> emit((value as Number).toInt())

      0 -> {
          val animate = value as Boolean
          // The boolean comes straight from the flow and is handed to layout unchanged.
          val layout = (sleepTimerCommandUpdater as GridCount).layout(animate)
          (session as androidx.media3.session.MediaLibraryService.MediaLibrarySession).setCustomLayout(
            layout,
          )
        }

      // The session function finishes before the same value is forwarded, so the downstream
      // collector sees it only after that call returns.
      5 -> {
          sleepTimerCommandUpdater as kotlinx.coroutines.flow.FlowCollector<Any?>
          val chapter = value
          (session as suspend (Any?) -> Unit).invoke(chapter)
          sleepTimerCommandUpdater.emit(chapter)
        }

      4 -> {
          value as PageEvent<*>
          val logger = LOGGER
          // Logs only when a logger is installed and verbose logging is enabled.
          if (logger != null && logger.isLoggable(Log.VERBOSE)) logger.log(Log.VERBOSE, "Collected $value")
          val differ = sleepTimerCommandUpdater as PagingDataDiffer<*>
          // The event is applied on the differ's mainContext, so emit suspends until
          // collectEventOnMain completes.
          kotlinx.coroutines.withContext(differ.mainContext, block = {
            differ.collectEventOnMain(value, session as PagingData<*>)
          })
        }

      1 -> {
          val offset = value as Offset
          val magnifierPosition = sleepTimerCommandUpdater as Animatable<Offset, AnimationVector2D>
          // Animates only when both positions are specified and the y value changes; moving from
          // (10,5) to (20,5) snaps because y is equal.
          if (magnifierPosition.value.isSpecified && offset.isSpecified && magnifierPosition.value.y != offset.y
          ) {
            (session as kotlinx.coroutines.CoroutineScope).launch {
              // Launched in the session scope, so emit does not wait for the animation.
              magnifierPosition.animateTo(offset)
            }
          } else {
            // Handles unspecified values and moves that change only x.
            magnifierPosition.snapTo(offset)
          }
        }

      2 -> {
          value as Interaction
          val indicationInstance = sleepTimerCommandUpdater as RippleIndicationInstance
          // Presses add a ripple, and Release and Cancel remove the ripple of the press they
          // carry.
          if (value is PressInteraction.Press) {
            indicationInstance.addRipple(value, session as kotlinx.coroutines.CoroutineScope)
          } else if (value is PressInteraction.Release) {
            indicationInstance.removeRipple(value.press)
          } else if (value is PressInteraction.Cancel) {
            indicationInstance.removeRipple(value.press)
          } else {
            val scope = session as kotlinx.coroutines.CoroutineScope
            val stateLayer = indicationInstance.stateLayer
            val interaction = value
            // The list holds the interactions that are still active: a start adds its own object,
            // and the matching end removes the start it refers to. Any other type returns from
            // emit and leaves the state layer unchanged.
            stateLayer.interactions.apply {
              when (interaction) {
                is HoverInteraction.Enter -> add(
                  interaction,
                )

                is HoverInteraction.Exit -> remove(interaction.enter)
                is FocusInteraction.Focus -> add(interaction)
                is FocusInteraction.Unfocus -> remove(interaction.focus)
                is DragInteraction.Start -> add(interaction)
                is DragInteraction.Stop -> remove(interaction.start)
                is DragInteraction.Cancel -> remove(interaction.start)
                else -> return
              }
            }
            // The last entry is the most recently started interaction that is still active.
            val nextRipple = stateLayer.interactions.lastOrNull()
            // Alpha is animated only when that top entry changes.
            if (stateLayer.currentInteraction != nextRipple) {
              if (nextRipple != null) {
                val state = stateLayer.rippleAlpha
                // The target is taken from the incoming interaction's type, and types not listed
                // give 0f.
                val targetAlpha = when (interaction) {
                  is HoverInteraction.Enter -> state.value.hoveredAlpha
                  is FocusInteraction.Focus -> state.value.focusedAlpha
                  is DragInteraction.Start -> state.value.draggedAlpha
                  else -> 0f
                }
                // Focus and drag fade in over 45 ms linearly, while hover uses DefaultTweenSpec.
                val animationSpec = when (nextRipple) {
                  is HoverInteraction.Enter -> DefaultTweenSpec
                  is FocusInteraction.Focus -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                  is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                  else -> DefaultTweenSpec
                }
                scope.launch {
                  stateLayer.animatedAlpha.animateTo(targetAlpha, animationSpec)
                }
              } else {
                // When nothing is left active, alpha fades to 0f; leaving a drag takes 150 ms
                // linearly.
                val animationSpec = when (stateLayer.currentInteraction) {
                  is HoverInteraction.Enter -> DefaultTweenSpec
                  is FocusInteraction.Focus -> DefaultTweenSpec
                  is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                  else -> DefaultTweenSpec
                }
                scope.launch {
                  stateLayer.animatedAlpha.animateTo(0f, animationSpec)
                }
              }
              // The new top is stored so the next emission is compared against it.
              stateLayer.currentInteraction = nextRipple
            }
          }
        }

      3 -> {
          // The load type comes from session, and emit suspends until doLoad returns.
          val event = value as GenerationalViewportHint
          (sleepTimerCommandUpdater as PageFetcherSnapshot<*, *>).doLoad(
            session as LoadType,
            event,
          )
        }

      7 -> {
          value as Events
          // Events other than CoverClick and Retry are ignored.
          when (value) {
            is Events.CoverClick -> {
              val model = session as SelectCoverFromInternetViewModel
              // Navigates with the cover image converted to a Uri and the view model's bookId.
              model.navigator
                .goTo(
                  Destination.EditCover(
                    value.cover.image.toUri(),
                    model.bookId,
                  ),
                )
            }

            is Events.Retry -> {
              // Retry is sent through the paging items' differ.
              val current = sleepTimerCommandUpdater
              (current as LazyPagingItems<Any?>).pagingDataDiffer.retry()
            }

            else -> Unit
          }
        }

      else -> {
          // Reached for any classId outside 0 to 8. A null value emits null without calling the
          // repository.
          sleepTimerCommandUpdater as kotlinx.coroutines.flow.FlowCollector<Any?>
          value as BookContent?
          sleepTimerCommandUpdater.emit(
            if (value != null) (session as BookRepository).book(value) else null,
          )
        }
    }
  }
}
