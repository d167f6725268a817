/*
 * Runnable that performs one of three fixed actions on a stored target, chosen by the int code
 * given at construction. The actions are a static call on j_2, a visibility update on a
 * SelectFileActivity's view binding, or SendService.runPendingTask. Both fields are final, so each
 * instance always performs the same action, and target is held as a plain Object until run casts
 * it.
 */
package com.anythink.core.common.task;

import android.view.View;
import com.zalveria.huanji.selectfile.SelectFileActivity;
import com.zalveria.huanji.transmission.SendService;

public final class r_2 implements Runnable {

    public final int code;
    public final Object target;

    public r_2(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    // code selects which action runs on target.
    @Override
    public void run() {
        // target must match code: 0 needs a j_2, 1 a SelectFileActivity, and any other code a
        // SendService. A mismatch throws ClassCastException.
        switch (this.code) {
            case 0:
                j_2.s((j_2) this.target);
                return;
            case 1:
                // For the image, music and video items, this shows the scan text and select icon
                // and hides the noPremiss view.
                SelectFileActivity activity = (SelectFileActivity) this.target;
                activity.getMViewBinding().imgItem.tvScan.setVisibility(View.VISIBLE);
                activity.getMViewBinding().musicItem.tvScan.setVisibility(View.VISIBLE);
                activity.getMViewBinding().videoItem.tvScan.setVisibility(View.VISIBLE);
                activity.getMViewBinding().imgItem.noPremiss.setVisibility(View.GONE);
                activity.getMViewBinding().musicItem.noPremiss.setVisibility(View.GONE);
                activity.getMViewBinding().videoItem.noPremiss.setVisibility(View.GONE);
                activity.getMViewBinding().imgItem.imgSelect.setVisibility(View.VISIBLE);
                activity.getMViewBinding().musicItem.imgSelect.setVisibility(View.VISIBLE);
                activity.getMViewBinding().videoItem.imgSelect.setVisibility(View.VISIBLE);
                return;
            default:
                // Reached for every code except 0 and 1, so code 7, for example, also ends up
                // here.
                SendService.runPendingTask((SendService) this.target);
        }
    }

}
