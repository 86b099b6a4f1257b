/*
 * Helpers for files on external storage and in the app cache: creating files, reading a whole file
 * into memory, copying a stream into a file, and reporting a file or folder size as readable text.
 * Storage availability is judged from the external storage state. Most failures are printed and
 * reported as null, an unfinished file or a zero size instead of being thrown.
 * getAutoFileOrFilesSize walks folders with getFileSizes, which adds up getFileSize results, and
 * FormetFileSize turns the total into B, KB, MB or GB.
 */
package com.belvelio.global.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Date;

/**
 * {文件操作处理} 文件的创建,文件的读写
 */
public class FileUtil {
    /**
     * Computed once when the class loads and ends with '/', so callers can append a file name
     * directly.
     */
    private static final String STORAGE_PATH = Environment.getExternalStorageDirectory() + "" + '/';

    public static String getStoragePath() {
        return STORAGE_PATH;
    }

    /**
     * 检查SD卡状态
     */
    public static boolean checkStorage() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    /**
     * Returns the File even when storage is not mounted or creation fails. createNewFile does
     * nothing if the file exists and does not create missing parent folders, so the file may still
     * not exist afterwards.
     */
    public static File createFile(String fileName) {
        File file = new File(fileName);
        if (checkStorage()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Returns null when the resource string is empty; otherwise paras fill its format placeholders
     * in order.
     */
    public static String formatResourceString(Context context, int id, Object... paras) {
        String string = context.getResources().getString(id);
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            return String.format(string, paras);
        }

    }

    /**
     * 创建以当前时间命名的jpg文件
     */
    public static File createFile(Context activity) {
        File photoFile;
        // Only builds a path named after the current epoch milliseconds plus .jpg, without
        // creating the file; it falls back to the app cache folder when external storage is not
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String pathName = String.valueOf(new Date().getTime());
            photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + pathName + ".jpg");
        } else {
            File cacha = activity.getCacheDir();
            String pathName = String.valueOf(new Date().getTime());
            photoFile = new File(cacha, pathName + ".jpg");
        }
        return photoFile;
    }

    /**
     * Reads the whole file into memory in 1 KB chunks and returns null if the file is missing or a
     * read fails.
     */
    public static byte[] filebyte(String file_name) {
        InputStream fis;
        ByteArrayOutputStream bos;
        byte[] buffer = null;
        try {
            File file = new File(file_name);
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * A directory is summed recursively. Any exception, including listFiles returning null for an
     * unreadable folder, leaves the total at 0 and yields "0B".
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        File file = new File(filePath);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getFileSizes(file);
            } else {
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FormetFileSize(blockSize);
    }

    /**
     * 转换文件大小
     */
    private static String FormetFileSize(long fileS) {
        // "#.00" always prints two decimals and drops a leading zero, so 1536 bytes gives
        // 1536/1024 = 1.5 and "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero is returned early because "#.00" would format it as ".00".
        if (fileS == 0) {
            return wrongSize;
        }
        // The thresholds are powers of 1024: 1048576 is 1024*1024 and 1073741824 is
        // 1024*1024*1024.
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 递归
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * A missing file counts as 0. Otherwise available() on a freshly opened stream is taken as the
     * size, as an int, and the stream is closed in finally.
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        FileInputStream fis = null;
        try {
            if (!f.exists()) {
                size = 0;
            } else {
                fis = new FileInputStream(f);
                size = fis.available();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        return size;
    }

    /**
     * Copies the stream into filePath in 4 KB chunks and returns the file. If any step fails, it
     * deletes the partial file and returns null. The caller keeps ownership of inputStream, which
     * is not closed here.
     */
    public static File writeStInput(String filePath, InputStream inputStream) {
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            // createFile only pre-creates the file when storage is mounted; FileOutputStream
            // creates it anyway when the parent folder exists.
            file = createFile(filePath);
            fileOutputStream = new FileOutputStream(file);
            byte[] bts = new byte[1024 * 4];
            int count;
            while ((count = inputStream.read(bts)) != -1) {
                fileOutputStream.write(bts, 0, count);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
            file = null;
        } finally {
            try {
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
