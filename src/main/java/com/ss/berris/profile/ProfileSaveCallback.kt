/*
 * Reports the outcome of a profile upload only to the log, under one tag: info on success, or a
 * warning with the exception.
 */
package com.ss.berris.profile

import android.util.Log
import com.ss.berris.saas.SaveCallback

class ProfileSaveCallback : SaveCallback {

    override fun done(e: Exception?) {
        if (e == null) Log.i(TAG, "profile uploaded")
        else Log.w(TAG, "profile upload failed", e)
    }

    companion object {
        /**
         * ProfileDialogTest waits for log lines under exactly this tag, so renaming the tag stops
         * its awaitUpload from ever seeing the upload.
         */
        private const val TAG = "ProfileSaveCallback"
    }
}
