/*
 * Holds one account's profile. Identity and name fields are fixed at construction, while the
 * invitation code and premium flags are set afterwards.
 */
package indi.shinado.piping.account

class UserInfo(val platformId: String, val email: String, val nickName: String?, val profilePic: String?) {

    val id: String
        get() = platformId

    var invitationCode: String? = null
    var isPremium = false
    var isVIPPremium = false

    companion object {
        const val DEFAULT_PLATFORM_ID = "default"
    }
}
