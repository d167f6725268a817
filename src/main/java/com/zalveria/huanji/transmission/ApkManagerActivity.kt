/*
 * Lists the apps in the view model's apkSource and installs one on tap. onActivityCreated hides
 * the ensure and check views, starts observing sourceComplete through ApkStatusObserver code 2,
 * and only then calls initData(). onStatusChanged attaches a new adapter when loading reports
 * complete. install() shares the APK through a FileProvider whose authority is the package name
 * plus AUTHORITY_SUFFIX.
 */
package com.zalveria.huanji.transmission

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.ActivityStarter
import com.zalveria.huanji.R
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.databinding.SelectVideoActivityBinding
import com.zalveria.huanji.filemodule.ApkStatusObserver
import model.ApkInfo
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper
import java.io.File

/** The apps received on the new phone: icon, name and apk path; a tap opens the system installer. */
class ApkManagerActivity : MYBaseActivity<SelectVideoActivityBinding, ApkManagerViewModel>() {

    companion object {
        /**
         * Must match the authority of a FileProvider declared for this package, or getUriForFile
         * throws IllegalArgumentException.
         */
        const val AUTHORITY_SUFFIX = ".fileprovider"

        /**
         * caller is passed on untyped to ActivityStarter, and no extras are sent.
         */
        fun start(caller: Any) {
            ActivityStarter(caller).startActivity(ApkManagerActivity::class.java, null)
        }

        /** sourceComplete: the apps are read, show them. */
        fun onStatusChanged(activity: ApkManagerActivity, complete: Boolean) {
            // false leaves the screen as it is; each true replaces the adapter rather than
            // updating it.
            if (complete) {
                // The adapter holds apkSource by reference as it stands at this moment.
                activity.mViewBinding.recycleView.adapter = ApkAdapter(activity, activity.mViewModel.apkSource)
            }
        }
    }

    override val mViewModel: ApkManagerViewModel by viewModel()

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        mViewBinding.title.text = "应用安装"
        mViewBinding.ensure.visibility = View.GONE
        mViewBinding.checkv.visibility = View.GONE
        // The back arrow only finishes, with no dialog.
        mViewBinding.imgBack.setOnClickListener { finish() }
        mViewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mViewModel.sourceComplete.observe(this, ApkStatusObserver(this, 2))
        mViewModel.initData()
    }

    fun install(path: String) {
        // The file is handed over as a content URI from this app's FileProvider, because file URIs
        // passed in an Intent are refused on newer Android.
        val uri = FileProvider.getUriForFile(this, packageName + AUTHORITY_SUFFIX, File(path))
        val intent = Intent(Intent.ACTION_VIEW)
        // The APK MIME type lets the system's package installer handle the intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Without this read grant the installer could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    class ApkAdapter(private val activity: ApkManagerActivity, private val items: List<ApkInfo>) :
        RecyclerView.Adapter<ApkAdapter.Holder>() {

        /**
         * Reuses item_select_audio: tv_size shows the APK path and img_check shows the app icon.
         */
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tv_name)
            val path: TextView = view.findViewById(R.id.tv_size)
            val icon: ImageView = view.findViewById(R.id.img_check)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_audio, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val apk = items[position]
            holder.icon.setImageDrawable(apk.icon)
            holder.name.text = apk.label
            holder.path.text = apk.path
            // Captures this row's path, so a tap installs the app that was bound.
            holder.itemView.setOnClickListener { activity.install(apk.path) }
        }
    }
}
