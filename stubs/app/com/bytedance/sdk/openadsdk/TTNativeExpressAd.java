// Stand-in for the ad SDK's express ad: the ad service can't be had here, and the stand-in
// AdManager never loads one.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
