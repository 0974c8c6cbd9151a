/*
 * Creates a GL texture name, decodes the asset into a bitmap and uploads it with nearest
 * filtering, then unbinds the texture. width and height keep the pixel size, which texture regions
 * divide by. It works on whichever GL context is current, so it must be created on the GL thread,
 * and a new context needs the texture loaded again.
 */
package fighting.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import fighting.framework.impl.GLGame;
import fighting.framework.impl.GLGraphics;

/**
 * An image from the app's assets, uploaded to the current GL context when it is made.
 */
public class Texture {
    final GLGraphics glGraphics;
    final int[] textureIds = new int[1];
    public int width;
    public int height;

    public Texture(GLGame game, String file) {
        glGraphics = game.getGLGraphics();
        GL10 gl = glGraphics.getGL();
        gl.glGenTextures(1, textureIds, 0);
        Bitmap bitmap;
        try (InputStream in = game.getAssets().open(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + file + "'", e);
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // Nearest filtering keeps pixel edges sharp when the texture is scaled, and it needs no
        // mipmaps.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        // After the upload GL holds the pixels, so the bitmap's memory is freed at once.
        bitmap.recycle();
    }

    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
    }

    public void dispose() {
        GL10 gl = glGraphics.getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, textureIds, 0);
    }
}
