/*
 * Implements one SuspendFunction1 whose behavior is picked by the kind byte set at construction.
 * data holds the object captured when the handler was built, and invoke's argument is the per-call
 * input. The cases range from applying edited metadata and building navigation screen entries to
 * describing text edit commands, tearing down input sessions and feeding drag deltas into grid,
 * list and staggered-grid scroll states. Most cases return their result directly, or Unit for pure
 * side effects. The three scroll cases instead break out of the switch and return the negated
 * value held in f.
 */
package unnamed;

import android.app.Dialog;
import android.view.inputmethod.InputConnection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import voice.app.MainActivity;

public final class ActionHandler implements SuspendFunction1 {
  public final byte kind;
  /**
   * Cast to a different type per kind, so a kind that does not match its data fails with
   * ClassCastException on the first invoke.
   */
  public final Object data;
  /**
   * Read and set only by case 7, so one handler resumes its continuation at most once, however
   * many times invoke runs.
   */
  private final AtomicBoolean resumed = new AtomicBoolean(false);

  public ActionHandler(Object value, byte type) {
    kind = type;
    data = value;
  }

  public ActionHandler(Object value, Object extra, byte type) {
    kind = type;
    data = value;
  }

  @Override
  public final Object invoke(Object obj) {
    // Result for the scroll cases; it stays 0 when a scroll case exits early because it cannot
    // move in that direction, so nothing is reported as consumed.
    float f = 0.0f;
    boolean z = true;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        MetadataEditState editState = (MetadataEditState) data;
        CustomMetadata metadata = (CustomMetadata) obj;
        String name = editState.name;
        String author = editState.author;
        CustomMetadata updated;
        // Each field is copied only when it differs from its initial value, so an untouched form
        // returns the very same metadata object.
        if (StringUtils.areEqual(name, editState.initialName)) {
          updated = metadata;
        } else {
          // The name is stored trimmed, e.g. "  Title " becomes "Title".
          updated = CustomMetadata.copy(metadata, null, TextUtils2.trim(name).toString(), null, null, 13);
        }
        if (author.equals(editState.initialAuthor)) {
          return updated;
        }
        String str = TextUtils2.trim(author).toString();
        // An author that is blank after trimming is stored as null rather than as an empty string,
        // which clears the field.
        if (str.length() == 0) {
          str = null;
        }
        return CustomMetadata.copy(updated, null, null, str, null, 11);
      }
      case 1: {
        ScreenHost screenHost = (ScreenHost) data;
        DestinationKey key = (DestinationKey) obj;
        // Forces a NullPointerException here if key is null, before any entry is built.
        key.getClass();
        EntryDecoration decoration = new EntryDecoration();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The new entry's metadata map carries a fresh EntryDecoration under the string form of
        // the DECORATION key.
        linkedHashMap.put(JobKey.DECORATION.toString(), decoration);
        ComposeLambdaDispatcher2 composeLambdaDispatcher2 =
            new ComposeLambdaDispatcher2(
                key, screenHost, (byte)
                    15);
        return new ScreenEntry(
            key,
            linkedHashMap,
            new ComposableLambda(
                -650601784,
                true,
                composeLambdaDispatcher2),
            2);
      }
      case 2: {
        EditCommand current = (EditCommand) data;
        EditCommand command = (EditCommand) obj;
        // Identity comparison marks the current command with " > ", and other lines get three
        // spaces so the descriptions stay aligned in a multi-line dump.
        String prefix = current == command ? " > " : "   ";
        String description;
        if (command instanceof CommitTextCommand) {
          CommitTextCommand commitText = (CommitTextCommand) command;
          // Commands that carry text report only its length and the cursor position, never the
          // text itself.
          description = HashUtils.concat("CommitTextCommand(text.length=", commitText.annotatedString.text.length(),
              ", newCursorPosition=", commitText.newCursorPosition, ")");
        } else if (command instanceof SetComposingTextCommand) {
          SetComposingTextCommand composingText = (SetComposingTextCommand) command;
          description = HashUtils.concat("SetComposingTextCommand(text.length=", composingText.annotatedString.text.length(),
              ", newCursorPosition=", composingText.newCursorPosition, ")");
        } else if (command instanceof SetComposingRegionCommand) {
          description = ((SetComposingRegionCommand) command).toString();
        } else if (command instanceof DeleteSurroundingTextCommand) {
          description = ((DeleteSurroundingTextCommand) command).toString();
        } else if (command instanceof DeleteSurroundingCodePointsCommand) {
          description = ((DeleteSurroundingCodePointsCommand) command).toString();
        } else if (command instanceof SetSelectionCommand) {
          description = ((SetSelectionCommand) command).toString();
        } else if (command instanceof FinishComposingTextCommand) {
          description = "FinishComposingTextCommand()";
        } else if (command instanceof DeleteAllCommand) {
          description = "DeleteAllCommand()";
        } else {
          // A command of any other class is labelled by its simple class name, or by a fixed
          // placeholder when no simple name is available.
          String simpleName = Reflection2.classOf(command.getClass()).getSimpleName();
          description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
        }
        return prefix.concat(description);
      }
      case 3:
        ValueLookup lookup = (ValueLookup) data;
        return DelayUtils.fromRaw(((Duration2) lookup.lookup(obj)).rawValue);
      case 4: {
        NodeList nodeList = (NodeList) data;
        Object[] items = nodeList.items;
        int size = nodeList.size;
        int index = 0;
        // Releases the first size entries only; slots of items at or past size are not touched.
        while (index < size) {
          ((MeasureResult) items[index]).release();
          index++;
        }
        return unit;
      }
      case 5: {
        DocumentHandler documentHandler = (DocumentHandler) data;
        DocumentRequest documentRequest = (DocumentRequest) obj;
        documentRequest.getClass();
        // A null request has already failed at the getClass check above.
        documentHandler.delegate.handle(documentRequest.source, documentRequest.target);
        return unit;
      }
      case 6: {
        TypefaceResolver resolver = (TypefaceResolver) data;
        TypefaceRequest request = (TypefaceRequest) obj;
        // Rebuilds the request with null in its first field, keeping weight, style and synthesis,
        // then resolves that and unwraps the value.
        return resolver.resolve(new TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis)).getValue();
      }
      case 7: {
        Resumable resumable = (CompletionSignal) data;
        // compareAndSet lets only the first call resume; later or concurrent calls just return
        // Unit.
        if (resumed.compareAndSet(false, true)) {
          resumable.resume(unit);
        }
        return unit;
      }
      case 8: {
        LayerOwner layerOwner = (LayerOwner) data;
        DrawScope2 drawScope = (DrawScope2) obj;
        Canvas2 canvas = drawScope.getDrawContext().getCanvas();
        LayerDrawer layerDrawer = layerOwner.layerDrawer;
        if (layerDrawer != null) {
          layerDrawer.draw(canvas, (GraphicsLayer2) drawScope.getDrawContext().graphicsLayer);
        }
        return unit;
      }
      case 9: {
        LayoutListener layoutListener = (LayoutListener) data;
        LayoutInfo2 layoutInfo = (LayoutInfo2) obj;
        // The listener is told first, and then its optional callback gets the same layout info.
        layoutListener.onPlaced(layoutInfo);
        SuspendFunction1 callback = layoutListener.callback;
        if (callback != null) {
          callback.invoke(layoutInfo);
        }
        return unit;
      }
      case 10: {
        BooleanHolder holder = (BooleanHolder) data;
        // Visitor for a traversal: the first attached node clears the holder's flag and stops the
        // walk, while detached nodes let it continue and leave the flag unchanged.
        if (((TraversableNode2) obj).isAttached) {
          holder.value = false;
          return TraversalAction.CancelTraversal;
        }
        return TraversalAction.ContinueTraversal;
      }
      case 11: {
        InputSessionRegistry registry = (InputSessionRegistry) data;
        InputSession session = (InputSession) obj;
        // Closing and then nulling the field means a second call for the same session does not
        // close the connection again.
        InputConnection connection = session.connection;
        if (connection != null) {
          connection.closeConnection();
          session.connection = null;
        }
        NodeList sessions = registry.sessions;
        Object[] items = sessions.items;
        int size = sessions.size;
        // Linear search by equality; index ends as -1 when the session is not registered, and then
        // nothing is removed.
        int index = 0;
        while (true) {
          if (index >= size) {
            index = -1;
            break;
          } else if (StringUtils.areEqual((SessionReference) items[index], session)) {
            break;
          } else {
            index++;
          }
        }
        if (index >= 0) {
          sessions.removeAt(index);
        }
        // Input stops once no sessions remain, which also happens when the list was already empty
        // and the session was not found.
        if (sessions.size == 0) {
          registry.textInputService.stopInput();
        }
        return unit;
      }
      case 12:
        // Boxed index lookup; a null or non-Integer argument fails on the cast or the unboxing.
        return ((IndexLookup) data).get((Integer) obj);
      case 13: {
        GridScrollState state = (GridScrollState) data;
        // The incoming drag amount is negated into scroll direction, e.g. obj 10 gives delta -10;
        // the final -f flips the sign back for the caller.
        float delta = -(Float) obj;
        // A drag toward an edge the grid cannot move past breaks out with f still 0.
        if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
          break;
        }
        // A pending scroll above half a pixel on entry is reported but not cleared; the new delta
        // is added to it.
        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
          Diagnostics.reportError("entered drag with non-zero pending scroll");
        }
        // Movements within half a pixel only accumulate. For example, obj 0.3 adds -0.3 here and
        // skips layout, and the remainder check below also sees no more than 0.5, so the full 0.3
        // is reported as consumed.
        if (Math.abs(state.scrollToBeConsumed += delta) > 0.5f) {
          float pending = state.scrollToBeConsumed;
          int scrollDelta = MathUtils.roundToInt(pending);
          // Fast path: shift the last measure result by the rounded pixel delta instead of
          // remeasuring; a null copy means no shifted result could be made.
          GridMeasureResult result = ((GridMeasureResult) state.measureResultState.getValue())
              .copyWithScrollDelta(scrollDelta, !state.isLookingAhead);
          if (result != null) {
            GridMeasureResult lookahead = state.lookaheadResult;
            if (lookahead != null) {
              GridMeasureResult shiftedLookahead = lookahead.copyWithScrollDelta(scrollDelta, true);
              if (shiftedLookahead != null) {
                state.lookaheadResult = shiftedLookahead;
              } else {
                // If the lookahead result cannot take the same shift, the fast path is dropped for
                // both results, and the code below requests a remeasure instead.
                result = null;
              }
            }
          }
          if (result != null) {
            state.applyMeasureResult(result, state.isLookingAhead, true);
            state.measurementInvalidator.setValue(unit);
            // The prefetcher receives the amount consumed in this step: pending minus whatever
            // scrollToBeConsumed still holds afterwards.
            state.notifyPrefetch(pending - state.scrollToBeConsumed, result);
          } else {
            Remeasurement remeasurement = state.remeasurement;
            if (remeasurement != null) {
              remeasurement.forceRemeasure();
            }
            state.notifyPrefetch(pending - state.scrollToBeConsumed, state.currentMeasureResult());
          }
        }
        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
          // Any remainder over half a pixel counts as unconsumed and is cleared, e.g. delta -10
          // with -3 left gives delta -7, so 7 is returned.
          delta -= state.scrollToBeConsumed;
          state.scrollToBeConsumed = 0.0f;
        }
        f = delta;
        break;
      }
      case 14:
        // Cases 14 and 15 both wrap data in a CleanupTask and differ only in the item type and the
        // kind byte passed.
        return new CleanupTask((PinnableGridItem) data, (byte) 8);
      case 15:
        return new CleanupTask((PinnableItem) data, (byte) 10);
      case 16: {
        ItemPositionProvider provider = (ItemPositionProvider) data;
        return provider.positionOf((Integer) obj, provider.defaultOffset);
      }
      case 17: {
        ListScrollState state = (ListScrollState) data;
        float delta = -(Float) obj;
        if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
          break;
        }
        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
          Diagnostics.reportError("entered drag with non-zero pending scroll");
        }
        // The drag handling matches case 13, except that the list state is also marked as scrolled
        // and the delta is rounded with Math.round.
        state.scrolled = true;
        if (Math.abs(state.scrollToBeConsumed += delta) > 0.5f) {
          float pending = state.scrollToBeConsumed;
          int round = Math.round(pending);
          ListMeasureResult result = ((ListMeasureResult) state.measureResultState.getValue())
              .copyWithScrollDelta(round, !state.isLookingAhead);
          if (result != null) {
            ListMeasureResult lookahead = state.lookaheadResult;
            if (lookahead != null) {
              ListMeasureResult shiftedLookahead = lookahead.copyWithScrollDelta(round, true);
              if (shiftedLookahead != null) {
                state.lookaheadResult = shiftedLookahead;
              } else {
                result = null;
              }
            }
          }
          if (result != null) {
            state.applyMeasureResult(result, state.isLookingAhead, true);
            state.measurementInvalidator.setValue(unit);
            state.notifyPrefetch(pending - state.scrollToBeConsumed, result);
          } else {
            Remeasurement remeasurement = state.remeasurement;
            if (remeasurement != null) {
              remeasurement.forceRemeasure();
            }
            state.notifyPrefetch(pending - state.scrollToBeConsumed, state.currentMeasureResult());
          }
        }
        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
          delta -= state.scrollToBeConsumed;
          state.scrollToBeConsumed = 0.0f;
        }
        f = delta;
        break;
      }
      case 18: {
        Predicate2 predicate = (Predicate2) data;
        // A null predicate accepts every value; otherwise the predicate decides.
        return predicate != null ? predicate.test(obj) : z;
      }
      case 19: {
        ConstantValue constantValue = (ConstantValue) data;
        ((Integer) obj).getClass();
        return constantValue;
      }
      case 20: {
        StaggeredGridScrollState state = (StaggeredGridScrollState) data;
        float delta = -(Float) obj;
        ObservableState measureResultState = state.measureResultState;
        // The drag handling matches case 13, except that on the remeasure path the prefetcher gets
        // the state's current measure result value.
        if (delta < 0.0f && !state.canScrollForward() || delta > 0.0f && !state.canScrollBackward()) {
          break;
        }
        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
          Diagnostics.reportError("entered drag with non-zero pending scroll");
        }
        if (Math.abs(state.scrollToBeConsumed += delta) > 0.5f) {
          float pending = state.scrollToBeConsumed;
          int scrollDelta = MathUtils.roundToInt(pending);
          StaggeredGridMeasureResult result = ((StaggeredGridMeasureResult) measureResultState.getValue())
              .copyWithScrollDelta(scrollDelta, !state.isLookingAhead);
          if (result != null) {
            StaggeredGridMeasureResult lookahead = state.lookaheadResult;
            if (lookahead != null) {
              StaggeredGridMeasureResult shiftedLookahead = lookahead.copyWithScrollDelta(scrollDelta, true);
              if (shiftedLookahead != null) {
                state.lookaheadResult = shiftedLookahead;
              } else {
                result = null;
              }
            }
          }
          if (result != null) {
            state.applyMeasureResult(result, state.isLookingAhead, true);
            state.measurementInvalidator.setValue(unit);
            state.notifyPrefetch(pending - state.scrollToBeConsumed, result);
          } else {
            Remeasurement remeasurement = state.remeasurement;
            if (remeasurement != null) {
              remeasurement.forceRemeasure();
            }
            state.notifyPrefetch(pending - state.scrollToBeConsumed, (StaggeredGridMeasureResult) measureResultState.getValue());
          }
        }
        if (!(Math.abs(state.scrollToBeConsumed) <= 0.5f)) {
          delta -= state.scrollToBeConsumed;
          state.scrollToBeConsumed = 0.0f;
        }
        f = delta;
        break;
      }
      case 21: {
        AbstractFuture2 future = (SettableFuture2) data;
        // Passing false asks Future.cancel not to interrupt a task that is already running.
        future.cancel(false);
        return unit;
      }
      case 22: {
        MainActivity activity = (MainActivity) data;
        RouteKey key = (RouteKey) obj;
        int stability = MainActivity.STABILITY;
        key.getClass();
        NavEntryResolver resolver = activity.navEntryResolver;
        // An unassigned resolver is reported through throwUninitialized with the field name.
        if (resolver == null) {
          StringUtils.throwUninitialized("navEntryResolver");
          throw null;
        }
        // Providers are keyed by the key's runtime class; the getClass call below throws
        // NullPointerException when no provider is registered for that class.
        Object provider = resolver.providers.get(Reflection2.classOf(key.getClass()));
        provider.getClass();
        // The provider's factory builds a base entry whose content key and metadata are reused,
        // while its content is wrapped in a new lambda.
        ScreenEntry entry = (ScreenEntry) ((EntryProvider) provider).factory.invoke(key);
        String contentKey = entry.contentKey;
        Map entryMetadata = entry.metadata;
        Map map = new LinkedHashMap<>();
        // The route key is added under the string form of the ROUTE key and combined with the base
        // metadata through MapUtils.plus into a new map.
        map.put(JobKey.ROUTE.toString(), key);
        LinkedHashMap merged = MapUtils.plus(entryMetadata, map);
        EntryContentLambda content = new EntryContentLambda(entry, (byte) 20);
        return new ScreenEntry(key, contentKey, merged, new ComposableLambda(1840562948, true, content));
      }
      case 23:
        ((Releasable) data).release();
        return unit;
      case 24:
        return ((IndexedProvider) data).get((Integer) obj);
      case 25: {
        Dialog dialog = (AppDialog) data;
        // Shows the dialog at once and hands back a cleanup task that holds it.
        dialog.show();
        return new CleanupTask(dialog, (byte) 11);
      }
      case 26:
        ((CompletableJob2) data).complete(null);
        return unit;
      case 27:
        ((ResultHolder) data).state.setValue((ScreenResult) obj);
        return unit;
      case 28: {
        ItemOwner owner = (ItemOwner) data;
        // True only when the item's owner is this exact owner instance, compared by reference.
        return ((OwnedItem) obj).owner == owner;
      }
      default:
        ((TransformerSink) data).accept((Transformer) obj);
        return Boolean.TRUE;
    }
    // Scroll cases report the consumed amount with the sign of the incoming delta.
    return -f;
  }
}
