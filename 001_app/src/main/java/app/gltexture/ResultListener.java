package app.gltexture;

/**
 * Callback interface that receives a RenderTarget through onResult.
 */
public interface ResultListener
{
    void onResult(RenderTarget target);
}
