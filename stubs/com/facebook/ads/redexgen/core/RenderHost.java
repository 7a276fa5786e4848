// Stand-in for a missing internal of the bundled ad SDK (not served by any registry): only the
// members that the SDK code in 002_redexgen calls.
package com.facebook.ads.redexgen.core;

/** Holds the renderer that a DeferredServiceCall calls later. */
public class RenderHost {
    /** Draws with three ints and a float. */
    public interface Renderer {
        void render(int arg1, int arg2, int arg3, float arg4);
    }
    public Renderer renderer;
    public static Renderer getRenderer(RenderHost host) { return host.renderer; }
}
