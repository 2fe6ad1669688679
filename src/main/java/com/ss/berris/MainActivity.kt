/*
 * Reads the mode and style extras, each 0 when absent, and opens the profile dialog with them and
 * the stored user, which is null before any login.
 */
package com.ss.berris

import android.os.Bundle
import com.ss.berris.profile.ProfileDialog
import com.ss.common.base.BaseActivity
import indi.shinado.piping.account.UserManager

// The launcher activity: shows the profile dialog for the stored user, if any.
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileDialog(this, UserManager(this).getCurrentUser(),
                intent.getIntExtra("mode", 0), intent.getIntExtra("style", 0)).show()
    }
}
