package fighting.framework.gl;

/**
 * A rectangle of a texture, given in the texture's pixels from its top-left corner.
 */
public class TextureRegion {
    public final float width;
    public final float height;
    final float u1;
    final float v1;
    final float u2;
    final float v2;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        u1 = x / texture.width;
        v1 = y / texture.height;
        u2 = u1 + width / texture.width;
        v2 = v1 + height / texture.height;
    }
}
