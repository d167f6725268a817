package model

import android.graphics.drawable.Drawable

/** A received app: its icon, its label and the path of its apk. */
data class ApkInfo(val icon: Drawable, val label: String, val path: String)
