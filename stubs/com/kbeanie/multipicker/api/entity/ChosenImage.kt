// Stand-in for the image picker library's picked image: g() is its local file path.
package com.kbeanie.multipicker.api.entity

class ChosenImage(private val path: String) {

    fun g(): String = path
}
