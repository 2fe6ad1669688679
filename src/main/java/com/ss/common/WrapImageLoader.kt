/*
 * Keeps one shared loader, which decodes a local file synchronously on the calling thread and
 * falls back to a resource id.
 */
package com.ss.common

import android.graphics.BitmapFactory
import android.widget.ImageView

class WrapImageLoader private constructor() {

    fun displayImage(path: String?, imageView: ImageView) {
        displayImage(path, 0, imageView)
    }

    // Shows the image at a local path, or the default picture where there is none to show.
    fun displayImage(path: String?, defaultResId: Int, imageView: ImageView) {
        // A null or empty path skips decoding. decodeFile returns null for a missing or
        // undecodable file, which also shows the default resource.
        val bitmap = if (path.isNullOrEmpty()) null else BitmapFactory.decodeFile(path)
        if (bitmap != null) imageView.setImageBitmap(bitmap)
        else imageView.setImageResource(defaultResId)
    }

    companion object {
        /**
         * Created together with the companion, so getInstance always returns this same object.
         */
        private val instance = WrapImageLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}
