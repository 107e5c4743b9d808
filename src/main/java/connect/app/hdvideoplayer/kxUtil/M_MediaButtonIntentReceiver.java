/*
 * Turns media-button broadcasts into command strings and starts M_VideoService with each one as a
 * "command" extra. Play/pause and headset-hook presses are counted and sent later through the
 * shared static handler, while a partial wake lock keeps the device awake until that delayed
 * message runs. Other mapped keys start the service at once. All state is static, so every
 * receiver instance shares one click count, one timestamp and one wake lock.
 */
package connect.app.hdvideoplayer.kxUtil;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;

import connect.app.hdvideoplayer.videoService.M_VideoService;

public class M_MediaButtonIntentReceiver extends BroadcastReceiver {
    /**
     * Created lazily on the first counted press and set back to null once released, so a later
     * press builds a new one.
     */
    public static PowerManager.WakeLock wakeLock = null;
    /**
     * Presses in the current burst; it resets after a gap of 400 ms or more, or after a third
     * press.
     */
    public static int clickCount = 0;
    public static long lastClickTime = 0;
    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String command = null;
            // Only what == 2 carries a burst: arg1 is the press count and obj is the Context used
            // to start the service.
            if (msg.what == 2) {
                switch (msg.arg1) {
                    case 1:
                        command = "connect.app.hdvideoplayer.togglepause";
                        break;

                    case 2:
                        command = "connect.app.hdvideoplayer.next";
                        break;

                    case 3:
                        command = "connect.app.hdvideoplayer.previous";
                        break;
                }

                if (command != null) {
                    sendCommand((Context) msg.obj, command);
                }
            }

            // This message has already left the queue, so the lock is released unless a newer
            // press has queued another message.
            releaseIfIdle();
        }
    };

    public static void sendCommand(Context context, String command) {
        startVideoService(context, command);
    }

    public static void releaseIfIdle() {
        releaseWakeLock();
    }

    @SuppressLint("InvalidWakeLockTag")
    public static void acquireWakeLockAndSend(Context context, Message msg, long delay) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Music Player headset button");
            // Not reference counted, so a single release clears all the acquires made by repeated
            // presses; the 10 s timeout also lets it lapse on its own.
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire(10000);
        handler.sendMessageDelayed(msg, delay);
    }

    public static boolean handleMediaButton(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return false;
            }

            int keycode = event.getKeyCode();
            int action = event.getAction();
            long eventtime = event.getEventTime();

            String command = null;
            switch (keycode) {
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    command = "connect.app.hdvideoplayer.close";
                    break;

                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    command = "connect.app.hdvideoplayer.togglepause";
                    break;

                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    command = "connect.app.hdvideoplayer.next";
                    break;

                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    command = "connect.app.hdvideoplayer.previous";
                    break;
            }

            // Only the first down event of a mapped key is consumed; key-ups, auto-repeats and
            // unmapped keys return false.
            if (command != null && action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (keycode == KeyEvent.KEYCODE_HEADSETHOOK || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    // Count presses within 400 ms: one toggles, two skips next, three goes previous
                    long doubleTapTime = eventtime - lastClickTime;
                    if (doubleTapTime >= 400) {
                        clickCount = 0;
                    }

                    clickCount = clickCount + 1;
                    // Each press replaces the pending message, so only the burst's final count
                    // fires. For example, presses at 1000 and 1200 ms first queue arg1 1 with a
                    // 400 ms delay; the second press cancels that and queues arg1 2, which runs
                    // 400 ms later as next.
                    handler.removeMessages(2);
                    Message msg = handler.obtainMessage(2, clickCount, 0, context);
                    long delay = (clickCount < 3 ? 400L : 0L);
                    // A third press is sent with no delay and the count restarts, so a fourth
                    // quick press begins a new burst at 1.
                    if (clickCount >= 3) {
                        clickCount = 0;
                    }
                    lastClickTime = eventtime;

                    acquireWakeLockAndSend(context, msg, delay);
                } else {
                    startVideoService(context, command);
                }

                return true;
            }
        }

        return false;
    }

    public static void releaseWakeLock() {
        // The lock is kept while a click message is still queued, covering the 400 ms wait before
        // it runs.
        if (handler.hasMessages(2)) {
            return;
        }
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public static void startVideoService(Context context, String command) {
        final Intent intent = new Intent(context, M_VideoService.class);
        intent.setAction("connect.app.hdvideoplayer.video_service_blutooth");
        intent.putExtra("command", command);
        // If the plain start throws, Android O and later retry the same intent as a
        // foreground-service start; older versions just retry startService.
        try {
            context.startService(intent);
        } catch (final Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean handled = handleMediaButton(context, intent);
        // Aborting only a handled ordered broadcast keeps lower-priority receivers from also
        // acting on that press.
        if (handled && isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
