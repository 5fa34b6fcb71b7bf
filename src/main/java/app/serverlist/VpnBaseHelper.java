/*
 * Declares no members; all of its behavior is inherited from AppUtils.
 */
package app.serverlist;

import util.AppUtils;

public final class VpnBaseHelper extends AppUtils {
}
