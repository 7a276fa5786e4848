package app.state;

/**
 * An element of the DIY sticker lists (a pose, an emoji, a sticker, a background, a font or a
 * text colour); the adapters and ZalbeTecViewModel tell the kinds apart by their classes.
 */
public interface ListItem {
}
