// Stand-in for the Aliyun player's AliPlayer: the VOD player.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
