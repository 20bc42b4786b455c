// Stand-in for the Easemob IM SDK's EMOptions: client options, kept and unused.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways, requireAck, requireDeliveryAck;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }
}
