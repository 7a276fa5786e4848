package app.ranges;

/**
 * The start and end positions a ticker column scrolls between in its character list, with the
 * step it moves by.
 */
public final class IndexRange {
    public final int start;
    public final int end;
    public final int step;

    public IndexRange(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
