// Stand-in for the Pangle (CSJ, com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: init succeeds,
// every ad load reports no ad through the error callback the caller passed.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        HOME_OPEN_BONUS, HOME_SVIP_BONUS, HOME_GET_PROPS, HOME_TRY_PROPS, HOME_GET_BONUS, HOME_GIFT_BONUS,
        GAME_START_BONUS, GAME_REDUCE_WAITING, GAME_MORE_OPPORTUNITIES, GAME_FINISH_REWARDS, GAME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }
}
