package app.functional2;

/** A callback run when its lifecycle step comes. */
public interface LifecycleListener extends Runnable {
}
