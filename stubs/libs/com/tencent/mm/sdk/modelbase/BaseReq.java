// Stand-in for the old WeChat SDK's BaseReq (not served): the fields WXShareSdk sets.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
