package mobi.elmerio.selvolix.photoeditor.core.opengl;

import android.opengl.GLES20;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only stand-in for the GPU behind GLES20 (the host has none): names come from counters, shaders
 * compile, programs link, framebuffers are complete and the limits a device reports are given
 * (GL_MAX_TEXTURE_SIZE 4096, 16 texture units); every other call does nothing, so pixel reads give blank pixels.
 */
@Implements(GLES20.class)
public class ShadowGpuGles20 {
    private static int names;

    @Implementation protected static void glGenTextures(int n, int[] out, int offset) { for (int i = 0; i < n; i++) out[offset + i] = ++names; }
    @Implementation protected static void glGenFramebuffers(int n, int[] out, int offset) { for (int i = 0; i < n; i++) out[offset + i] = ++names; }
    @Implementation protected static void glGenBuffers(int n, int[] out, int offset) { for (int i = 0; i < n; i++) out[offset + i] = ++names; }
    @Implementation protected static int glCreateShader(int type) { return ++names; }
    @Implementation protected static int glCreateProgram() { return ++names; }
    @Implementation protected static void glGetShaderiv(int shader, int pname, int[] out, int offset) { out[offset] = 1; }
    @Implementation protected static void glGetProgramiv(int program, int pname, int[] out, int offset) { out[offset] = 1; }
    @Implementation protected static int glCheckFramebufferStatus(int target) { return GLES20.GL_FRAMEBUFFER_COMPLETE; }
    @Implementation protected static void glGetIntegerv(int pname, int[] out, int offset) { out[offset] = pname == GLES20.GL_MAX_TEXTURE_SIZE ? 4096 : pname == GLES20.GL_MAX_TEXTURE_IMAGE_UNITS ? 16 : 0; }
}
