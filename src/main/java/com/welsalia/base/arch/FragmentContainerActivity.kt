/*
 * start puts the fragment's class name in the intent. onCreate instantiates that class through the
 * fragment manager's factory and adds it to android.R.id.content. If the extra is missing, !!
 * throws NullPointerException.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows the Fragment named by the extra FRAGMENT (class name) as the whole screen. */
class FragmentContainerActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(FRAGMENT)!!)
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val FRAGMENT = "FRAGMENT"

        @JvmStatic
        fun start(context: Context, fragmentClass: Class<out Fragment>) {
            val intent = Intent(context, FragmentContainerActivity::class.java).putExtra(FRAGMENT, fragmentClass.name)
            // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
