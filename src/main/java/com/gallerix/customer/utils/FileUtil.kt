/*
 * Copies the content behind a Uri into a new timestamped .png file under the app's external files
 * directory and returns that file's path. getRealPathFromURI takes the target path from
 * getFilename, reads the whole stream into memory with getBytes, then writes it out.
 */
package com.gallerix.customer.utils

import android.content.Context
import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtil {

    fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
        val file = File(getFilename(context))
        try {
            // createNewFile gives false if a file with that millisecond name already exists, and
            // null is then returned.
            if (file.createNewFile()) {
                val imageBytes = context.contentResolver.openInputStream(contentUri!!).use { getBytes(it) }
                val outputStream: OutputStream = FileOutputStream(file)
                outputStream.use { it.write(imageBytes) }
                return file.absolutePath
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Deletes a partly written file when the copy fails.
            file.delete()
        }
        return null
    }

    @Throws(IOException::class)
    private fun getBytes(inputStream: InputStream?): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        var len = 0
        // A null stream reads as -1, giving an empty array.
        while ((inputStream?.read(buffer) ?: -1).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    private fun getFilename(context: Context?): String {
        val mediaStorageDir = context!!.getExternalFilesDir("")
        val file: File = File(mediaStorageDir, "patient_data")
        if (!file.exists()) {
            file.mkdirs()
        }
        val imageName = "IMG_" + System.currentTimeMillis() + ".png"
        return file.absolutePath + "/" + imageName
    }
}
