/*
 * Copies AppUtils.adInterval once, at class load; later changes there never reach adInterval.
 */
package constants;

import app.util.AppUtils;

/** Ad constants of the lists: adInterval is the config's ad interval, which the splash puts in AppUtils.adInterval. */
public class AdConstants {
    public static int adInterval = AppUtils.adInterval;
}
