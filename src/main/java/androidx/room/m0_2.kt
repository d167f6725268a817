package androidx.room

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zalveria.huanji.selectfile.SelectFileActivity
import repository.FileRepository

/** The music picker's result: on RESULT_OK the music row shows the selection. */
class m0_2(val activity: SelectFileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            SelectFileActivity.showSelection(FileRepository.audios, activity.mViewBinding.musicItem)
            activity.reloadViewModel()
        }
    }
}
