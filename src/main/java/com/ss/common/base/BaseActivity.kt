/*
 * Lets subclasses ask for permissions or start activities with a callback, instead of overriding
 * the platform's result methods. Each request takes a new code from one shared counter and stores
 * its callback in a map. The matching platform result removes that callback and calls it, and
 * results for unknown codes are ignored.
 */
package com.ss.common.base

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

open class BaseActivity : Activity() {

    interface PermissionCallback {
        fun onPermissionResult(passOrNot: Boolean, neverAsk: Boolean)
    }

    interface ResultCallback {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    /**
     * Shared by both maps, so a permission request and an activity request never get the same
     * code. It starts at 1 and only grows.
     */
    private var nextRequestCode = 1
    private val permissionCallbacks = HashMap<Int, PermissionCallback>()
    private val resultCallbacks = HashMap<Int, ResultCallback>()

    // Answers at once when every permission is granted, else asks for them.
    fun askPermissions(permissions: Array<String>, callback: PermissionCallback) {
        // An empty array passes all(), so the callback then reports granted at once.
        if (permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            // This call happens before askPermissions returns, with neverAsk false because nothing
            // was refused.
            callback.onPermissionResult(true, false)
        } else {
            val requestCode = nextRequestCode++
            permissionCallbacks[requestCode] = callback
            requestPermissions(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // remove makes each callback fire at most once. A code that is not in the map, for example
        // after the activity was recreated with empty maps, is dropped.
        val callback = permissionCallbacks.remove(requestCode) ?: return
        // A permission with no matching result counts as refused; for example, names [A, B] with
        // results [GRANTED] refuse B. neverAsk is true when shouldShowRequestPermissionRationale
        // is false for any refused permission.
        val refused = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        // Empty results mean the request was interrupted: nothing is granted.
        callback.onPermissionResult(grantResults.isNotEmpty() && refused.isEmpty(), refused.any { !shouldShowRequestPermissionRationale(it) })
    }

    fun startForResult(intent: Intent, callback: ResultCallback) {
        val requestCode = nextRequestCode++
        resultCallbacks[requestCode] = callback
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // remove runs the callback once and forgets it. A request code with no callback does
        // nothing.
        resultCallbacks.remove(requestCode)?.onActivityResult(resultCode, data)
    }
}
