/*
 * File helpers for building target paths, listing and sorting directory contents, formatting
 * sizes, deleting files or trees, and copying a content Uri into app storage. createFile and
 * createDownloadFile create the parent directory if needed and delete any regular file already at
 * the target, so callers get a fresh path or null. getFiles lists a directory, sorts it, and drops
 * .apk files with filterFileFormat, which relies on the order getFiles leaves behind.
 * convertUriToFile reads the display name through a Cursor, copies the stream, and uses
 * isInsideDir to keep the target inside the app's external files directory.
 */
package com.dorlatra.commonlib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 文件操作工具类
 */
public class FileUtils {


    private static final String TAG = "_FileUtils";
    /**
     * Folder name that createDownloadFile appends under the external storage root or the internal
     * files directory.
     */
    public static final String MOTO_DOWNLOAD_PATH = "motoDownload";
    public static final String FOLDER_SLASH = "/";


    /**
     * Returns null only when the directory is missing and cannot be created. A directory already
     * at the target path is left alone, because deleteFile removes only regular files.
     */
    public static String createFile(String dirPath, String fileName) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                return null;
            }
        }
        String filePath = dirFile.getAbsolutePath() + FOLDER_SLASH + fileName;
        // The result of the delete is ignored; the path is returned whether or not a file was
        // there.
        deleteFile(filePath);
        return filePath;
    }


    /**
     * With external storage mounted, the result is getSDPath() + "motoDownload/" + fileName;
     * otherwise it is the same folder under getFilesDir(). Null means the folder could not be
     * created.
     */
    public static String createDownloadFile(Context context, String fileName) {
        String downloadPath;
        // 判断SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // SD卡存在时使用SD卡，否则使用内部存储
        if (sdCardExist) {
            // getSDPath already ends in "/", so no separator is added before the folder name.
            downloadPath = getSDPath() + MOTO_DOWNLOAD_PATH + File.separator;
        } else {
            downloadPath = context.getFilesDir() + File.separator + MOTO_DOWNLOAD_PATH + File.separator;
        }
        File file = new File(downloadPath);
        // Only an existing directory can hold an old file, so the delete is skipped right after
        // mkdirs.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        } else {
            deleteFile(downloadPath + fileName);
        }
        return downloadPath + fileName;
    }


    /**
     * 得到SD卡路径
     *
     * @return
     */
    public static String getSDPath() {
        // Returns the external storage root with a trailing slash, or null when it is not mounted.
        File sdDir;  //获取根目录
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
            return sdDir + FOLDER_SLASH;
        } else {
            return null;
        }
    }


    public static int getFileSize(File file) {
        // Returns available() on a fresh stream as an int, or -1 on IOException, which includes a
        // missing file because FileNotFoundException is an IOException.
        try (FileInputStream fis = new FileInputStream(file)) {
            return fis.available();
        } catch (IOException e) {
            LogUtils.error(TAG, "IOException:" + e.getMessage());
            return -1;
        }
    }


    /**
     * 获取文件类型
     */
    public static String getFileSuffix(String fileName) {
        // The suffix keeps the dot: "a.tar.gz" gives ".gz", "readme" gives "", and null or empty
        // gives "".
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf(".");
        if (index == -1) {
            return "";
        }
        return fileName.substring(index);
    }


    /**
     * 获取文件名前缀
     */
    public static String getFilePrefix(String fileName) {
        // Cuts at the last dot: "a.tar.gz" gives "a.tar" and "readme" is returned unchanged.
        // fileName must not be null.
        int index = fileName.lastIndexOf(".");
        if (index == -1) {
            return fileName;
        }
        return fileName.substring(0, index);
    }


    /**
     * 获得指定文件夹下所有文件，排序
     */
    public static List<File> getFiles(File realFile) {
        // The list is empty when realFile is null, missing, not a directory, or has no entries.
        List<File> files = new ArrayList<>();
        if (realFile != null && realFile.exists() && realFile.isDirectory()) {
            File[] subFiles = realFile.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                Collections.addAll(files, subFiles);
                // 此处先按时间排序
                Collections.sort(files, (f1, f2) -> {
                    long diff = f1.lastModified() - f2.lastModified();
                    if (diff > 0) {
                        return -1;
                    } else if (diff < 0) {
                        return 1;
                    }
                    return 0;
                });

                // 按文件和文件夹排序
                Collections.sort(files, (file1, file2) -> {
                    //判断是文件夹还是文件
                    if (file1.isDirectory() && !file2.isDirectory()) {
                        // Collections.sort is stable, so this second pass puts directories before
                        // files while keeping each group in the newest-first order of the first
                        // pass.
                        return -1;
                    } else if (!file1.isDirectory() && file2.isDirectory()) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
            }
        }

        if (!files.isEmpty()) {
            // filterFileFormat depends on this order, with all files after all directories.
            filterFileFormat(files);
        }
        return files;
    }


    /**
     * 过滤文件格式
     */
    private static final String FILE_NO_SUPPORT_FORMAT = ".apk";

    /**
     * Walks back from the end and removes .apk files, ignoring case. Going backwards keeps the
     * unvisited indexes valid after remove, and the first directory reached means every earlier
     * entry is a directory, so the loop stops there.
     */
    private static void filterFileFormat(List<File> files) {
        for (int i = files.size() - 1; i >= 0; i--) {
            if (files.get(i).isFile()) {
                if (FILE_NO_SUPPORT_FORMAT.equalsIgnoreCase(getFileSuffix(files.get(i).getAbsolutePath()))) {
                    files.remove(i);
                }
            } else if (files.get(i).isDirectory()) {
                break;
            }
        }
    }


    /**
     * Always two decimals, and the ranges below keep every formatted value at 1 or more.
     */
    private static final String FILE_SIZE_FORMAT_PATTERN = "#.00";
    private static final String FILE_SIZE_ZERO = "0B";
    private static final String FILE_SIZE_UNIT_B = "B";
    private static final String FILE_SIZE_UNIT_KB = "KB";
    private static final String FILE_SIZE_UNIT_MB = "MB";
    private static final String FILE_SIZE_UNIT_GB = "GB";
    private static final int KB_SIZE = 1024;

    /**
     * 返回文件大小
     *
     * @param fileSize 文件大小
     * @return
     */
    public static String formatFileSize(long fileSize) {
        // Example: 0 gives "0B", 512 gives "512.00B", 1536 gives "1.50KB" and 5242880 gives
        // "5.00MB". The limits 1024, 1048576 and 1073741824 all fit in an int, so the products do
        // not overflow.
        DecimalFormat df = new DecimalFormat(FILE_SIZE_FORMAT_PATTERN);
        if (fileSize == 0) {
            return FILE_SIZE_ZERO;
        }
        if (fileSize < KB_SIZE) {
            return df.format((double) fileSize) + FILE_SIZE_UNIT_B;
        } else if (fileSize < KB_SIZE * KB_SIZE) {
            return df.format((double) fileSize / KB_SIZE) + FILE_SIZE_UNIT_KB;
        } else if (fileSize < KB_SIZE * KB_SIZE * KB_SIZE) {
            return df.format((double) fileSize / (KB_SIZE * KB_SIZE)) + FILE_SIZE_UNIT_MB;
        } else {
            return df.format((double) fileSize / (KB_SIZE * KB_SIZE * KB_SIZE)) + FILE_SIZE_UNIT_GB;
        }
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param filePath       文件夹完整绝对路径
     * @param deleteThisPath 是否同时删除该路径本身
     */
    public static boolean deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Recurses depth-first and passes true for every child, so each child is removed before
        // its parent; the top path goes only if deleteThisPath is true and it ends up empty.
        // Returns false for an empty path or on any exception, such as listFiles returning null;
        // otherwise it returns true even if some delete calls failed.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // 如果下面还有文件
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File file1 : files) {
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        //如果是文件删除
                        file.delete();
                    } else {
                        //目录
                        if (Objects.requireNonNull(file.listFiles()).length == 0) {
                            //删除文件夹
                            file.delete();
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                LogUtils.error(TAG, "Exception: " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // Returns false for an empty path, a directory, a missing file or a failed delete.
        return file.isFile() && file.exists() && file.delete();
    }

    /**
     * Returns null when the query gives no cursor, the target falls outside the directory, or any
     * exception happens during the copy.
     */
    public static File convertUriToFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String fileName = "";
        // With no row or no DISPLAY_NAME column, fileName stays "".
        if (cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex != -1) {
                fileName = cursor.getString(nameIndex);
            }
        }

        // The cursor is only needed for the name, so it is closed before the copy.
        cursor.close();

        File baseDir = context.getExternalFilesDir(null);
        // getName keeps only the last path segment of the display name, so "../x" becomes "x".
        File file = new File(baseDir, new File(fileName).getName());
        try {
            // A second check on the canonical path, which also resolves symbolic links.
            if (!isInsideDir(baseDir, file)) {
                return null;
            }
            try (InputStream inputStream = contentResolver.openInputStream(uri);
                 OutputStream outputStream = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks until read returns -1; try-with-resources closes both
                // streams even on failure.
                byte[] buffer = new byte[1024];
                int length = inputStream.read(buffer);
                while (length != -1) {
                    outputStream.write(buffer, 0, length);
                    length = inputStream.read(buffer);
                }
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // A null dir falls back to the canonical current working directory.
        String base = (dir == null ? new File("") : dir).getCanonicalPath();
        String path = file.getCanonicalPath();
        // Requiring a trailing separator means /a/files2/x does not count as inside /a/files, and
        // the directory itself does not count as inside either.
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
