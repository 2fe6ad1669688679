/*
 * Makes invitation codes of eight symbols, each drawn independently by SecureRandom from a
 * 32-symbol alphabet, which gives 2^40 possible codes.
 */
package com.ss.berris.profile

import java.security.SecureRandom

object InvitationCodes {

    private const val CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    private val random = SecureRandom()

    fun newInvitationCode(): String = String(CharArray(8) { CHARS[random.nextInt(CHARS.length)] })
}
