/*
 * Collects fields in a JSONObject and uploads them in a single HTTP POST on a new thread, then
 * reports the outcome on the main looper. Set the name and fields before calling save. The server
 * address is read once, on first use, from a properties file on the classpath.
 */
package com.ss.berris.saas

import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Properties

// An object of the cloud backend: its fields are sent as JSON to <server>/classes/<name>.
class LCObject {

    /**
     * save posts to whatever name holds at that moment, so an empty name posts to the bare
     * /classes/ path.
     */
    private var name = ""
    private val fields = JSONObject()

    fun setName(name: String) {
        this.name = name
    }

    fun put(key: String, value: Any?) {
        fields.put(key, value)
    }

    fun save(callback: SaveCallback) {
        // The body is serialized here, on the caller's thread, so a put after save does not change
        // this upload.
        val body = fields.toString().toByteArray()
        val main = Handler(Looper.getMainLooper())
        Thread {
            val error = try {
                val connection = URL("$server/classes/$name").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body) }
                val code = connection.responseCode
                connection.disconnect()
                // Any 2xx code counts as stored. For example, 201 gives 201/100 = 2 and so null,
                // while 404 gives 4 and an IOException that names the code.
                if (code / 100 == 2) null else IOException("backend answered $code")
            } catch (e: Exception) {
                // Every failure, including a missing properties file or a refused connection,
                // becomes the callback's error instead of ending the thread.
                e
            }
            // done always runs on the main thread, once per save, after save has returned.
            main.post { callback.done(error) }
        }.start()
    }

    companion object {
        // The backend's address, from backend.properties beside this class.
        private val server: String by lazy {
            Properties().apply { LCObject::class.java.getResourceAsStream("backend.properties")!!.use { load(it) } }
                    .getProperty("server")
        }
    }
}
