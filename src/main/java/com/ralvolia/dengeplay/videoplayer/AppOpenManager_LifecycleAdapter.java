package com.ralvolia.dengeplay.videoplayer;

import c.p.d_2;
import c.p.e_2;
import c.p.i_2;
import c.p.n;

/**
 * Forwards only ON_START to AppOpenManager.onStart; any-event dispatches are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void a(i_2 owner, e_2.a_2 event, boolean onAny,
                n logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == e_2.a_2.ON_START) {
      if (hasLogger) {
        // Skip the call if onStart was already dispatched for this event
        Integer calls = logger.a.get("onStart");
        int mask = calls != null ? calls : 0;
        // Bit 1 records the call, so with a logger present onStart runs at most once for it.
        boolean wasCalled = (mask & 1) != 0;
        logger.a.put("onStart", mask | 1);
        if (wasCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }
  }
}
