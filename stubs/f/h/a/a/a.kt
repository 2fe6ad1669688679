// Stand-in for the image picker library's picker, which the app calls in an obfuscated build that
// no registry serves: it picks one image and copies it into the app's own storage.
package f.h.a.a

import android.app.Activity
import android.content.Intent
import com.kbeanie.multipicker.api.entity.ChosenImage
import java.io.File
import java.io.FileNotFoundException

class a(private val activity: Activity) {

    private var callback: f.h.a.a.b.b? = null

    fun q(callback: f.h.a.a.b.b) {
        this.callback = callback
    }

    // Metadata and thumbnail switches: this stand-in reads no metadata and makes no thumbnails.
    fun r(metadata: Boolean) {}

    fun s(thumbnails: Boolean) {}

    // The intent that picks one image.
    fun j(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)

    // Takes the pick's result: copies the image into the app's files and hands on its path.
    fun submit(data: Intent?) {
        val uri = data?.data
        if (uri == null) {
            callback?.onError("no image picked")
            return
        }
        try {
            val file = File(activity.filesDir, "picked-" + System.currentTimeMillis() + "-" + (uri.lastPathSegment ?: "image").substringAfterLast('/'))
            (activity.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            callback?.a(listOf(ChosenImage(file.path)))
        } catch (e: Exception) {
            callback?.onError(e.toString())
        }
    }
}
