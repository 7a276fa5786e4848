/*
 * Base for recommendation entries: a function key plus an availability check that queues consult.
 */
package app.recommend;

public abstract class EntranceCandidate {
    public String function;

    public abstract boolean isAvailable();
}
