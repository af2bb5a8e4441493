/*
 * Wraps touch coordinates into PointerEvent objects and hands them to the GestureListener. It does
 * this through a RunnablePool of DispatchTask items. dispatchEvent posts a task, and onUpdate
 * passes the time step to the pool. Each task owns a copied MotionEvent and releases it when
 * recycled.
 */
package app.editor.gesture;

import android.view.MotionEvent;

import pool.PoolItem;
import pool.RunnablePool;

import touch.PointerEvent;

public abstract class TouchDispatcher implements TouchHandler {
    public GestureListener listener;
    public final RunnablePool<DispatchTask> eventPool = new RunnablePool<DispatchTask>() {
        @Override
        public DispatchTask createItem() {
            return new DispatchTask();
        }
    };

    public class DispatchTask extends PoolItem {
        public PointerEvent event;

        public void setEvent(PointerEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            // Requires setListener to have been called before any posted task runs.
            TouchDispatcher.getListener(TouchDispatcher.this).onGesture(event);

        }

        @Override
        public void onRecycle() {
            // Recycles the copied MotionEvent and the PointerEvent together when the task returns
            // to the pool. The event must have been set by dispatchEvent first.
            super.onRecycle();
            PointerEvent e = event;
            e.getEvent().recycle();
            e.recycle();
        }
    }
    @Override
    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    public static GestureListener getListener(TouchDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public void dispatchEvent(float x, float y, int action, int pointerId, MotionEvent motionEvent) {
        // MotionEvent.obtain copies the caller's event, so the queued task keeps its own data
        // after the caller's event is reused. onRecycle frees that copy.
        PointerEvent touchEvent = PointerEvent.obtain(x, y, action, pointerId, MotionEvent.obtain(motionEvent));
        DispatchTask task = eventPool.obtain();
        task.setEvent(touchEvent);
        eventPool.post(task);
    }


    @Override
    public void onUpdate(float dt) {
        eventPool.onUpdate(dt);
    }
}
