package fighting.framework.input;

/**
 * type 0 is a press, 1 a release and 2 a drag; x and y are surface pixels from the top left.
 */
public class TouchEvent {
    public int type;
    public int x;
    public int y;
    public int pointer;
}
