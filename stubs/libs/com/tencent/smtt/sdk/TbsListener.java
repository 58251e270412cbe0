/*
 * Stand-in for Tencent's X5 browser engine SDK (tbssdk): the listener of its core download and install.
 */
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
