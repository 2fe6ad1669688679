/*
 * Drives the profile dialog that MainActivity shows, under Robolectric, against a local Backend on
 * port 8089 that the tests expect uploads to reach. Each test launches the activity with mode and
 * style extras and clicks through the dialog. It answers the permission request and the picker by
 * taking each started activity from the activity shadow, in the order the dialog starts them. It
 * then checks what UserManager stored and what the backend received. Uploads finish on LCObject's
 * thread, so results are awaited by idling the main looper.
 */
package com.ss.berris.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.future.launcher.hack.R
import com.ss.berris.MainActivity
import indi.shinado.piping.account.UserInfo
import indi.shinado.piping.account.UserManager
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileDialogTest {

    /**
     * Both fields are reassigned by each launch, so a test that launches twice works on the second
     * activity and dialog.
     */
    private lateinit var activity: MainActivity
    private lateinit var dialog: ProfileDialog

    @Before
    fun clearBackend() {
        // The Backend lives for the whole class, so its objects are cleared before each test.
        // Otherwise awaitUpload's single() would also count earlier tests' uploads.
        backend.objects.clear()
    }

    private fun launch(mode: Int, style: Int) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("mode", mode).putExtra("style", style)
        // setup runs the activity through create, start and resume, and MainActivity shows its
        // dialog during this.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The cast fails if the latest dialog is not a ProfileDialog.
        dialog = ShadowDialog.getLatestDialog() as ProfileDialog
        assertTrue(dialog.isShowing)
    }

    /**
     * The !! fails the test at once when the dialog's current layout has no view with this id.
     */
    private fun <T : View> view(id: Int): T = dialog.findViewById<T>(id)!!

    // Answers the platform's permission dialog, as the user would.
    private fun answerPermission(granted: Boolean) {
        // A permission request is recorded among started activities, so it comes off the same
        // queue as picker intents and must be answered before pick is called.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
        val permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, permissions.single())
        // Granting in the application shadow makes later checkSelfPermission calls pass.
        // askPermissions then answers the next request at once, and no new request is queued.
        if (granted) shadowOf(activity.application).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the answer as a permission result for this request, which reaches
        // BaseActivity's stored callback. It carries one result because exactly one permission was
        // asked, as checked above.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
    }

    private fun picture(width: Int, height: Int): File {
        val file = File.createTempFile("picture", ".png")
        // Writes an all-black PNG of the given size to a temp file. The tests use sizes to tell
        // pictures apart.
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return file
    }

    // Answers the started picker with a picture of the given size; returns the path it was copied to.
    private fun pick(width: Int, height: Int, imageView: ImageView): String {
        // The next started activity must be the picker's GET_CONTENT intent, so a pending
        // permission request fails the action check here.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        val file = picture(width, height)
        // Delivers a file URI as the pick's result; the content resolver opens file URIs directly.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val bitmap = (imageView.drawable as BitmapDrawable).bitmap
        // A matching size, for example 5x3, proves that the view shows this picture and not the
        // placeholder.
        assertEquals(width to height, bitmap.width to bitmap.height)
        // The dialog must keep its own copy under filesDir, not the temp file's path.
        assertNotEquals(file.path, dialog.profilePic)
        assertTrue(dialog.profilePic!!.startsWith(activity.filesDir.path))
        return dialog.profilePic!!
    }

    private fun assertPlaceholder(imageView: ImageView) {
        // createdFromResId tells a drawable loaded from the placeholder resource apart from a
        // decoded bitmap.
        assertEquals(R.drawable.agent_profile, shadowOf(imageView.drawable).createdFromResId)
    }

    private fun awaitUpload(): JSONObject {
        // Tries up to 100 times, 50 ms apart, for about five seconds. Each round idles the main
        // looper so that LCObject's posted callback can run, and then looks for
        // ProfileSaveCallback's log.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowLog.getLogsForTag("ProfileSaveCallback").isNotEmpty()) {
                // single() fails if more than one outcome was logged. A failed upload logs another
                // message and fails this check.
                assertEquals("profile uploaded", ShadowLog.getLogsForTag("ProfileSaveCallback").single().msg)
                // getValue throws if nothing reached the Users class, and single() requires
                // exactly one upload.
                return JSONObject(backend.objects.getValue("Users").single())
            }
            Thread.sleep(50)
        }
        throw AssertionError("no upload heard")
    }

    /**
     * Uses a new UserManager; it reads the same preferences file, so it sees whatever the dialog
     * saved.
     */
    private fun storedUser() = UserManager(activity).getCurrentUser()

    @Test
    fun newProfileIsLoggedInAndUploaded() {
        // With no stored user, mode 3 shows the regular message. The test with a stored user sees
        // the share message instead.
        launch(mode = 3, style = 0)
        assertEquals(activity.getString(R.string.set_profile_message_regular), view<TextView>(R.id.set_profile_message).text)
        val profile = view<ImageView>(R.id.user_profile)
        assertPlaceholder(profile)

        // Clicking the picture asks for storage permission first, so the permission answer must
        // come before pick takes the picker intent.
        profile.performClick()
        answerPermission(granted = true)
        val path = pick(5, 3, profile)
        view<TextView>(R.id.user_name_input).text = "Ann"
        // With both a picture and a name, Go saves the profile, closes the dialog and starts the
        // upload.
        view<View>(R.id.btn_go).performClick()

        assertFalse(dialog.isShowing)
        val user = storedUser()!!
        assertEquals(UserInfo.DEFAULT_PLATFORM_ID, user.id)
        assertEquals("Ann" to path, user.nickName to user.profilePic)
        assertNotNull(user.invitationCode)
        val uploaded = awaitUpload()
        // The uploaded keys differ from those UserManager stores: platformId, platform, name,
        // email, invitationCode and profile.
        assertEquals(UserInfo.DEFAULT_PLATFORM_ID, uploaded.getString("platformId"))
        assertEquals("Google", uploaded.getString("platform"))
        assertEquals("Ann", uploaded.getString("name"))
        assertEquals("", uploaded.getString("email"))
        // The uploaded code must equal the one stored locally, so both come from the same
        // generated value.
        assertEquals(user.invitationCode, uploaded.getString("invitationCode"))
        assertEquals(path, uploaded.getString("profile"))
    }

    @Test
    fun goWithoutPictureOrNameShowsToastAndStays() {
        launch(mode = 0, style = 0)
        // Name but no picture: Go refuses with the profile_not_set toast and keeps the dialog
        // open.
        view<TextView>(R.id.user_name_input).text = "Ann"
        view<View>(R.id.btn_go).performClick()
        assertEquals(activity.getString(R.string.profile_not_set), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        view<View>(R.id.user_profile).performClick()
        answerPermission(granted = true)
        pick(2, 2, view(R.id.user_profile))
        // Next, a picture but an empty name must be refused the same way.
        view<TextView>(R.id.user_name_input).text = ""
        // Clears the first toast, so the assertion below cannot pass on the earlier refusal.
        ShadowToast.reset()
        view<View>(R.id.btn_go).performClick()
        assertEquals(activity.getString(R.string.profile_not_set), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Neither refusal stored a user.
        assertNull(storedUser())
    }

    @Test
    fun storedProfileIsEditedKeepingItsAccountAndNotUploaded() {
        val storedPicture = picture(7, 4)
        val stored = UserInfo("g-42", "ann@example.com", "Ann", storedPicture.path)
        stored.invitationCode = "CODE42"
        stored.isPremium = true
        stored.isVIPPremium = true
        // Stores a full user, with login type 3, before launch, so the dialog opens on an existing
        // account.
        UserManager(RuntimeEnvironment.getApplication()).login(stored, 3)

        launch(mode = 3, style = 0)
        // With a stored user, mode 3 shows the share message and fills in the stored name and
        // picture. The width of 7 proves the stored file itself was decoded.
        assertEquals(activity.getString(R.string.set_profile_message_share), view<TextView>(R.id.set_profile_message).text)
        assertEquals("Ann", view<TextView>(R.id.user_name_input).text.toString())
        assertEquals(7, (view<ImageView>(R.id.user_profile).drawable as BitmapDrawable).bitmap.width)

        view<TextView>(R.id.user_name_input).text = "Bea"
        view<View>(R.id.btn_go).performClick()
        assertFalse(dialog.isShowing)
        val user = storedUser()!!
        // Only the nickname changes. The id, email, picture path and invitation code survive the
        // edit.
        assertEquals(listOf("g-42", "ann@example.com", "Bea", storedPicture.path, "CODE42"),
                listOf(user.id, user.email, user.nickName, user.profilePic, user.invitationCode))
        // Both premium flags survive the edit as well.
        assertTrue(user.isPremium && user.isVIPPremium)
        // Waits a fixed 300 ms, then runs any posted work, giving a stray upload time to arrive.
        // The backend must stay empty because editing a stored profile uploads nothing.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.objects.isEmpty())
    }

    @Test
    fun cancelClosesWithoutSaving() {
        launch(mode = 0, style = 0)
        view<TextView>(R.id.user_name_input).text = "Ann"
        // Cancel closes the dialog and keeps nothing, even with a name typed in.
        view<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertNull(storedUser())

        // The name card saves on close only once a picture is picked.
        launch(mode = 0, style = 1)
        view<View>(R.id.btn_cancel).performClick()
        // Runs anything the close posted. Without a picked picture, nothing is stored.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(storedUser())
    }

    @Test
    fun nameCardPicksThenSharesAndSavesOnClose() {
        // Style 1 has its own views: the picture is R.id.profile, and Go starts the pick.
        launch(mode = 0, style = 1)
        val profile = view<ImageView>(R.id.profile)
        assertPlaceholder(profile)
        // Reselect stays hidden until a picture has been picked.
        assertNotEquals(View.VISIBLE, view<View>(R.id.btn_reselect).visibility)

        // Here Go asks for the permission and starts the picker, rather than saving.
        view<View>(R.id.btn_go).performClick()
        answerPermission(granted = true)
        pick(3, 3, profile)
        // After a pick, Go turns into share and reselect appears, but nothing is stored yet.
        assertEquals(activity.getString(R.string.share), view<TextView>(R.id.btn_go).text)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_reselect).visibility)
        assertNull(storedUser())

        // Reselect leads straight to the picker with no permission answer, because the earlier
        // grant makes askPermissions answer at once.
        view<View>(R.id.btn_reselect).performClick()
        val path = pick(6, 2, profile)
        // Share closes the card. The checks below show that it stored and uploaded the latest
        // picture, the 6x2 one, not the first.
        view<View>(R.id.btn_go).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(path, storedUser()!!.profilePic)
        assertEquals(path, awaitUpload().getString("profile"))
    }

    @Test
    fun refusedCancelledOrEmptyPickLeavesThePicture() {
        launch(mode = 0, style = 0)
        val profile = view<ImageView>(R.id.user_profile)
        profile.performClick()
        // A refusal starts no picker, so the queue of started activities is empty.
        answerPermission(granted = false)
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // After this grant, later clicks in this test need no permission answer.
        profile.performClick()
        answerPermission(granted = true)
        var started = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result is ignored even though it carries a picture, because
        // ChosenImageCallback forwards only RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, Intent().setData(Uri.fromFile(picture(2, 2))))
        profile.performClick()
        started = shadowOf(activity).nextStartedActivityForResult
        // RESULT_OK without a data URI leaves nothing to copy.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertPlaceholder(profile)
        // A null profilePic shows that neither result set a picture.
        assertNull(dialog.profilePic)
    }

    companion object {
        /**
         * One server is shared by all tests of the class. It is started before the first test and
         * stopped after the last.
         */
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend(8089)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}
