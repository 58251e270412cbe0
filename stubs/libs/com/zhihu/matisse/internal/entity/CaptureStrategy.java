// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse, not served here): where a camera photo would be
// shared from. The platform picker takes no photos, so nothing reads it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
