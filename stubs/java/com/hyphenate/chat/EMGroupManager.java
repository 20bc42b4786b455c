// Stand-in for the Easemob IM SDK's EMGroupManager: there are no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
