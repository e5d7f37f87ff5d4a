/*
 * Base class that follows the upload of one file through the injected MessagesSender and turns its
 * events into setLoading and onProgressChanged calls that subclasses implement. subscribe takes a
 * URI, remembers its name and registers only when the sender reports an upload in progress for it.
 * resubscribe and cancelUpload later act on that remembered name. Progress events switch loading
 * on; a finished event, canceled or not, unsubscribes and switches it off.
 */
package com.synevik.library.utils.views.messages

import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.utils.hcKoin
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.uri.SUri
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/*
* Tracks the upload progress of a message file and reports it to the view.
* */
internal abstract class LoadingDelegate : KoinComponent, MessagesSender.FileDownloadProgressListener {

    private val messagesSender: MessagesSender by inject(named("hc_sdk"))
    /**
     * Lazy, so the id is taken from the sender on first use and then stays fixed for this
     * instance; getListenerId returns it.
     */
    private val tag by lazy { messagesSender.nextLocalId() }
    private var uploading = false
    private var fileName: String? = null

    companion object

    /**
     * Before any subscribe, fileName is still null and is handed to the sender as is.
     */
    fun cancelUpload() {
        messagesSender.cancelUpload(fileName)
        unsubscribe()
    }

    fun resubscribe() {
        subscribeToFile(fileName)
    }

    fun unsubscribe() {
        setLoading(false)
        messagesSender.unsubscribeOnUploadEvents(this)
        uploading = false
    }

    /**
     * Injected dependencies are resolved from hcKoin() rather than the default Koin context.
     */
    override fun getKoin(): Koin = hcKoin()

    override fun onDownloadFinished(fileName: String, canceled: Boolean) {
        unsubscribe()
    }

    override fun onDownloadProgress(fileName: String, progress: Float) {
        setLoading(true)
        onProgressChanged(progress)
        SyneVikLogger.atVerbose("LoadingDelegate", "wtf, progress? : ${progress * 100}")
    }

    override fun getListenerId(): Int = tag

    abstract fun setLoading(isLoading: Boolean)
    abstract fun onProgressChanged(progress: Float)
    /**
     * A null uri, or one whose name is null, only turns loading off and leaves the remembered file
     * name unchanged.
     */
    fun subscribe(uri: SUri?) {
        uri?.nameOrNull()?.let { blobName ->
            subscribeToFile(blobName)
        } ?: setLoading(false)
    }

    private fun subscribeToFile(fileName: String?) {
        if (fileName == null) {
            SyneVikLogger.atVerbose("LoadingDelegate", "Can't subscribe. The fileName is null")
        } else {
            val file = fileName
            this.fileName = file
            // Only a file with an upload in progress gets a subscription; otherwise loading is set
            // to false and no events arrive.
            val isUpload = messagesSender.hasUploadInProgress(file)
            SyneVikLogger.atVerbose("LoadingDelegate", "isUpload: $isUpload")
            uploading = isUpload
            setLoading(isUpload)
            if (isUpload) messagesSender.subscribeOnUploadEvents(file, this).also {
                setLoading(true)
            }
        }
    }
}
