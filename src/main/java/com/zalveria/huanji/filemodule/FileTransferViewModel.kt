/*
 * Holds no state of its own; it only passes the Application to BaseViewModel.
 */
package com.zalveria.huanji.filemodule

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

class FileTransferViewModel(application: Application) : BaseViewModel(application) {
}
