package listener

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zalveria.huanji.selectfile.SelectAudioActivity
import com.zalveria.huanji.selectfile.SelectFileActivity
import repository.FileRepository

/**
 * kind 3: SelectAudioActivity returns RESULT_OK; kind 4: SelectFileActivity selects or clears all
 * contacts.
 */
class ActivityNavigationListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (activity as SelectAudioActivity).run {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            4 -> {
                val act = activity as SelectFileActivity
                act.toggleSelectAll(FileRepository.calls, act.mViewBinding.callItem)
            }
        }
    }
}
