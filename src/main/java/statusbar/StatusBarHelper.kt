package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * setup: a white status bar with dark icons; fullScreenWithLightMode: content drawn under a
 * transparent status bar, with dark icons.
 */
object StatusBarHelper {
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun fullScreenWithLightMode(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
