/*
 * Writes four corners per sprite into a direct vertex buffer between beginBatch and endBatch, then
 * draws them all in one indexed call with the texture that beginBatch bound. The index buffer is
 * filled once in the constructor. Call beginBatch before drawing, and keep to at most maxSprites
 * per batch, because neither buffer has room beyond that.
 */
package fighting.framework.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

import fighting.framework.impl.GLGraphics;

/**
 * Collects up to maxSprites sprites of one texture and draws them with one call. Sprites are given
 * by their centre and size in world units; a negative width draws the region mirrored.
 */
public class SpriteBatcher {
    final GLGraphics glGraphics;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        // Each sprite has 4 corners of x, y, u, v, which is 16 floats of 4 bytes, so maxSprites 10
        // takes 640 bytes.
        vertices = ByteBuffer.allocateDirect(maxSprites * 16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        // Turns each quad into two triangles, corners 0,1,2 and 2,3,0. For the second sprite (i =
        // 4) this writes 4,5,6,6,7,4.
        for (int i = 0; i < maxSprites * 4; i += 4) {
            indices.put((short) i).put((short) (i + 1)).put((short) (i + 2))
                    .put((short) (i + 2)).put((short) (i + 3)).put((short) i);
        }
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        vertices.clear();
        numSprites = 0;
    }

    public void endBatch() {
        GL10 gl = glGraphics.getGL();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(0);
        // A stride of 16 bytes skips one whole corner; position 0 points at x and position 2 at u.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
        indices.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        drawSprite(x, y, width, height, 1, 0, region);
    }

    /**
     * Draws the region at its own size, mirrored when facing is -1.
     */
    public void drawFacing(float x, float y, int facing, TextureRegion region) {
        drawSprite(x, y, facing * region.width, region.height, region);
    }

    /**
     * Draws the region at the animation's size and at its frame for stateTime, the frame's offset
     * and angle mirrored when facing is -1.
     */
    public void drawAnimatedFacing(float x, float y, int facing, float stateTime, SpriteAnimation animation, TextureRegion region) {
        int[] frame = animation.getFrame(stateTime);
        // Mirroring negates the angle as well as the x offset and the width, so a frame tilted 30
        // degrees one way tilts 30 degrees the other when facing is -1.
        double angle = Math.toRadians(facing * frame[2]);
        drawSprite(x + facing * frame[0], y + frame[1], facing * animation.width, animation.height,
                (float) Math.cos(angle), (float) Math.sin(angle), region);
    }

    private void drawSprite(float x, float y, float width, float height, float cos, float sin, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        // Corners go counter-clockwise from the bottom left. The bottom corners take v2 because v
        // counts down from the top of the texture.
        putCorner(x, y, -halfWidth, -halfHeight, cos, sin, region.u1, region.v2);
        putCorner(x, y, halfWidth, -halfHeight, cos, sin, region.u2, region.v2);
        putCorner(x, y, halfWidth, halfHeight, cos, sin, region.u2, region.v1);
        putCorner(x, y, -halfWidth, halfHeight, cos, sin, region.u1, region.v1);
        numSprites++;
    }

    private void putCorner(float x, float y, float dx, float dy, float cos, float sin, float u, float v) {
        // Rotates the offset (dx, dy) about the centre and then adds the centre; with cos 1 and
        // sin 0 it is a plain offset.
        vertices.put(x + dx * cos - dy * sin).put(y + dx * sin + dy * cos).put(u).put(v);
    }
}
