/*
 * Builds the video proxy cache server on demand, setting VideoApp's proxy-init flag and calling
 * v.a(false) before construction.
 */
package com.online.video

import com.b.a.v
import com.danikula.videocache.HttpProxyCacheServer

object ProxyCacheProvider : () -> HttpProxyCacheServer {
    override fun invoke(): HttpProxyCacheServer {
        VideoApp.isVideoProxyInit = true
        v.a(false)
        return HttpProxyCacheServer.Builder(VideoApp.instance).build()
    }
}
