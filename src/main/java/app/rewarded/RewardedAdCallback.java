/*
 * Abstract callback type for rewarded ad loads that adds nothing to BaseLoadCallback.
 */
package app.rewarded;

import adapi.BaseLoadCallback;

public abstract class RewardedAdCallback extends BaseLoadCallback {
}
