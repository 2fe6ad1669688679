/*
 * Receives the picker's result through BaseActivity.startForResult and passes the intent on to
 * submit only when the code is RESULT_OK.
 */
package com.ss.berris.profile

import android.app.Activity
import android.content.Intent
import com.ss.common.base.BaseActivity

// Hands the picker's result to the picker; a cancelled pick does nothing.
class ChosenImageCallback(private val imagePicker: f.h.a.a.a) : BaseActivity.ResultCallback {

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) imagePicker.submit(data)
    }
}
