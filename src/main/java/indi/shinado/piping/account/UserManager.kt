/*
 * Stores the current user as one JSON string in the private preferences file named user. login and
 * updateProfile overwrite that string, and getCurrentUser rebuilds a UserInfo from it. Only login
 * also records the login type; updateProfile leaves the type as it was. apply updates memory at
 * once and writes to disk in the background.
 */
package indi.shinado.piping.account

import android.content.Context
import org.json.JSONObject

// Keeps the logged-in user on this device.
class UserManager(context: Context) {

    private val prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun login(user: UserInfo, loginType: Int) {
        prefs.edit().putString(KEY_USER, toJson(user)).putInt(KEY_LOGIN_TYPE, loginType).apply()
    }

    fun updateProfile(user: UserInfo) {
        prefs.edit().putString(KEY_USER, toJson(user)).apply()
    }

    fun getCurrentUser(): UserInfo? {
        // No stored user gives null. A stored string that is not valid JSON throws JSONException.
        val json = JSONObject(prefs.getString(KEY_USER, null) ?: return null)
        // id and email are read with getString, which is always satisfied because toJson writes
        // both from non-null fields. JSONObject.put with a null value removes the key, so a null
        // nickName or profilePic is absent, and optString then returns null rather than a string.
        val user = UserInfo(json.getString("id"), json.getString("email"),
                json.optString("nickName", null), json.optString("profilePic", null))
        // A null invitation code was likewise not stored, so this returns null.
        user.invitationCode = json.optString("invitationCode", null)
        // getBoolean needs the key to be present, and toJson always writes both flags.
        user.isPremium = json.getBoolean("isPremium")
        user.isVIPPremium = json.getBoolean("isVIPPremium")
        return user
    }

    /**
     * Stores platformId under the key id, which getCurrentUser reads back as the first constructor
     * argument.
     */
    private fun toJson(user: UserInfo) = JSONObject()
            .put("id", user.id)
            .put("email", user.email)
            .put("nickName", user.nickName)
            .put("profilePic", user.profilePic)
            .put("invitationCode", user.invitationCode)
            .put("isPremium", user.isPremium)
            .put("isVIPPremium", user.isVIPPremium)
            .toString()

    companion object {
        private const val KEY_USER = "user"
        private const val KEY_LOGIN_TYPE = "loginType"
    }
}
