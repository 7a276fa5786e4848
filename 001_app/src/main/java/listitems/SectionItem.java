package listitems;

/** The device photos' section title row, shown before the footer items (BackgroundAdapter view type 3). */
public final class SectionItem {
}
