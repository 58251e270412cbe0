// Stand-in for the EasyAR engine (cn.easyar, a vendor AR SDK that is not served here). Only its licence check
// is called, and with no licence server to ask, the check always refuses: the engine never starts.
package cn.easyar;

import android.app.Activity;

public final class Engine {

    private Engine() {
    }

    /** Checks the licence key and starts the engine; the key is always refused, so this returns false. */
    public static boolean initialize(Activity activity, String licenseKey) {
        return false;
    }
}
