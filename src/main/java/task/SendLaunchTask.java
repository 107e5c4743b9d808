/*
 * Sends a one-time launch report from a background task, guarded by a stored boolean flag so that
 * only a request that completes stops later tasks from sending.
 */
package task;

import android.content.Context;
import android.os.AsyncTask;

import config.AppConfig;

import java.io.IOException;

/**
 * Reports the app's first launch to the promo server, off the main thread. Once the server has
 * taken a report, later tasks send none.
 */
public class SendLaunchTask extends AsyncTask<String, Void, Void> {

    private static final String SENT = "launch_sent";

    private final Context context;

    public SendLaunchTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * POSTs the app name to "launch"; a failed report is dropped and may be sent by a later task.
     */
    @Override
    protected Void doInBackground(String... appName) {
        // execute must be given at least one string; with none, appName[0] throws
        // ArrayIndexOutOfBoundsException whenever the flag is still unset.
        if (AppConfig.getBoolean(context, SENT)) {
            return null;
        }
        try {
            AppConfig.request(context, "launch", appName[0]);
            // The flag is written only after request returns, so an IOException skips this line
            // and leaves the flag false.
            AppConfig.putBoolean(context, SENT, true);
        } catch (IOException ignored) {
        }
        return null;
    }
}
