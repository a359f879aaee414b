/*
 * Callback for integer progress updates and for a ResultEntity result.
 */
package app.dao

import app.ads.ResultEntity

interface ProgressListener {
    fun onProgress(i: Int)

    fun onResult(o: ResultEntity)
}
