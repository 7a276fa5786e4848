package sample;

/** The sample background list's row type: ImageListAdapter has one view type, 0 (the default). */
public final class ListConstants {
    public static final int viewType = 0;

    private ListConstants() {
    }
}
