/*
 * Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.AdSlot, written from the app's calls, because the SDK
 * is not served.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Builds a slot keeping only the ad count (default 1), reward amount and reward name; this stub
 * drops the code ID, sizes and other settings the Pangle AdSlot keeps.
 */
public class AdSlot {
  final int adCount;
  final int rewardAmount;
  final String rewardName;

  AdSlot(Builder builder) {
    adCount = builder.adCount;
    rewardAmount = builder.rewardAmount;
    rewardName = builder.rewardName;
  }

  public static class Builder {
    private int adCount = 1;
    private int rewardAmount;
    private String rewardName;

    public Builder setCodeId(String codeId) {
      return this;
    }

    public Builder setAdCount(int adCount) {
      this.adCount = adCount;
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setOrientation(int orientation) {
      return this;
    }

    public Builder setRewardAmount(int rewardAmount) {
      this.rewardAmount = rewardAmount;
      return this;
    }

    public Builder setRewardName(String rewardName) {
      this.rewardName = rewardName;
      return this;
    }

    public Builder setSupportDeepLink(boolean support) {
      return this;
    }

    public Builder setUserID(String userId) {
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
