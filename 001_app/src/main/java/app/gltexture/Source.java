package app.gltexture;

/**
 * Where a GL view's frames come from; BitmapTexture is the one kind the renderer reads.
 */
public interface Source {
}
