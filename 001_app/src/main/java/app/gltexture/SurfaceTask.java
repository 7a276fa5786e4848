/*
 * Runs one of three surface actions for a GlRenderer, chosen by action. Action 0 sets texture
 * coordinates, 1 drops the window surface, and any other value runs the view's shareState.
 */
package app.gltexture;

import app.gfx.buffer.FloatVertexBuffer;

public final class SurfaceTask
        implements Runnable
{

    public final int action;
    public final GlRenderer renderer;

    public SurfaceTask(GlRenderer glRenderer, int i)
    {
        action = i;
        renderer = glRenderer;
    }

    @Override
    public final void run()
    {
        GlRenderer glrenderer = renderer;
        switch(action)
        {
        case 0:
        {
            // The fixed angle is normalised into [0, 360) and mapped to a Rotation; 180 passes
            // through unchanged and selects ROTATION_180.
            int i = 180;
            for(; i < 0; i += 360);
            for(; i >= 360; i -= 360);
            Rotation rotation1;
            if(i == 0)
                rotation1 = Rotation.NORMAL;
            else if(i == 90)
                rotation1 = Rotation.ROTATION_90;
            else if(i == 180)
                rotation1 = Rotation.ROTATION_180;
            else if(i == 270)
                rotation1 = Rotation.ROTATION_270;
            else
                throw new IllegalArgumentException("Invalid rotation value");
            float af[] = rotation1.getTextureCoordinates();
            GlFilter filter = glrenderer.filter;
            filter.uniforms.put("inputTextureCoordinate", new FloatVertexBuffer(af));
            return;
        }

        case 1:
            // Zeroing the size and nulling eglSurface once the surface is destroyed makes doFrame
            // skip the pipeline until a new surface is set.
            glrenderer.viewWidth = 0;
            glrenderer.viewHeight = 0;
            glrenderer.view.glThread.releasePbufferSurface(glrenderer.eglSurface);
            glrenderer.eglSurface = null;
            return;

        default:
            Runnable sharestate = glrenderer.view.shareState;
            if(sharestate != null)
                sharestate.run();
            return;
        }
    }
}
