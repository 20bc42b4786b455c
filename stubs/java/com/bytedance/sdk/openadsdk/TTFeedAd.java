// Stand-in for the Pangle (CSJ, com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: init succeeds,
// every ad load reports no ad through the error callback the caller passed.
package com.bytedance.sdk.openadsdk;

/** A loaded feed ad; the stand-in never loads one, so nothing implements it. */
public interface TTFeedAd extends TTNativeAd {
}
