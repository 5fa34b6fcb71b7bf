/*
 * Uploads one ad's ecpm to the taltanor/ecpm/upload/data path, with UploadBodyBuilder adding the
 * parameters; run suspends until that upload finishes.
 */
package app.ads

import app.net.DeferredResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import util.AppUtils

class ReportEcpmCoroutine (private  val adId:String, private val serverIp:String, private  val ecpm: Double)  {
    suspend fun run(scope: CoroutineScope){

        val blockBuilder = UploadBodyBuilder(adId, serverIp, ecpm)

        // Uses IO because the upload call blocks.
        DeferredResult(scope.async(Dispatchers.IO + AppUtils.exceptionHandler()) {
            EcpmUploadCoroutine("taltanor/ecpm/upload/data", null, blockBuilder).invoke(this)
        }).await()
    }
}
