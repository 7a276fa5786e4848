/*
 * Shows images on a SurfaceView whose drawing is driven by a GlRenderer registered as the surface
 * holder's callback, with the surface set to RGBA_8888. Most setters do not change renderer state
 * directly: they post a Runnable to the GlThreadManager and then call scheduleFrame on the
 * renderer, so the GL thread applies the change before the requested frame. setFilterDisabled and
 * setListener instead act at once on the caller's thread. The pipeline, source and image size are
 * exposed so other code can read them.
 */
package mobi.elmerio.selvolix.photoeditor.core.opengl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

import app.gltexture.GameRunnable;
import app.gltexture.GlRenderer;
import app.gltexture.GlThreadManager;
import app.gltexture.ObjectRecycler;
import app.gltexture.PendingCallback;
import app.gltexture.Source;
import app.gltexture.Transformer;

public class GLImageView
        extends SurfaceView {
    public static final int NONE;

    public final GlRenderer surfaceCallback;
    public final GlThreadManager glThread;

    public final ObjectRecycler pipeline;

    public Source source;

    /**
     * Volatile because these sizes may be written and read on different threads, so each read sees
     * the latest write.
     */
    public volatile int imageWidth;
    public volatile int imageHeight;
    public PendingCallback listener;

    public int mode;
    public Matrix displayMatrix;
    public int backgroundColor;
    public Runnable shareState;

    static {
        NONE = 0;
    }

    public GLImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );

        // The renderer must exist before the pipeline, because the pipeline is constructed with
        // it.
        surfaceCallback = new GlRenderer( this );
        pipeline = new ObjectRecycler( null, null, surfaceCallback );
        
        displayMatrix = new Matrix();

        glThread = GlThreadManager.getInstance();
        getHolder().setFormat( PixelFormat.RGBA_8888 );
        // Registering the renderer as the holder callback connects its drawing to this view's
        // surface.
        getHolder().addCallback( surfaceCallback );
    }

    public final void requestRender() {
        surfaceCallback.scheduleFrame();
    }

    public GlThreadManager getGlContext() {
        return glThread;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }
    
    public ObjectRecycler getPipeline() {
        return pipeline;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public void setBackgroundColor( int backgroundColor ) {
        // The color is captured by value and assigned on the GL thread, so a frame scheduled just
        // after sees the new value.
        Runnable task = () -> this.backgroundColor = backgroundColor;
        glThread.post( task );
        surfaceCallback.scheduleFrame();
    }

    public void setFilter( Transformer filter ) {
        Runnable task = () -> pipeline.setProcessor( filter );
        glThread.post( task );
        surfaceCallback.scheduleFrame();
    }
    
    public void setFilterDisabled( boolean disabled ) {
        // Unlike the other setters, this change is not posted to the GL thread; it is applied to
        // the pipeline straight away.
        pipeline.setRecycled( disabled );
        surfaceCallback.scheduleFrame();
    }

    public void setImageMatrix( Matrix matrix ) {
        Runnable task = () -> displayMatrix.set( matrix );
        glThread.post( task );
        surfaceCallback.scheduleFrame();
    }

    public void setListener( PendingCallback listener ) {
        this.listener = listener;
    }

    public void setSource( Source source ) {
    	// The field is set at once so getSource returns the new source even before the posted
    	// GameRunnable has run on the GL thread.
    	this.source = source;
        GameRunnable task = new GameRunnable( 0, this, source );
        glThread.post( task );
        surfaceCallback.scheduleFrame();
    }
}
