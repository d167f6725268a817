/*
 * Runnable that performs one of four fixed actions on a stored target, chosen by the int code
 * given at construction. The actions are a static call on j_2, view visibility updates on a
 * FileManagerActivity or a SelectFileActivity binding, or SendService.runDeferredTask. Both fields
 * are final, so the action never changes after construction, and target is cast to the type the
 * code needs only when run executes.
 */
package com.anythink.core.common.task;

import android.view.View;
import com.zalveria.huanji.filemodule.FileManagerActivity;
import com.zalveria.huanji.selectfile.SelectFileActivity;
import com.zalveria.huanji.transmission.SendService;

public final class s_2 implements Runnable {

    public final int code;
    public final Object target;

    public s_2(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    // code selects which action runs on target.
    @Override
    public void run() {
        // target must match code: 0 needs a j_2, 1 a FileManagerActivity, 2 a SelectFileActivity,
        // and any other code a SendService. A mismatch throws ClassCastException.
        switch (this.code) {
            case 0:
                j_2.r((j_2) this.target);
                return;
            case 1:
                // Shows the scan text and hides noPremiss for the image, music and video items.
                // Unlike r_2's SelectFileActivity case, this leaves imgSelect untouched.
                FileManagerActivity activity = (FileManagerActivity) this.target;
                activity.getMViewBinding().imgItem.tvScan.setVisibility(View.VISIBLE);
                activity.getMViewBinding().musicItem.tvScan.setVisibility(View.VISIBLE);
                activity.getMViewBinding().videoItem.tvScan.setVisibility(View.VISIBLE);
                activity.getMViewBinding().imgItem.noPremiss.setVisibility(View.GONE);
                activity.getMViewBinding().musicItem.noPremiss.setVisibility(View.GONE);
                activity.getMViewBinding().videoItem.noPremiss.setVisibility(View.GONE);
                return;
            case 2:
                // Only the callItem row changes here: its scan text and select icon are shown and
                // its noPremiss view is hidden.
                SelectFileActivity activity2 = (SelectFileActivity) this.target;
                activity2.getMViewBinding().callItem.tvScan.setVisibility(View.VISIBLE);
                activity2.getMViewBinding().callItem.noPremiss.setVisibility(View.GONE);
                activity2.getMViewBinding().callItem.imgSelect.setVisibility(View.VISIBLE);
                return;
            default:
                // Every code other than 0, 1 and 2 lands here, for example 3 or -1.
                SendService.runDeferredTask((SendService) this.target);
        }
    }

}
