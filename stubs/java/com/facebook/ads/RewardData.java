package com.facebook.ads;

/**
 * Stand-in for the Audience Network ads SDK's reward data (RewardData) of an interstitial load.
 * The stand-in ads never load, so no reward is granted and the data is not kept.
 */
public class RewardData {
    public RewardData(String userId, String currency, int amount) {
    }
}
