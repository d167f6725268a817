package com.anythink.core.common.task;

import android.view.View;
import com.zalveria.huanji.databinding.SelectFileActivityBinding;
import com.zalveria.huanji.selectfile.SelectFileActivity;
import com.zalveria.huanji.transmission.SendService;

public final class r_2 implements Runnable {

    public final int n;
    public final Object o;

    public r_2(Object target, int code) {
        this.n = code;
        this.o = target;
    }

    // n selects which action runs on o.
    @Override
    public void run() {
        // o must match n: 0 needs a j_2, 1 a SelectFileActivity, and any other code a SendService.
        // A mismatch throws ClassCastException.
        switch (this.n) {
            case 0:
                j_2.s((j_2) this.o);
                return;
            case 1:
                // Puts the image, music and video rows into the granted state: scan label and
                // select icon shown, no-permission view hidden.
                SelectFileActivity activity = (SelectFileActivity) this.o;
                ((SelectFileActivityBinding) activity.getMViewBinding()).imgItem.tvScan.setVisibility(View.VISIBLE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).musicItem.tvScan.setVisibility(View.VISIBLE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).videoItem.tvScan.setVisibility(View.VISIBLE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).imgItem.noPremiss.setVisibility(View.GONE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).musicItem.noPremiss.setVisibility(View.GONE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).videoItem.noPremiss.setVisibility(View.GONE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).imgItem.imgSelect.setVisibility(View.VISIBLE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).musicItem.imgSelect.setVisibility(View.VISIBLE);
                ((SelectFileActivityBinding) activity.getMViewBinding()).videoItem.imgSelect.setVisibility(View.VISIBLE);
                return;
            // Every code other than 0 and 1 lands here.
            default:
                SendService.runPendingTask((SendService) this.o);
        }
    }

}
