/*
 * Shared across screens. PermissionResultCallback dismisses the dialog and clears this holder once
 * the answer arrives.
 */
package com.welsalia.permission

import com.rainy.dialog.CommonDialog

/** Holds the permission explanation dialog on screen while the system asks for the permissions. */
object PermissionDialogHolder {
    var dialog: CommonDialog? = null
}
