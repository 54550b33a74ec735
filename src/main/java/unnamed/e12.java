/*
 * Abstract c71 subclass that is also closeable; each subclass supplies an Executor through P.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class e12 extends c71 implements Closeable, AutoCloseable {
   static {
      c71.n.getClass();
   }

   public abstract Executor P();
}
