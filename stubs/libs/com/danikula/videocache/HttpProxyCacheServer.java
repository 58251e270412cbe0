// Stand-in for the video cache library's HttpProxyCacheServer (com.danikula:videocache, not served here):
// only what the app calls, Builder(context).build() and the folder the video files are cached in.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.util.logging.Logger;

public class HttpProxyCacheServer {

    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** The folder that holds the cached video files. */
    public File getCacheRoot() {
        return cacheRoot;
    }

    public static final class Builder {

        private final File cacheRoot;

        public Builder(Context context) {
            // The app's external cache when there is one, else its internal cache, in a "video-cache" folder.
            File base = context.getExternalCacheDir();
            if (base == null) base = context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        /**
         * No local proxy starts here, where the library's server opens a socket to serve and cache
         * the video.
         */
        public HttpProxyCacheServer build() {
            if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) {
                Logger.getLogger("com.danikula.videocache").warning("Cannot create cache folder " + cacheRoot);
            }
            Logger.getLogger("com.danikula.videocache").fine("Video cache in " + cacheRoot);
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
