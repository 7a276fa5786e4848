package listitems;

/** The separator row between the backgrounds and the device photos (BackgroundAdapter view type 2). */
public final class SeparatorItem {
}
