/*
 * Tests on axis-aligned boxes. overlaps uses strict comparisons, so boxes that only share an edge
 * do not overlap, while containsPoint counts points on the edges as inside.
 */
package fighting.geometry;

public class Collision {
    public static boolean overlaps(Box a, Box b) {
        return a.lowerLeft.x < b.lowerLeft.x + b.width && a.lowerLeft.x + a.width > b.lowerLeft.x
                && a.lowerLeft.y < b.lowerLeft.y + b.height && a.lowerLeft.y + a.height > b.lowerLeft.y;
    }

    public static boolean containsPoint(Box box, Vector2 p) {
        return box.lowerLeft.x <= p.x && box.lowerLeft.x + box.width >= p.x
                && box.lowerLeft.y <= p.y && box.lowerLeft.y + box.height >= p.y;
    }
}
