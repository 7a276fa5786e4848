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
import app.task2.ActionRunnable;

/**
 * Surface view whose setters never change GL state on the calling thread: each queues a task on
 * the shared GL thread manager and then requests a frame.
 */
public class GLImageView
        extends SurfaceView {
    public static final int NONE;

    public final GlRenderer surfaceCallback;
    public final GlThreadManager glContext;

    public final ObjectRecycler pipeline;

    public Source source;

    /**
     * Volatile so a reader on one thread sees the latest size written on another.
     */
    public volatile int imageWidth;
    public volatile int imageHeight;
    public PendingCallback listener;

    public int mode;
    public Matrix imageMatrix;

    static {
        NONE = 0;
    }

    public GLImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );

        surfaceCallback = new GlRenderer( this );
        pipeline = new ObjectRecycler( null, null, surfaceCallback );
        
        imageMatrix = new Matrix();

        glContext = GlThreadManager.getInstance();
        // RGBA_8888 is set before the callback is added, so the surface carries an alpha channel.
        getHolder().setFormat( PixelFormat.RGBA_8888 );
        getHolder().addCallback( surfaceCallback );
    }

    public final void requestRender() {
        surfaceCallback.scheduleFrame();
    }

    public GlThreadManager getGlContext() {
        return glContext;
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
        ActionRunnable task = new ActionRunnable( this, backgroundColor, 8 );
        // Queued first, then a frame is requested, so the colour reaches the renderer through the
        // GL thread.
        glContext.post( task );
        surfaceCallback.scheduleFrame();
    }

    public void setFilter( Transformer filter ) {
        com.google.firebase.messaging.j_2 task = new com.google.firebase.messaging.j_2( 29, this, filter );
        glContext.post( task );
        surfaceCallback.scheduleFrame();
    }
    
    public void setFilterDisabled( boolean disabled ) {
        // Unlike the other setters, this flag is written directly on the calling thread with no
        // task posted.
        pipeline.recycled = disabled;
        surfaceCallback.scheduleFrame();
    }

    public void setImageMatrix( Matrix matrix ) {
        com.google.firebase.messaging.j_2 task = new com.google.firebase.messaging.j_2( 28, this, matrix );
        glContext.post( task );
        surfaceCallback.scheduleFrame();
    }

    public void setListener( PendingCallback listener ) {
        this.listener = listener;
    }

    public void setSource( Source source ) {
    	// Stored at once so getSource returns the new value before the posted task has run.
    	this.source = source;
        GameRunnable task = new GameRunnable( 0, this, source );
        glContext.post( task );
        surfaceCallback.scheduleFrame();
    }
}
