/*
 * Starts the app's launcher screen under Robolectric and prints the activity's class and every
 * shown text, one per line. main runs this class through JUnitCore and exits with 0 on success and
 * 1 otherwise.
 */
package com.zalveria.huanji

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Not a test: starts the app in its host (Robolectric, as Android starts the launcher activity) and
 * prints what its first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun show() {
        val activity = startApp().get()
        idle()
        println("Shown: " + activity.javaClass.name)
        shownTexts(activity.window.decorView).forEach { println("  $it") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Makes Robolectric instrument the Android jars at run time instead of using
            // preinstrumented ones.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            exitProcess(if (JUnitCore.runClasses(StartApp::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
