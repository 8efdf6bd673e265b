// Stand-in for the TorsaLio SDK's reward (no registry serves the SDK): what RewardListener receives.
package io.torsalio.sdk.playtime;

public class Reward {
}
