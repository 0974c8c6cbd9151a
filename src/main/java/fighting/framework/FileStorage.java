/*
 * Opens named files in the app's private storage. Writing in MODE_PRIVATE replaces any existing
 * file, and reading a missing file fails with an IOException that the caller must handle.
 */
package fighting.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's private storage.
 */
public class FileStorage {
    final Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    public InputStream readFile(String name) throws IOException {
        return context.openFileInput(name);
    }

    public OutputStream writeFile(String name) throws IOException {
        return context.openFileOutput(name, Context.MODE_PRIVATE);
    }
}
