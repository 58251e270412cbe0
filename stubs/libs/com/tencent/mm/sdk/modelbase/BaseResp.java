// Stand-in for the old WeChat SDK's BaseResp (not served): the reply code WXShareSdk.onResp reads.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
