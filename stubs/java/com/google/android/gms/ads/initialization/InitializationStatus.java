// Stand-in for Google Mobile Ads' InitializationStatus (not served by Maven Central): carries
// nothing; the app only waits for it.
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap(), unlike the library's interface.
 */
public interface InitializationStatus {
}
