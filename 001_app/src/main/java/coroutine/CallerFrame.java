/*
 * Lets a frame report the frame that called it, so frames chain.
 */
package coroutine;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
