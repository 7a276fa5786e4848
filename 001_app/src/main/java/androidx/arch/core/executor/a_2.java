package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * A direct executor under its shrunk name (Firebase Messaging's "Runnable::run" in
 * MultiCallback type 17): each task runs at once on the calling thread.
 */
public final class a_2 implements Executor {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
