/*
 * Marker interface that adds nothing to the three LifecycleCallbacks methods.
 */
package R;

public interface LifecycleAwareListener extends LifecycleCallbacks {
}
