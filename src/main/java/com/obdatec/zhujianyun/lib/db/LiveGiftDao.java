/*
 * A LitePal record for one live-stream gift. Extending LitePalSupport lets each instance be saved
 * and queried as a table row, with the four private fields mapped to columns. The price is kept as
 * text, so callers must parse it before doing arithmetic.
 */
package com.obdatec.zhujianyun.lib.db;

import org.litepal.crud.LitePalSupport;

/**
 * 本地（LitePal）保存的一条直播礼物：从服务器礼物列表复制过来，价格是云豆数的文本。
 */
public class LiveGiftDao extends LitePalSupport {
    private String giftId;
    private String giftName;
    private String giftIcon;
    private String giftPrice;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }
}
