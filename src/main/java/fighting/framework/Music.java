/*
 * Wraps one MediaPlayer around a byte range of an asset and prepares it lazily on the first play.
 * The prepared flag tracks whether start may be called, so stop clears it and the next play
 * prepares again. dispose stops the player and releases it, and the object is unusable afterwards.
 */
package fighting.framework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A streamed asset played by MediaPlayer. play starts it, or goes on if it is already playing.
 */
public class Music implements Sound {
    final MediaPlayer player = new MediaPlayer();
    boolean prepared;

    Music(AssetFileDescriptor file) throws IOException {
        // The offset and length select this asset's slice from the file that the descriptor points
        // into.
        player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        file.close();
    }

    @Override
    public void play(float volume) {
        try {
            if (!prepared) {
                player.prepare();
                prepared = true;
            }
            setVolume(volume);
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    /**
     * A stopped player has to be prepared again before it can start, so prepared is reset here.
     */
    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    @Override
    public void dispose() {
        stop();
        player.release();
    }
}
