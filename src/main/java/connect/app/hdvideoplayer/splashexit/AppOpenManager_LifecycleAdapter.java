package connect.app.hdvideoplayer.splashexit;

import e1.d_2;
import e1.e_2;
import e1.i_2;
import e1.n_2;

/**
 * Forwards lifecycle events to AppOpenManager. Only ON_START is handled.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
      this.appOpenManager = receiver;
    }

    @Override
    public void a(i_2 owner, e_2.b_2 event, boolean onAny, n_2 logger) {
      boolean hasLogger = logger != null;
      // Calls flagged onAny are ignored, so onStart runs once per ON_START event.
      if(onAny) {
        return;
      }
       if (event.equals(e_2.b_2.ON_START)) {
        // With a logger, onStart runs only when logger.a("onStart", 1) returns true. Without one,
        // it always runs.
        if(!hasLogger || logger.a("onStart", 1)) {
            appOpenManager.onStart();
        }
      }
    }
  }
