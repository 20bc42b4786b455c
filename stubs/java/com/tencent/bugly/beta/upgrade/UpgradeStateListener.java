// Stand-in for Bugly's UpgradeStateListener: upgrade check callbacks (only onUpgradeNoVersion is ever called).
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgrading(boolean isManual);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);

    void onUpgradeFailed(boolean isManual);

    void onDownloadCompleted(boolean isManual);
}
