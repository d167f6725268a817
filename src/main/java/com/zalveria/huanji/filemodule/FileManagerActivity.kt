/*
 * onActivityCreated binds the page, calls initData, labels and wires the four rows, and then
 * either loads files or shows a permission dialog. Loading runs off the main thread. refresh then
 * redraws the picture and video rows from FileRepository and recomputes the totals. The picture
 * and video pickers answer through FileManagerResultCallback, and the contacts picker through
 * ActivityResultHandler.
 */
package com.zalveria.huanji.filemodule

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.anythink.core.common.task.s_2
import com.rainy.dialog.Dialogs
import com.zalveria.huanji.R
import com.zalveria.huanji.base.MYBaseActivity
import com.zalveria.huanji.connect.ActivityObserver
import com.zalveria.huanji.databinding.FileMamagerActivityBinding
import com.zalveria.huanji.selectfile.SelectFileActivity
import com.zalveria.huanji.selectfile.SelectFileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions
import repository.FileRepository
import statusbar.StatusBarHelper

/**
 * Pictures, music, videos and contacts of this phone, none selected at first; the picture, video
 * and contacts rows open their pickers, and send goes through the reward dialog.
 */
class FileManagerActivity : MYBaseActivity<FileMamagerActivityBinding, SelectFileViewModel>() {
    override val mViewModel: SelectFileViewModel by viewModel()

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    /**
     * The launchers are registered while the activity is being constructed, before it starts, as
     * registerForActivityResult requires.
     */
    val imageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FileManagerResultCallback(this)
    )
    val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), FileManagerResultCallback(this)
    )
    val selectCallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0)
    )

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        // page exposes this activity to the layout's bindings.
        mViewBinding.page = this
        mViewModel.initData()
        mViewBinding.imgItem.imgType.setImageResource(R.drawable.icon_pic)
        mViewBinding.imgItem.itemTitle.text = "图片"
        mViewBinding.musicItem.imgType.setImageResource(R.drawable.icon_music)
        mViewBinding.musicItem.itemTitle.text = "音乐"
        mViewBinding.videoItem.imgType.setImageResource(R.drawable.icon_video)
        mViewBinding.videoItem.itemTitle.text = "视频"
        mViewBinding.callItem.imgType.setImageResource(R.drawable.icon_call)
        mViewBinding.callItem.itemTitle.text = "通讯录"
        mViewBinding.imgItem.cardItem.setOnClickListener(ActivityClickHandler(this, 0))
        mViewBinding.videoItem.cardItem.setOnClickListener(SecondaryActivityClickHandler(this, 0))
        mViewBinding.callItem.cardItem.setOnClickListener(NavigateClickListener(this, 0))
        mViewBinding.imgBack.setOnClickListener { finish() }
        // The shared observer classes pick their behaviour by their second argument.
        mViewModel.audioCount.observe(this, ApkStatusObserver(this, 0))
        mViewModel.videoCount.observe(this, SendStatusObserver(this, 0))
        mViewModel.callCount.observe(this, ActivityObserver(this, 1))
        // If any of the four permissions is missing, the explanation dialog comes first, and the
        // system prompt follows from its button.
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            Dialogs.build(PermissionDialogBinder(this)).show(this)
        } else {
            loadFiles()
        }
    }

    /** Asked by the permission dialog's button; the answer arrives in onRequestPermissionsResult. */
    fun requestFilePermissions() {
        // Code 1102 ties the answer to onRequestPermissionsResult below.
        EasyPermissions.requestPermissions(this, "需要访问你的相册,视频,音频和通讯录", 1102, *permissions)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for any answer. loadFiles checks each permission itself, so a partial grant loads
        // what it can, and a full refusal only refreshes.
        if (requestCode == 1102) {
            loadFiles()
        }
    }

    /** Loads each kind whose permission is held, unselected, then shows the rows. */
    fun loadFiles() {
        launch {
            // Media and contact queries run off the main thread, and view changes inside are
            // posted back with runOnUiThread.
            withContext(Dispatchers.Default) {
                if (EasyPermissions.hasPermissions(this@FileManagerActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    runOnUiThread(s_2(this@FileManagerActivity, 1))
                    // Images, videos and audio all depend only on READ_EXTERNAL_STORAGE here.
                    mViewModel.loadImages(this@FileManagerActivity, false)
                    mViewModel.loadVideos(this@FileManagerActivity, false)
                    mViewModel.loadAudios(this@FileManagerActivity, false)
                }
                if (EasyPermissions.hasPermissions(this@FileManagerActivity, Manifest.permission.READ_CONTACTS)) {
                    runOnUiThread {
                        // Once READ_CONTACTS is held, the contacts row swaps its no-permission
                        // notice for the scan view.
                        mViewBinding.callItem.tvScan.visibility = View.VISIBLE
                        mViewBinding.callItem.noPremiss.visibility = View.GONE
                    }
                    mViewModel.loadContacts(this@FileManagerActivity, false)
                }
            }
            // Runs on the main thread after withContext returns, so it can touch views, and it
            // runs even when nothing was loaded.
            refresh()
        }
    }

    /** The picture and video rows show their selection, and the totals follow. */
    fun refresh() {
        // Only the picture and video rows are redrawn here. Music and contacts reach the screen
        // through the count observers.
        SelectFileActivity.showSelection(FileRepository.images, mViewBinding.imgItem)
        SelectFileActivity.showSelection(FileRepository.videos, mViewBinding.videoItem)
        mViewModel.updateSelectCount()
        mViewModel.updateSelectSize()
    }

    fun goToSendFile(view: View) {
        // Send only opens the dialog, and the transfer itself starts from continueAfterReward.
        Dialogs.build(AdvisityDialogConfigurer(this)).show(this)
    }

    /** After the reward ad: the transfer starts as from SelectFileActivity. */
    fun continueAfterReward() {
        // Reuses SelectFileActivity's start, so both screens begin sending the same way.
        SelectFileActivity.startTransfer(this)
    }
}
