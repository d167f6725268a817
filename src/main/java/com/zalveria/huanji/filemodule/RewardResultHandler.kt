/*
 * Adapts a Boolean reward callback into a call on FileManagerActivity, so the flow goes on after
 * the reward step whatever the outcome.
 */
package com.zalveria.huanji.filemodule

/**
 * Callback passed to e_2.g() by ConfirmClickListener.
 *
 * The Boolean value is ignored; FileManagerActivity.continueAfterReward() is always called.
 */
class RewardResultHandler(
    private val activity: FileManagerActivity
) : Function1<Boolean, Unit> {

    override fun invoke(rewarded: Boolean) {
        // rewarded is ignored, so this call runs whatever value arrives.
        activity.continueAfterReward()
    }
}
