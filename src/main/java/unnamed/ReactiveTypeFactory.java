/*
 * Adapts a call into a CallFuture: create subscribes a CallCallback to the producer and returns
 * the future at once, before any result arrives. kind only sets the callback's tag, 0 for kind 0
 * and 1 for any other value, and getType returns the stored type regardless of kind.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ReactiveTypeFactory implements ResultAdapter {
  public final byte kind;
  public final Type type;

  public ReactiveTypeFactory(Type type, byte kind) {
    this.kind = kind;
    this.type = type;
  }

  @Override
  public final Type getType() {
    switch (kind) {
      case 0:
        return type;
      default:
        return type;
    }
  }

  @Override
  public final Object create(ResultKey producer) {
    switch (kind) {
      case 0: {
        CallFuture future = new CallFuture(producer);
        producer.subscribe(new CallCallback(future, (byte) 0));
        return future;
      }
      default: {
        CallFuture future = new CallFuture(producer);
        producer.subscribe(new CallCallback(future, (byte) 1));
        return future;
      }
    }
  }
}
