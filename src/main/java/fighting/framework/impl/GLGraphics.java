package fighting.framework.impl;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL context and the size of the surface it draws on, as the renderer last reported them.
 */
public class GLGraphics {
    GL10 gl;
    int width;
    int height;

    public GL10 getGL() {
        return gl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
