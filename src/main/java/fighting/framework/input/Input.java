/*
 * Listens on the view and, on the UI thread, adds each touch change as a TouchEvent and each key
 * event to a list. The game thread takes each list whole with getTouchEvents or getKeyEvents.
 * Every method is synchronized on this object, so a swap never overlaps an append, and a list that
 * has been handed out is not touched again here.
 */
package fighting.framework.input;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the view's touch and key events for the screens; each get hands over what came since the
 * last one. Keys go on to the activity too.
 */
public class Input implements View.OnTouchListener, View.OnKeyListener {
    List<TouchEvent> touchEvents = new ArrayList<>();
    List<KeyEvent> keyEvents = new ArrayList<>();

    public Input(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // The view must hold focus, even in touch mode, to receive any key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        int type;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                type = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                type = 2;
                break;
            default:
                // Returning false leaves other actions, such as hover, unconsumed for the view.
                return false;
        }
        // A move reports every pointer; the other actions only the one that changed.
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (type == 2 || i == event.getActionIndex()) {
                TouchEvent touch = new TouchEvent();
                touch.type = type;
                // Coordinates are cut to whole pixels. The pointer id stays the same across one
                // finger's down, moves and up, while its index within the event can change.
                touch.x = (int) event.getX(i);
                touch.y = (int) event.getY(i);
                touch.pointer = event.getPointerId(i);
                touchEvents.add(touch);
            }
        }
        return true;
    }

    @Override
    public synchronized boolean onKey(View v, int keyCode, KeyEvent event) {
        keyEvents.add(event);
        return false;
    }

    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<>();
        return events;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<>();
        return events;
    }
}
