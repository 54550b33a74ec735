/*
 * A Runnable whose kind byte picks one of four deferred session tasks, with target, payload, scope
 * and index carrying that task's inputs. Kinds 0 and 1 deliver a finished future's result, kind 2
 * pushes a state update to a notifier, and any other kind inserts items into a session's player.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.List;

public final class DeferredAction implements Runnable {
  // selects which of the deferred tasks below runs
  public final byte kind;
  public final Object target;
  public final int index;
  public final Object payload;
  public final Object scope;

  public DeferredAction(byte kind, int index, Object target, Object payload, Object scope) {
    this.kind = kind;
    this.target = target;
    this.index = index;
    this.payload = payload;
    this.scope = scope;
  }

  /**
   * Stores the future as payload, the key as scope and streamId as index, which is the layout that
   * kinds 0 and 1 read.
   */
  public DeferredAction(SessionImpl target, ListenableFutureLike future, SessionKey key, int streamId, byte kind) {
    this.kind = kind;
    this.target = target;
    this.payload = future;
    this.scope = key;
    this.index = streamId;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        SessionImpl session = (SessionImpl) target;
        ResultFuture future = (ResultFuture) payload;
        SessionKey key = (SessionKey) scope;
        // A null result means nothing is handled or sent.
        SessionResult result = (SessionResult) SessionImpl.resultOf(future);
        if (result != null) {
          session.handle(key, result);
          // handle runs before sendResult, so the session processes the result before it goes out
          // to index.
          SessionImpl.sendResult(index, result);
        }
      }
      break;
      case 1: {
        SessionImpl session = (SessionImpl) target;
        ListResultFuture future = (ListResultFuture) payload;
        SessionKey key = (SessionKey) scope;
        SessionResult result = (SessionResult) SessionImpl.resultOf(future);
        if (result != null) {
          session.handle(key, result);
          SessionImpl.sendResult(index, result);
        }
      }
      break;
      case 2: {
        SessionNotifier notifier = (SessionNotifier) target;
        Session session = (Session) payload;
        SessionUpdate update = (SessionUpdate) scope;
        // index holds the generation captured when the task was scheduled; once the notifier's
        // generation has moved on, the update is dropped.
        if (index == notifier.generation) {
          notifier.update(session, update, notifier.buildState(false));
        }
      }
      break;
      default: {
        CallbackHolder holder = (CallbackHolder) target;
        List list = (List) payload;
        SessionKey key = (SessionKey) scope;
        SessionImpl manager = ((SessionStub) holder.target).session;
        // an index of -1 appends at the end
        if (index == -1) {
          manager.player.appendItems(list);
        } else {
          manager.player.insertItems(index, list);
        }
        new SparseBooleanArray().append(20, true);
        Object commands = CommandRegistry.empty;
        manager.notifyChanged(key);
      }
      break;
    }
  }
}
