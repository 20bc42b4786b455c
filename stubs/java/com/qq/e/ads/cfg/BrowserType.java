// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: init succeeds, every ad load
// reports no ad through the error callback the caller passed.
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default, Inner, Sys
}
