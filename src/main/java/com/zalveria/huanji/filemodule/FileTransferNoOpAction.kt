/*
 * A shared callback whose invoke does nothing, reused through instance.
 */
package com.zalveria.huanji.filemodule

class FileTransferNoOpAction : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        val instance = FileTransferNoOpAction()
    }
}
