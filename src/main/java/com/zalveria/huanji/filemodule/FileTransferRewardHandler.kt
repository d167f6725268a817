/*
 * Turns the outcome of a reward step into the fragment's next action. With a reward it starts one
 * of two launchers, chosen by flag. Without one it starts a coroutine in the fragment that calls
 * e_2.b with bindDialog, a fixed key string and an empty lambda. The refused path waits for the
 * resumed state, but the rewarded path launches at once.
 */
package com.zalveria.huanji.filemodule

import androidx.lifecycle.whenResumed
import com.google.gson.internal.e_2
import com.rainy.dialog.CommonBindDialog
import com.zalveria.huanji.connect.NewPhoneConnectActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import kotlinx.coroutines.launch

class FileTransferRewardHandler(
    private val flag: Int,
    private val bindDialog: CommonBindDialog<*>,
    private val fragment: FileTransferFragment
) : Function1<Boolean, Unit> {
    /**
     * Flag 1 opens file selection and flag 2 opens the new-phone connection; any other flag does
     * nothing when rewarded.
     */
    override fun invoke(rewarded: Boolean) {
        if (rewarded) {
            // flag holds a single value, so at most one of these two launchers starts even though
            // the checks are separate ifs.
            if (flag == 1) {
                SelectFileActivity.SelectFileLauncher.launch(
                    fragment
                )
            }
            if (flag == 2) {
                NewPhoneConnectActivity.ConnectLauncher.launch(
                    fragment
                )
            }
        } else {
            // launch comes from kotlinx.coroutines, so the coroutine runs in the fragment's own
            // CoroutineScope and ends when that scope is cancelled.
            fragment.launch {
                // On refusal the call below waits until the fragment is resumed, so it never runs
                // while paused or stopped.
                fragment.lifecycle.whenResumed {
                    e_2.b(
                        bindDialog,
                        "sndandrec_reward_dialog_cancal"
                    ) {}
                }
            }
        }
    }
}
