package io.torsalio.sdk.playtime.listener;

import io.torsalio.sdk.playtime.Reward;

/**
 * Listener for reward callbacks.
 */
public interface RewardListener {

    /**
     * Called when reward received
     */
    void onRewardReceive(Reward reward);

}
