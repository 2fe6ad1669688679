// Stand-in for the image picker library's callback (obfuscated build, served by no registry).
package f.h.a.a.b

import com.kbeanie.multipicker.api.entity.ChosenImage

interface b {
    fun a(list: List<ChosenImage>?)

    fun onError(message: String)
}
