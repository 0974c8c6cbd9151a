/*
 * Hands out playable objects for asset files by name. Each music file gets its own streaming
 * player, while every short sound goes into the one shared pool and is played or unloaded through
 * the id the pool returns. A failure to open an asset is rethrown unchecked with the file's name.
 */
package fighting.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads sounds and music from the app's assets: short sounds through one SoundPool, music through
 * MediaPlayer.
 */
public class Audio {
    final AssetManager assets;
    /**
     * The pool plays at most 20 sounds at the same time.
     */
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

    public Audio(Activity activity) {
        assets = activity.getAssets();
    }

    public Music newMusic(String file) {
        try {
            return new Music(assets.openFd(file));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + file + "'", e);
        }
    }

    public Sound newSound(String file) {
        final int soundId;
        // Try-with-resources closes the descriptor once load has been called, so the returned
        // Sound keeps only the pool id.
        try (AssetFileDescriptor descriptor = assets.openFd(file)) {
            soundId = soundPool.load(descriptor, 1);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + file + "'", e);
        }
        return new Sound() {
            @Override
            public void play(float volume) {
                // Plays at the same volume on left and right, at priority 0, with no loop and at
                // normal rate 1.
                soundPool.play(soundId, volume, volume, 0, 0, 1);
            }

            @Override
            public void dispose() {
                soundPool.unload(soundId);
            }
        };
    }
}
