package listitems;

/** The header row of the background picker's list (BackgroundAdapter view type 1). */
public final class HeaderItem {
}
