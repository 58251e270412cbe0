/*
 * Stand-in for Tencent's X5 browser engine SDK (tbssdk): the engine itself is not rebuilt.
 * Its core is never available here, so initialisation reports that and the app keeps the system WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static boolean downloadWithoutWifi;
    private static TbsListener tbsListener;

    public static void setDownloadWithoutWifi(boolean allowed) {
        downloadWithoutWifi = allowed;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    /** No X5 core can be downloaded or installed: the listener hears of a failed download, the callback of no X5 core. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Both hear at once, on the caller's thread, before this returns, where the SDK answers
        // later and asynchronously.
        if (tbsListener != null) {
            tbsListener.onDownloadFinish(-1);
        }
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
