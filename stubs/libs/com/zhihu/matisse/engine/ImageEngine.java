// Stand-in for Matisse's ImageEngine (com.zhihu.matisse, not served here). The platform picker draws its own
// thumbnails, so the app's engine is only handed over and never asked to load anything.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
