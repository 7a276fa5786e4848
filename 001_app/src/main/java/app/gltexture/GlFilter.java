/*
 * Wraps one GLES 2.0 shader program plus a named parameter map, and draws it into a framebuffer.
 * Parameters are stored by name in uniforms. drawFrame walks that map and uploads each one by its
 * Java type: an int, float or vec2 uniform, a two-component vertex attribute, or a texture bound
 * to units counted up from 1. The program is linked lazily on first use and shared through the
 * per-context cache of the current GlThreadManager. All GL calls must therefore run on a thread
 * whose current manager is the one that first resolved the program.
 */
package app.gltexture;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.purchase.GlErrorChecker;
import app.gfx.buffer.FloatVertexBuffer;
import mobi.elmerio.selvolix.R;

public final class GlFilter
{
    /**
     * The four clip-space corners are ordered so that GL_TRIANGLE_STRIP with count 4 covers the
     * whole viewport; initAttributes binds them as the position attribute.
     */
    public static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f};
    /**
     * Maps each shader input name to its value; a put with an existing name replaces the old
     * value, and the value's class decides how drawFrame uploads it.
     */
    public final ConcurrentHashMap<String, Object> uniforms = new ConcurrentHashMap<>();
    public int vertexShaderId;
    public int fragmentShaderId;
    public String fragmentShaderSource;
    public String vertexShaderSource;
    /**
     * Zero until getProgram resolves it from the cache, and zero is also the value getProgram
     * rejects as invalid.
     */
    public int program = 0;
    /**
     * Chooses whether getProgram keys and loads the shaders by raw resource id or by source
     * strings.
     */
    public final boolean useResources;
    /**
     * String form of the GlThreadManager that resolved program; getProgram compares it on every
     * later call.
     */
    public String contextKey;

    public GlFilter(int fragmentShaderId)
    {
        useResources = true;
        // Resource-based filters always pair their fragment shader with this fixed vertex shader.
        vertexShaderId = R.raw.size_adjust_vsh;
        this.fragmentShaderId = fragmentShaderId;
        initAttributes();
    }

    public GlFilter(String vertexSource, String fragmentSource)
    {
        vertexShaderSource = vertexSource;
        fragmentShaderSource = fragmentSource;
        useResources = false;
        initAttributes();
    }

    /**
     * Compiles and links both shaders; throws on compile or link failure, after deleting the
     * shader and program objects made so far. After a successful link the shader objects are
     * deleted too, since the program keeps them alive while attached.
     */
    public static int getProgram(String vsh, String fsh)
    {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vsh);
        int fragmentShader;
        try
        {
            fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fsh);
        }
        catch (RuntimeException e)
        {
            GLES20.glDeleteShader(vertexShader);
            throw e;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A status of zero means the link failed; the info log is read before the program is
        // deleted, since the log belongs to that object.
        if (status[0] <= 0)
        {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            throw new RuntimeException("Link program failed" + log);
        }
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    public static int loadShader(int type, String source)
    {
        int[] status = new int[1];
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // The compile log is read before glDeleteShader, because it is stored on the shader object
        // being deleted.
        if (status[0] == 0)
        {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Compilation Error: " + log);
        }
        return shader;
    }

    public static void bindTexture(int unit, int uniform, int id)
    {
        GlThreadManager manager = GlThreadManager.current();
        GlThreadManager.checkThread(manager);
        // The texture unit limit is queried once per manager and cached in spareArray. With a
        // limit of 8, units 0 to 7 pass and unit 8 throws.
        if (manager.spareArray == null)
        {
            manager.spareArray = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, manager.spareArray, 0);
        }
        if (unit >= manager.spareArray[0])
        {
            throw new RuntimeException("Texture数量超限");
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        GLES20.glUniform1i(uniform, unit);
        // Restores unit 0 as the active unit, so texture calls made after this method don't change
        // the unit just bound.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    public void initAttributes()
    {
        // Both constructors call this, so every filter starts with the full-screen quad and
        // unrotated texture coordinates as its two attributes.
        uniforms.put("position", new FloatVertexBuffer(VERTICES));
        uniforms.put("inputTextureCoordinate", new FloatVertexBuffer(Rotation.NORMAL.getTextureCoordinates()));
    }

    public void drawFrame(int FBO, int w, int h, int type, int count)
    {
        // Texture units are handed out from 1 in map iteration order. A ConcurrentHashMap doesn't
        // keep insertion order, so which unit a texture gets may differ, but each sampler uniform
        // is told its own unit.
        int i = 1;
        GLES20.glUseProgram(getProgram());
        GlErrorChecker.check("OpenGL occurs error while using program");
        ArrayList<RenderTarget> temp = new ArrayList<>();
        for (Map.Entry<String, Object> entry : uniforms.entrySet())
        {
            String name = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer)
            {
                GLES20.glUniform1i(GLES20.glGetUniformLocation(getProgram(), name), (Integer) value);
            }
            else if (value instanceof Float)
            {
                GLES20.glUniform1f(GLES20.glGetUniformLocation(getProgram(), name), (Float) value);
            }
            else if (value instanceof PointF)
            {
                GLES20.glUniform2f(GLES20.glGetUniformLocation(getProgram(), name), ((PointF) value).x, ((PointF) value).y);
            }
            else if (value instanceof FloatVertexBuffer)
            {
                int position = GLES20.glGetAttribLocation(getProgram(), name);
                if (position < 0)
                {
                    // Attributes the linked program lacks (location -1) are skipped, and this also
                    // skips the error check for them.
                    continue;
                }
                GLES20.glEnableVertexAttribArray(position);
                GLES20.glVertexAttribPointer(position,
                        2,
                        GLES20.GL_FLOAT,
                        false,
                        0,
                        ((FloatVertexBuffer) value).getBuffer());
            }
            else if (value instanceof BitmapUploader)
            {
                int texuniform = GLES20.glGetUniformLocation(getProgram(), name);
                // The bitmap is uploaded on the first draw only; later draws reuse its texture.
                bindTexture(i, texuniform, ((BitmapUploader) value).createTexture().getTextureId());
                ++i;
            }
            else if (value instanceof RenderTarget)
            {
                int texuniform = GLES20.glGetUniformLocation(getProgram(), name);
                bindTexture(i, texuniform, ((RenderTarget) value).getTextureId());
                ++i;
                temp.add((RenderTarget) value);
            }
            else
            {
                throw new RuntimeException("Unsupported parameter type");
            }

            GlErrorChecker.check("OpenGL occurs error while uploading parameter:" + name);
        }
        // Recycling runs after every parameter is bound, so each input's texture id was read
        // before its recycle call.
        for (RenderTarget texrt : temp)
        {
            texrt.recycle();
        }
        // Draws into FBO with a viewport from the origin covering w by h; in GL, framebuffer 0 is
        // the default one.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, FBO);
        GLES20.glViewport(0, 0, w, h);
        GLES20.glDrawArrays(type, 0, count);
        GlErrorChecker.check("OpenGL occurs error while drawing");
    }

    public void drawToTarget(RenderTarget dst, int type, int count)
    {
        // Renders into the target's framebuffer, using the target's own size as the viewport.
        int framebufferId = dst.getFramebufferId();
        drawFrame(framebufferId, dst.getWidth(), dst.getHeight(), type, count);
    }

    public int getProgram()
    {
        if (program == 0)
        {
            // linked programs are cached per context, keyed by their shaders
            if (useResources)
            {
                GlThreadManager manager = GlThreadManager.current();
                GlThreadManager.checkThread(manager);
                // For example, vertex id 12 and fragment id 34 give the key "V:12 F:34", so
                // filters with the same ids on one manager share a single linked program.
                String key = "V:" + vertexShaderId + " F:" + fragmentShaderId;
                HashMap programCache = manager.programCache;
                Integer cached = (Integer) programCache.get(key);
                if (cached == null)
                {
                    cached = getProgram(RawResourceReader.INSTANCE.loadRawText(vertexShaderId), RawResourceReader.INSTANCE.loadRawText(fragmentShaderId));
                    programCache.put(key, cached);
                }
                program = cached;
            }
            else
            {
                GlThreadManager manager = GlThreadManager.current();
                GlThreadManager.checkThread(manager);
                // The full source text forms the key, so identical sources reuse one program; the
                // spaced prefix keeps these keys apart from resource keys.
                String key = "V: " + vertexShaderSource + " F: " + fragmentShaderSource;
                HashMap programCache = manager.programCache;
                Integer cached = (Integer) programCache.get(key);
                if (cached == null)
                {
                    cached = getProgram(vertexShaderSource, fragmentShaderSource);
                    programCache.put(key, cached);
                }
                program = cached;
            }
            contextKey = GlThreadManager.current().toString();
        }
        // A filter first used under one manager throws here when it is drawn on a thread with a
        // different current manager.
        if (!contextKey.equals(GlThreadManager.current().toString()))
        {
            throw new RuntimeException("Wrong context");
        }
        if (program == 0)
        {
            throw new RuntimeException("Invalid program");
        }
        return program;
    }

    public void setFloat(float value, String name)
    {
        // Autoboxed to Float, so drawFrame uploads it with glUniform1f; any earlier value of any
        // type under that name is replaced.
        uniforms.put(name, value);
    }

    public void setTexture(String name, RenderTarget value)
    {
        // Stored as a texture input: drawFrame binds it to the next free unit and recycles it once
        // all parameters are uploaded.
        uniforms.put(name, value);
    }
}
