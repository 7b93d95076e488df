// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize.UMShareConfig); the SDK is not served here.
package com.umeng.socialize;

/** Share settings; only kept, as this stand-in shares nothing. */
public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
