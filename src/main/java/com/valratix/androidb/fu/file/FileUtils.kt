/*
 * Resolves the app's private files and cache directories through BaseApplication.application, and
 * deletes file trees recursively. Both path getters return null while the application is not set.
 */
package com.valratix.androidb.fu.file

import com.valratix.androidb.mvvm.BaseApplication
import java.io.File

object FileUtils {

    /**
     * 获取APP内部私有存储目录
     */
    @JvmStatic
    fun getInternalFilePath(): String? {
        var path: String? = null
        BaseApplication.application?.let {
            path = it.filesDir?.absolutePath
        }
        return path
    }

    @JvmStatic
    fun getInternalCachePath(): String? {
        var path: String? = null
        BaseApplication.application?.let {
            path = it.cacheDir?.absolutePath
        }
        return path
    }

    /**
     * 删除某个目录，或文件
     *
     * @param file File 文件或目录
     * @param deleteDirectory Boolean 是否删除自己
     */
    @JvmStatic
    fun deleteFilePath(file: File, deleteDirectory: Boolean) {
        if (!file.exists()) {
            return
        }
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            // listFiles returns null on an I/O error, and the contents are then skipped.
            file.listFiles()?.forEach {
                deleteFilePath(it, true)
            }
        }
        if (deleteDirectory) {
            file.delete()
        }
    }
}
