package fighting.geometry;

/**
 * An axis-aligned rectangle given by its lower-left corner and its size.
 */
public class Box {
    public final Vector2 lowerLeft = new Vector2();
    public float width;
    public float height;

    public Box(float x, float y, float width, float height) {
        this.lowerLeft.set(x, y);
        this.width = width;
        this.height = height;
    }
}
