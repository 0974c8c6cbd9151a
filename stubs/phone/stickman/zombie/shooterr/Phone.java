// Stand-in for the phone: starts the game's activity under Robolectric, calls its renderer for
// frames at 60 per second of game time with a GL10 that draws nothing (NoDrawGL), and delivers
// touches, the back key and the activity's pause and resume as a phone would. Its main() is the
// game's start: it plays a script of lines (see README.md) and prints after each line the screen
// shown, and whether the activity finished or started another one, then what the stand-ins in
// stubs/services were asked.
package stickman.zombie.shooterr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    /** The surface, in pixels: twice the game's 720x480 world. */
    static final int surfaceWidth = 1440;
    static final int surfaceHeight = 960;
    final GL10 gl = NoDrawGL.create();
    ActivityController<GameActivity> controller;
    GameActivity activity;
    View view;
    boolean paused;
    boolean finished;
    int frames;
    long downTime;
    /** The pointers held down, by id: their x and y in pixels. */
    final TreeMap<Integer, float[]> pointers = new TreeMap<>();

    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("usage: SCRIPT FOLDER");
            System.exit(2);
        }
        System.setProperty("phone.script", args[0]);
        System.setProperty("phone.folder", args[1]);
        Result result = new JUnitCore().run(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Plays the script named by main, with the app's files kept in the folder named by main. */
    @Test
    public void play() throws IOException {
        File folder = new File(System.getProperty("phone.folder"));
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        folder.mkdirs();
        copyFiles(folder, files);
        Phone phone = start();
        System.out.println("start -> " + phone.report());
        for (String line : Files.readAllLines(new File(System.getProperty("phone.script")).toPath())) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            ShadowLog.clear();
            phone.run(line);
            copyFiles(files, folder);
            System.out.println(line + " -> " + phone.report());
            for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
                if (List.of("Ads", "Analytics", "PlayServices").contains(log.tag)) {
                    System.out.println("    " + log.tag + ": " + log.msg);
                }
            }
        }
    }

    static void copyFiles(File from, File to) throws IOException {
        for (File file : from.listFiles(File::isFile)) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Starts the game as the launcher would, up to its first frame. */
    static Phone start() {
        Phone phone = new Phone();
        // Music lasts an hour: each time looping music comes to its end, the shadow player doubles
        // the messages it keeps on the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        phone.controller = Robolectric.buildActivity(GameActivity.class).setup();
        phone.activity = phone.controller.get();
        phone.view = ((ViewGroup) phone.activity.findViewById(android.R.id.content)).getChildAt(0);
        phone.showSurface();
        return phone;
    }

    void showSurface() {
        activity.onSurfaceCreated(gl, null);
        activity.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
    }

    /** Runs one line of a script. */
    void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "tap":
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "press":
                press(Float.parseFloat(words[1]), Float.parseFloat(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0);
                frame();
                break;
            case "drag":
                drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0);
                frame();
                break;
            case "release":
                release(words.length > 1 ? Integer.parseInt(words[1]) : 0);
                frame();
                break;
            case "wait":
                waitFor(Float.parseFloat(words[1]));
                break;
            case "back":
                back();
                break;
            case "pause":
                pause();
                break;
            case "resume":
                resume();
                break;
            default:
                throw new IllegalArgumentException("unknown line: " + line);
        }
    }

    /** The screen shown, and whether the activity finished or started another one. */
    String report() {
        String report = activity.getCurrentScreen().getClass().getSimpleName();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            report += ", started " + started.getAction() + " " + started.getDataString();
        }
        return finished ? report + ", finished" : report;
    }

    /** One frame: 1/60 s of game time passes, then the renderer draws, unless paused or ended. */
    void frame() {
        long millis = (frames + 1) * 1000L / 60 - frames * 1000L / 60;
        frames++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        if (!paused && !finished) {
            activity.onDrawFrame(gl);
        }
        if (activity.isFinishing() && !finished) {
            finished = true;
            if (!paused) {
                controller.pause();
            }
            controller.stop().destroy();
        }
    }

    void waitFor(float seconds) {
        for (int i = Math.round(seconds * 60); i > 0; i--) {
            frame();
        }
    }

    /** A short touch with a finger not held down. */
    void tap(float x, float y) {
        int pointer = 0;
        while (pointers.containsKey(pointer)) {
            pointer++;
        }
        press(x, y, pointer);
        waitFor(0.05f);
        release(pointer);
        waitFor(0.05f);
    }

    /** x and y in the game's world, origin bottom left. */
    void press(float x, float y, int pointer) {
        if (pointers.isEmpty()) {
            downTime = SystemClock.uptimeMillis();
        }
        pointers.put(pointer, toPixels(x, y));
        touch(pointers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, pointer);
    }

    void drag(float x, float y, int pointer) {
        pointers.put(pointer, toPixels(x, y));
        touch(MotionEvent.ACTION_MOVE, pointer);
    }

    void release(int pointer) {
        touch(pointers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, pointer);
        pointers.remove(pointer);
    }

    static float[] toPixels(float x, float y) {
        return new float[]{x * surfaceWidth / 720, surfaceHeight - y * surfaceHeight / 480};
    }

    private void touch(int action, int pointer) {
        List<Integer> ids = new ArrayList<>(pointers.keySet());
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.size()];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids.get(i);
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = pointers.get(ids.get(i))[0];
            coords[i].y = pointers.get(ids.get(i))[1];
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            action |= ids.indexOf(pointer) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, ids.size(), properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The back key, then a frame. */
    void back() {
        activity.onBackPressed();
        frame();
    }

    void pause() {
        controller.pause();
        paused = true;
    }

    /** The activity comes back, and with it the surface and a new GL context. */
    void resume() {
        controller.resume();
        paused = false;
        showSurface();
        frame();
    }
}
