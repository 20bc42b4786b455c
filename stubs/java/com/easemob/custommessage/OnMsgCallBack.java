// Stand-in for the Easemob live demo's OnMsgCallBack (com.easemob.custommessage): a sent room message.
package com.easemob.custommessage;

import com.hyphenate.chat.EMMessage;

public interface OnMsgCallBack {
    void onSuccess(EMMessage message);
}
