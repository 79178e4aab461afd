package com.live.cricketscores.manager;

import callbacks.AdCallback;

/**
 * Forwards ad callbacks: app-open results go to AdsManager; shown and dismissed events keep
 * AdCallback's defaults.
 */
public final class AdsEventListener implements AdCallback {
  @Override
  public final void onAdResult(boolean shown) {
    AdsManager.trackAppOpen(shown);
  }
}
