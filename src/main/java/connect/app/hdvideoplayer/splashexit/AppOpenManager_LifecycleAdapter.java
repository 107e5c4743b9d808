/*
 * Delivers lifecycle events to AppOpenManager by direct calls. It holds the manager and runs its
 * onStart only for an ON_START event outside the onAny pass; it ignores every other event.
 */
package connect.app.hdvideoplayer.splashexit;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
      this.appOpenManager = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      // The manager has no any-event handler, so the onAny pass has nothing to deliver.
      if(onAny) {
        return;
      }
       if (event.equals(Lifecycle.Event.ON_START)) {
        // With a logger, onStart runs only when logger.approveCall("onStart", 1) returns true.
        // Without one, it always runs.
        if(!hasLogger || logger.approveCall("onStart", 1)) {
            appOpenManager.onStart();
        }
      }
    }
  }
