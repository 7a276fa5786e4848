package app.gltexture;

/**
 * Takes a RenderTarget and returns a RenderTarget from transform.
 */
public interface Transformer
{
    RenderTarget transform(RenderTarget target);
}
