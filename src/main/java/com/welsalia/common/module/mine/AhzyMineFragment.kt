/*
 * Subclasses supply the dialog's text view and the feedback fragment, and everything else comes
 * from the package manager. Each click builds a new dialog on the fragment's context, so a click
 * while detached throws from requireContext.
 */
package com.welsalia.common.module.mine

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.FragmentContainerActivity

/**
 * The mine tab: its rows' clicks (bound by the layout on `page`). About, privacy and version show
 * a plain dialog whose content is createTextView(); feedback opens feedbackFragment() as a screen.
 */
abstract class AhzyMineFragment<VB : ViewDataBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    abstract fun createTextView(): TextView

    /** The feedback screen's fragment, shown in FragmentContainerActivity. */
    abstract fun feedbackFragment(): Class<out Fragment>

    fun onClickAboutUs(view: View) {
        val context = requireContext()
        // A null versionName is shown as the text null.
        showText("联系我们", "${context.applicationInfo.loadLabel(context.packageManager)}\n版本 ${versionName()}")
    }

    fun onClickFeedback(view: View) {
        FragmentContainerActivity.start(requireContext(), feedbackFragment())
    }

    fun onClickPrivacy(view: View) {
        val context = requireContext()
        val permissions = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // requestedPermissions is null when the manifest requests none, and orEmpty then leaves
        // only the heading.
        showText("隐私清单", "本应用使用的权限：\n" + permissions.orEmpty().joinToString("\n"))
    }

    fun onClickVersion(view: View) {
        showText("版本更新", "当前版本 ${versionName()}")
    }

    private fun versionName(): String? =
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName

    private fun showText(title: String, text: String) {
        // Each dialog gets a new text view, since a view can have only one parent.
        val textView = createTextView()
        textView.text = text
        // These values are pixels, so the padding looks smaller on denser screens.
        textView.setPadding(48, 24, 48, 0)
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(textView)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
