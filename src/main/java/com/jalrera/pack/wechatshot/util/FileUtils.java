/*
 * File helpers around a create directory on external storage: the directory's path is resolved and
 * created on demand, and fixed files inside it are created empty when missing. Text can be read
 * whole or appended line by line, and files can be copied through channels. Failures are printed
 * or logged, not thrown, so callers can get null, a File that does not exist, or an empty copy
 * target.
 */
package com.jalrera.pack.wechatshot.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileUtils {

    /**
     * Each file getter calls this, so every call checks the directory and may create it.
     * ensureDirectory uses mkdir, so the external storage root must already exist.
     */
    public static String getDataDir() {
        String dataDir = Environment.getExternalStorageDirectory() + "/create";
        ensureDirectory(dataDir);
        return dataDir;
    }

    /**
     * Returns null on an I/O error and an empty string for an empty file. readLine drops line
     * terminators, so CRLF input comes back with \n only, and non-empty text always ends with \n:
     * a file holding lines a and b gives "a\nb\n".
     */
    public static String readFile(File f) {
        String stringBuffer = null;
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new FileReader(f));

            String bufferRead = bufferedReader.readLine();

            StringBuilder bufferRead1 = new StringBuilder();
            while (bufferRead != null) {
                bufferRead1.append(bufferRead);
                bufferRead1.append("\n");
                bufferRead = bufferedReader.readLine();
            }
            bufferedReader.close();
            Log.d("buffer", "bufferRead: " + bufferRead1.toString());

            stringBuffer = bufferRead1.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /**
     * Appends the text plus CRLF at the current end of the file. RandomAccessFile in rwd mode
     * creates the file if it is missing and writes content through synchronously. Errors go to
     * stdout.
     */
    public static void appendLine(String mstr, File file) {
        mstr = mstr + "\r\n";
        try {
            RandomAccessFile mm = new RandomAccessFile(file, "rwd");
            long fileLength = file.length();
            mm.seek(fileLength);
            mm.write(mstr.getBytes());
            mm.close();
        } catch (Exception e) {
            System.out.println("xyz---writeText" + e.getMessage());
        }
    }

    /**
     * Synchronized on the class, so copies never overlap each other. An existing target is deleted
     * and recreated empty before the whole source is transferred, so a missing source leaves an
     * empty target.
     */
    public static synchronized void copyFile(String fromFile, String toFile) {
        if (FileUtils.fileExists(toFile)) {
            File temp = new File(toFile);
            temp.delete();
        }
        File temp = new File(toFile);
        try {
            temp.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        FileInputStream fosfrom = null;
        FileOutputStream fosto = null;
        FileChannel fc = null;
        FileChannel tc = null;
        try {
            fosfrom = new FileInputStream(new File(fromFile));
            fosto = new FileOutputStream(new File(toFile));
            fc = fosfrom.getChannel();
            tc = fosto.getChannel();
            fc.transferTo(0, fc.size(), tc);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (tc != null) {
                try {
                    tc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean fileExists(String fromFile) {
        return new File(fromFile).exists();
    }

    /**
     * The File is returned even when creation fails, and the same holds for getFriendNumFile.
     */
    public static File getVirtualInfoFile() {
        File file = new File(getDataDir() + "/virtualInfo");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Does nothing if the path is already a directory. If a plain file sits at the path, mkdir
     * fails without any report.
     */
    public static void ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.isDirectory()) {
            file.mkdir();
        }
    }

    public static File getFriendNumFile() {
        File file = new File(getDataDir() + "/friend_num");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

}
