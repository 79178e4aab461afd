package com.live.cricketscores.manager;

import interfaces.ActionHelper;
import interfaces.AdCallback;

/**
 * Forwards ad callbacks: app-open results go to AdsManager, shown and dismissed events go to
 * ActionHelper with this listener.
 */
public final class AdsEventListener implements AdCallback {
  @Override
  public final void onAppOpenResult(boolean actionOne) {
    AdsManager.trackAppOpen(actionOne);
  }

  @Override
  public void onAdShown() {
    ActionHelper.onAdShown(this);
  }

  @Override
  public void onAdDismissed() {
    ActionHelper.onAdDismissed(this);
  }
}
