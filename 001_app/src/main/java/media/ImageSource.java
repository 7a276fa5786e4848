/*
 * Four image source kinds, with UNKNOWN among them alongside gallery, photo and clothes.
 */
package media;

public enum ImageSource {
    CLOTHES,
    GALLERY,
    PHOTO,
    UNKNOWN;

    private ImageSource() {
    }
}
