/*
 * Shows a dialog where the user sets a profile picture and, in the regular layout, a nickname,
 * then stores the result through UserManager. The layout is fixed at construction by layoutStyle,
 * and show() wires the buttons for that layout. The picture picker and the name field write into
 * the shared profilePic and nickName fields, which saveProfile() reads. Saving logs in and uploads
 * a new user when no UserInfo was passed; otherwise it updates the existing profile.
 */
package com.ss.berris.profile

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.future.launcher.hack.R
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.ss.berris.saas.LCObject
import com.ss.common.WrapImageLoader
import com.ss.common.base.BaseActivity
import indi.shinado.piping.account.UserInfo
import indi.shinado.piping.account.UserManager

/**
 * mode only picks the message text in the regular layout; layoutStyle equal to STYLE_NAME_CARD
 * selects the name card layout.
 */
class ProfileDialog(val activity: BaseActivity, private val userInfo: UserInfo?, private val mode: Int, private val layoutStyle: Int)
    : Dialog(activity, R.style.MGDialog) {

    var profilePic: String? = null
    var nickName: String? = null
    /**
     * Set only in the name card layout, once the first pick succeeds, so that the next tap on the
     * go button closes the dialog instead of picking again.
     */
    private var pictureChosen = false

    private val userManager: UserManager

    init {
        // The content view must be set here, before show(), because show() looks up every view by
        // id in the chosen layout.
        if (isNameCardLayout()) setContentView(R.layout.dialog_set_profile_with_name_card)
        else setContentView(R.layout.dialog_set_profile)
        userManager = UserManager(activity)
    }


    /**
     * Starts from the existing user's fields and keeps the premium flags and invitation code. For
     * example, a null userInfo gets the default platform id, an empty email, a new invitation code
     * and both flags false.
     */
    private fun saveProfile() {
        val id = userInfo?.id ?: UserInfo.DEFAULT_PLATFORM_ID
        val email = userInfo?.email ?: ""
        val result = UserInfo(id, email, nickName, profilePic)
        result.invitationCode = userInfo?.invitationCode ?: InvitationCodes.newInvitationCode()
        result.isPremium = userInfo?.isPremium ?: false
        result.isVIPPremium = userInfo?.isVIPPremium ?: false
        if (userInfo == null) {
            result.invitationCode = InvitationCodes.newInvitationCode()
            // A new user is logged in locally with 3 and then uploaded. An existing user is only
            // updated locally.
            userManager.login(result, 3)
            uploadProfile(result)
        } else userManager.updateProfile(result)
    }

    private fun uploadProfile(result: UserInfo) {
        val lcUser = LCObject()
        lcUser.setName("Users")
        lcUser.put("platformId", result.platformId)
        lcUser.put("platform", "Google")
        lcUser.put("name", result.nickName)
        lcUser.put("email", result.email)
        lcUser.put("invitationCode", result.invitationCode)
        lcUser.put("profile", result.profilePic)
        // The upload result goes to ProfileSaveCallback; the local login above does not wait for
        // it.
        lcUser.save(ProfileSaveCallback())
    }

    // Asks for storage access, then lets the user pick a picture that becomes the profile picture.
    private fun pickProfileImage(view: ImageView, onPicked: () -> Unit = {}) {
        activity.askPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), object : BaseActivity.PermissionCallback {
            override fun onPermissionResult(passOrNot: Boolean, neverAsk: Boolean) {
                // A denied permission ends the flow silently and leaves the current picture in
                // place.
                if (passOrNot) {
                    val imagePicker = f.h.a.a.a(activity)
                    imagePicker.q(object : f.h.a.a.b.b {
                        override fun a(list: List<ChosenImage>?) {
                            // Only the first chosen image is used; a null or empty result changes
                            // nothing, so onPicked does not run.
                            if (list != null && !list.isEmpty()) {
                                profilePic = list[0].g()
                                WrapImageLoader.getInstance().displayImage(profilePic, view)
                                onPicked()
                            }
                        }

                        override fun onError(message: String) {
                        }
                    })
                    imagePicker.r(false)
                    imagePicker.s(false)

                    activity.startForResult(imagePicker.j(), ChosenImageCallback(imagePicker))
                }
            }
        })
    }

    private fun isNameCardLayout(): Boolean {
        return layoutStyle == STYLE_NAME_CARD
    }

    override fun show() {
        super.show()

        // Each show() reloads the fields from userInfo, discarding unsaved edits from an earlier
        // showing.
        if (userInfo != null) {
            profilePic = userInfo.profilePic
            nickName = userInfo.nickName
        }

        if (!isNameCardLayout()) {
            // The share message is used only when mode is 3 and a user already exists.
            findViewById<TextView>(R.id.set_profile_message).setText(
                    if (mode == 3 && userInfo != null)
                        R.string.set_profile_message_share
                    else R.string.set_profile_message_regular)
            val profile = findViewById<ImageView>(R.id.user_profile)
            val userNameInput = findViewById<TextView>(R.id.user_name_input)
            if (userInfo != null) {
                WrapImageLoader.getInstance().displayImage(userInfo.profilePic, R.drawable.agent_profile, profile)
                userNameInput.text = userInfo.nickName
            }
            profile.setOnClickListener { pickProfileImage(profile) }

            findViewById<View>(R.id.btn_go).setOnClickListener {
                nickName = userNameInput.text.toString()
                // Both a picture and a name are required. For example, a blank name field shows
                // the toast and keeps the dialog open.
                if (profilePic.isNullOrEmpty() || nickName.isNullOrEmpty()) {
                    Toast.makeText(context, R.string.profile_not_set, Toast.LENGTH_LONG).show()
                } else {
                    saveProfile()
                    dismiss()
                }
            }
        } else {
            findViewById<ImageView>(R.id.profile).setImageResource(R.drawable.agent_profile)
            findViewById<View>(R.id.btn_go).setOnClickListener {
                if (pictureChosen) {
                    dismiss()
                } else {
                    // Only this first pick passes onPicked, which switches the button to share and
                    // reveals the reselect button.
                    pickProfileImage(findViewById<ImageView>(R.id.profile)
                            , onPicked = {
                        pictureChosen = true
                        findViewById<TextView>(R.id.btn_go).setText(R.string.share)
                        findViewById<View>(R.id.btn_reselect).visibility = View.VISIBLE
                    })
                }
            }
            // A reselect changes only the picture; the button state set by the first pick stays.
            findViewById<View>(R.id.btn_reselect).setOnClickListener {
                pickProfileImage(findViewById(R.id.profile))
            }
            // the name card layout saves the profile whenever the dialog closes with a picture
            setOnDismissListener {
                // A dismiss before any picture, from the cancel button too, saves nothing. For a
                // new user nickName is still null here, because this layout has no name field.
                if (!profilePic.isNullOrEmpty()) saveProfile()
            }
        }

        // In the name card layout this dismiss also runs the dismiss listener.
        findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
    }

    companion object {

        const val STYLE_NAME_CARD = 1
    }
}
