package tab

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * Describes the tabs of a StableFragmentTabHost (fragments, titles, icons) and keeps the checked
 * tab's icon up to date: the checked icon when tabIconsChecked is given, else a tint.
 */
abstract class TabHelper(
    val mTabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val context: Context,
    var currentTab: Int
) {
    /** Id of the container the tab fragments are shown in. */
    abstract val tabContainerId: Int
    abstract val tabTextColor: Int
    abstract val tabFragments: Array<out Class<out Fragment>>
    open val tabIcons: Array<Int>? = null
    open val tabIconsChecked: Array<Int>? = null
    open val tabTitles: Array<Int>? = null

    /** Told of every tab change, after the icons are updated. */
    var onTabChangeListener: TabHost.OnTabChangeListener? = null

    val tabChangedListener = TabHost.OnTabChangeListener { tabId ->
        val index = mTabHost.currentTab
        if (index != currentTab) {
            updateTab(currentTab, false)
            updateTab(index, true)
            currentTab = index
        }
        onTabChangeListener?.onTabChanged(tabId)
    }

    /** The tab indicator: the icon above the title, either may be left out. */
    fun createTabView(title: Int?, icon: Int?): View {
        val view = LinearLayout(context)
        view.orientation = LinearLayout.VERTICAL
        view.gravity = Gravity.CENTER
        if (icon != null) {
            val image = ImageView(context)
            image.tag = ICON + icon
            image.setImageResource(icon)
            view.addView(image)
        }
        if (title != null) {
            val text = TextView(context)
            text.setText(title)
            text.setTextColor(tabTextColor)
            text.gravity = Gravity.CENTER
            view.addView(text)
        }
        return view
    }

    fun updateTabIcon(index: Int, checked: Boolean) {
        val icons = (if (checked) tabIconsChecked else tabIcons) ?: return
        iconView(index)?.setImageResource(icons[index])
    }

    fun updateTabTint(index: Int, checked: Boolean) {
        iconView(index)?.imageTintList = if (checked) ColorStateList.valueOf(tabTextColor) else null
    }

    private fun updateTab(index: Int, checked: Boolean) {
        if (!tabIconsChecked.isNullOrEmpty()) {
            updateTabIcon(index, checked)
        } else if (!tabIcons.isNullOrEmpty()) {
            updateTabTint(index, checked)
        }
    }

    /** The icon of tab index, found by the plain icon it was created with. */
    private fun iconView(index: Int): ImageView? {
        val icon = tabIcons?.getOrNull(index) ?: return null
        return mTabHost.findViewWithTag(ICON + icon)
    }

    companion object {
        private const val ICON = "tab_icon"
    }
}
