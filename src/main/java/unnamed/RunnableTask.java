/*
 * Wraps a Runnable as an f2. run() delegates to the task, and any throwable goes to m() before it
 * is rethrown.
 */
package unnamed;

public final class RunnableTask extends f2 implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable runnable) {
        super();
        // getClass() makes a null runnable fail here with NullPointerException rather than later
        // in run().
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String j() {
        Object object = this.task;
        return "task=[" + object + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
            return;
        }
        catch (Throwable throwable) {
            this.m(throwable);
            throw throwable;
        }
    }
}
