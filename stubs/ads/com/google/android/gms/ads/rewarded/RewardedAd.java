package com.google.android.gms.ads.rewarded;

import android.app.Activity;

/**
 * Stand-in for the ads SDK's rewarded ad. There is no ad network here, so show() displays nothing
 * and reports the reward at once.
 */
public final class RewardedAd {
    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward();
    }

    private RewardedAd() {
    }

    public static void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The ads SDK reports the reward only after the user has watched an ad.
        listener.onUserEarnedReward();
    }
}
