/*
 * Builds the same intent that ProfileDialogTest uses and runs MainActivity through its full setup.
 * It then walks the latest dialog's content view depth first. Each visible view's class, plus the
 * text of a TextView, is printed on its own line, indented two spaces per level.
 */
package com.ss.berris

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// The app's start under Robolectric, the host here: launches the launcher activity with the
// extras mode and style (system properties, 0 when absent) and prints the dialog it shows.
// Not a test: mvn -B -ntp test -Dtest=Start -Dmode=3 -Dstyle=0
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        // Integer.getInteger reads JVM system properties, so -Dmode=3 on the command line arrives
        // here as 3.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("mode", Integer.getInteger("mode", 0))
                .putExtra("style", Integer.getInteger("style", 0))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // This is the dialog shown most recently, which is the one MainActivity opened during
        // setup.
        val dialog = ShadowDialog.getLatestDialog()
        println("dialog showing: ${dialog.isShowing}")
        // The !! throws if the dialog has no content view. Printing starts at depth 0.
        print(dialog.findViewById<View>(android.R.id.content)!!, 0)
    }

    private fun print(view: View, depth: Int) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        println("  ".repeat(depth) + view.javaClass.simpleName + if (view is TextView) " \"${view.text}\"" else "")
        // Children are printed in index order, each one level deeper than its parent.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
