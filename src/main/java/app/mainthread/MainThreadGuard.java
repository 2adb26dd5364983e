package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util.ThreadUtil;

/**
 * Runs actions on the main thread. An action started while another one is still running is
 * posted to the main handler instead of being run re-entrantly.
 */
public final class MainThreadGuard {
    public final Handler handler = new Handler(Looper.getMainLooper(), new RunnableMessageCallback());

    public boolean busy;

    /**
     * Main thread only, so busy needs no locking. A call made while an action runs is queued, and
     * the looper runs it only after the current action returns.
     */
    public final void runGuarded(Action<?> action) {
        ThreadUtil.assertMainThread();

        if (busy)
            handler.obtainMessage(RunnableMessageCallback.RUNNABLE, action).sendToTarget();
        else {
            busy = true; // actions started while this one runs are posted to the handler
            action.run();
            busy = false;
        }
    }

    public static final class RunnableMessageCallback implements Handler.Callback {
        private static final int RUNNABLE = 1;

        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the handler deal with other message codes.
            if (msg.what == RUNNABLE) {
                Action<?> run = (Action<?>) msg.obj;
                run.run();
                return true;
            }
            return false;
        }
    }
}
