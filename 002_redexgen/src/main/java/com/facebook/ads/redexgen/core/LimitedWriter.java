/*
 * Sends the first lines written to a primary sink, flushing after each one, and every later line
 * to a fallback sink once a countdown reaches zero.
 */
package com.facebook.ads.redexgen.core;

public final class LimitedWriter implements LineSink {
    public final LineSink primary;
    /**
     * Counts the primary writes left. With an initial value of 2, lines one and two go to primary
     * and line three onward to fallback; zero or a negative value sends everything to fallback.
     */
    public int remaining;
    public final LineSink fallback;

    public LimitedWriter(LineSink primary, int remaining, LineSink fallback) {
        this.primary = primary;
        this.remaining = remaining;
        this.fallback = fallback;
    }

    @Override
    public final void write(String line) {
        State nextState = this.remaining > 0 ? State.PRIMARY : State.FALLBACK;
        while (true) {
            switch (nextState) {
                case PRIMARY:
                    this.primary.write(line);
                    this.primary.flush();
                    this.remaining--;
                    nextState = State.DONE;
                    break;
                case FALLBACK:
                    this.fallback.write(line);
                    nextState = State.DONE;
                    break;
                case DONE:
                    return;
            }
        }
    }

    @Override
    public final void flush() {
        // Only the fallback is flushed here, since each primary write is already flushed as it
        // happens.
        this.fallback.flush();
    }

    private enum State {
        PRIMARY,
        FALLBACK,
        DONE
    }
}
