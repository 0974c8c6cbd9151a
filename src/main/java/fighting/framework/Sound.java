/*
 * Anything that can be played at a volume and freed with dispose.
 */
package fighting.framework;

public interface Sound {
    void play(float volume);

    void dispose();
}
