/*
 * LCObject.save calls done exactly once per save, on the main looper.
 */
package com.ss.berris.saas

interface SaveCallback {
    // e is null when the backend stored the object.
    fun done(e: Exception?)
}
