/*
 * Saves bitmaps as full-quality JPEG files and makes them visible to the media store. On Android
 * 10 and later, saveToPicturesFolder writes through MediaStore. Older versions, and
 * saveToTmpFolder, write a plain file with saveToFile and then register it with scanFile.
 * getDiskCacheDir picks the cache directory for temporary share images.
 */
package com.zentetor.timetable.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object MediaUtils {
    private val isExternalStorageRemovable: Boolean
        get() = Environment.isExternalStorageRemovable()

    @Throws(IOException::class)
    fun saveToPicturesFolder(context: Context, bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            // The entry is named .jpg with type image/jpeg, and JPEG bytes are written to it.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + ".jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Timetable")
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val resolver = context.applicationContext.contentResolver
            val uri = resolver.insert(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                contentValues
            )

            try {
                // insert or openFileDescriptor returning null throws here. That is not an
                // IOException, so it escapes the catch below.
                resolver.openFileDescriptor(uri!!, "w", null)!!.use { pfd ->
                    val fos = FileOutputStream(pfd.fileDescriptor)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.close()
                }
            } catch (e: IOException) {
                // A failed write is only logged, and the entry is still published below.
                e.printStackTrace()
            }

            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri!!, contentValues, null, null)
        } else {
            // The file is named with the current time in milliseconds. saveToFile creates
            // Pictures/Timetable if it is missing.
            val picturesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Timetable")

            val file = File(picturesDir, System.currentTimeMillis().toString() + ".jpg")
            saveToFile(bitmap, file)
            scanFile(context, file)
        }
    }

    private fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir
    }

    fun getDiskCacheDir(context: Context, uniqueName: String): File {
        // The external cache is used when storage is mounted or not removable. If externalCacheDir
        // is still null, !! throws.
        val cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !MediaUtils.isExternalStorageRemovable) {
            getExternalCacheDir(context)!!.path
        } else {
            context.cacheDir.path
        }

        return File(cachePath + File.separator + uniqueName)
    }

    @Throws(IOException::class)
    fun saveToTmpFolder(context: Context, bitmap: Bitmap): File {
        // Share images go into a "share" subfolder of that cache.
        val tmpDir = MediaUtils.getDiskCacheDir(context, "share")
        if (!tmpDir.exists()) tmpDir.mkdirs()

        val file = File(tmpDir, "timetable-" + System.currentTimeMillis() + ".jpg")
        saveToFile(bitmap, file)
        scanFile(context, file)

        return file
    }

    @Throws(IOException::class)
    fun saveToFile(bitmap: Bitmap, file: File) {
        // A file with no parent path throws here. Missing parent directories are created before
        // writing.
        val parentDir = file.parentFile!!
        if (!parentDir.exists()) parentDir.mkdirs()

        val outputStream = FileOutputStream(file)
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        } finally {
            // The stream is closed even when compress or flush throws, and that exception still
            // reaches the caller.
            closeQuietly(outputStream)
        }
    }

    private fun closeQuietly(output: OutputStream?) {
        try {
            output?.close()
        } catch (ioe: IOException) {
            // ignore
        }
    }

    fun scanFile(context: Context, file: File) {
        // No reference to the scanner is kept, and it runs on its own through the connection
        // callbacks.
        MediaScanner(context, file)
    }

    /**
     * Connects as soon as it is built, scans the one file once connected, and disconnects when the
     * scan completes.
     */
    private class MediaScanner(context: Context, private val file: File) : MediaScannerConnection.MediaScannerConnectionClient {
        private val msc: MediaScannerConnection = MediaScannerConnection(context, this)

        init {
            msc.connect()
        }

        override fun onMediaScannerConnected() {
            msc.scanFile(file.absolutePath, null)
        }

        override fun onScanCompleted(path: String?, uri: Uri?) {
            msc.disconnect()
        }
    }
}
