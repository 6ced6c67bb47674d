package com.torvetia.nmp.reporting.html5survey;

import android.content.Context;

import com.torvetia.nmp.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.utils.CountingInputStream;

/**
 * Utility class to help with cache management
 *
 * This eliminates some boiler plate code from the
 * CacheThread structure.
 */
public class CacheUtils {

    /**
     * Extracts a zip stream into a folder, unpacking into a
     * temporary directory first and renaming it at the end
     *
     * @param zip   - zip info to extract
     * @param folder - path to extract to
     * @return - number of bytes read from the zip stream
     * @throws IOException on unpack error
     */
    protected static long extractZip(InputStream zip, File folder) throws IOException {
        CountingInputStream ci = null;
        ZipInputStream zipIs = null;
        File tempDir = new File(folder.getPath() + "-temp");
        try {
            ci = new CountingInputStream(zip);
            zipIs = new ZipInputStream(ci);

            int bufferSize = 2048;

            makeDirectory(tempDir);

            ZipEntry ze = null;
            while ((ze = zipIs.getNextEntry()) != null) {

                String eName = ze.getName();
                File unzipFile = new File(tempDir, ze.getName());
                // Path traversal attack mitigation
                if (unzipFile.getCanonicalPath().startsWith(tempDir.getCanonicalPath() + File.separator)) {
                    if (ze.isDirectory()) {
                        makeDirectory(unzipFile);
                        Log.d("New Directory:" + unzipFile.getPath());
                    } else {
                        int size;
                        BufferedOutputStream bufferOut = null;
                        byte[] buffer = new byte[bufferSize];

                        try {
                            File parentDir = unzipFile.getParentFile();
                            if (parentDir != null && !parentDir.isDirectory()) {
                                makeDirectory(parentDir);
                            }
                            bufferOut = new BufferedOutputStream(
                                new FileOutputStream(tempDir + "/" + eName), bufferSize
                            );

                            Log.d("New File start:" + eName);
                            while ((size = zipIs.read(buffer, 0, buffer.length)) != -1) {
                                bufferOut.write(buffer, 0, size);
                            }

                            zipIs.closeEntry();
                            bufferOut.flush();
                        } finally {
                            closeQuietly(bufferOut);
                        }
                    }
                } else {
                    String msg =
                        "Zip entry tries to write above desired file space!"
                        + " Expected in %s, but writing to %s";
                    Log.w(String.format(
                        msg, tempDir.getCanonicalPath(), unzipFile.getCanonicalPath()
                    ));
                }
            }
            renameFile(tempDir, folder);
            return ci.getBytesRead();

        } catch (IOException e) {
            Log.e("Unzip io exception ", e);
            deleteRecursively(tempDir);
            throw new IOException("Zip extraction failure:" + folder);
        } finally {
            closeQuietly(zipIs);
            closeQuietly(ci);
        }
    }

    /**
     * Respect Html5Cache Usage
     *
     * @return file location for url, may not exist
     */
    protected static File cacheFileFor(Context context, String url) {
        File htmlCache = context.getDir("html5", Context.MODE_PRIVATE);
        return new File(htmlCache, Integer.toHexString(url.hashCode()));
    }

    /**
     * Silently close a closeable information logs
     * exceptions
     *
     * @param c closeable to close
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }

        try {
            c.close();
        } catch (IOException e) {
            Log.e("Html5 close failed ", e);
        }
    }

    /**
     * Enforces directory creation
     * throws on failure
     *
     * @param dir - directory to create, this will create a hierarchy
     * @throws IOException
     */
    private static void makeDirectory(File dir) throws IOException {
        if (!dir.mkdirs()) {
            throw new IOException("Directory creation failure:" + dir.getPath());
        }
    }

    /**
     * Enforces rename calls
     * throws on failure
     *
     * @param from - original file
     * @param to   - rename target
     * @throws IOException
     */
    private static void renameFile(File from, File to) throws IOException {
        if (!from.renameTo(to)) {
            throw new IOException("Directory rename failure from:" + from.getPath() + " to:" + to.getPath());
        }
    }

    /**
     * Removes a file and any children
     *
     * @param fileOrDirectory - file or directory to remove
     */
    protected static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] list = fileOrDirectory.listFiles();
                if(list != null) {
                    for (File child : list) {
                        deleteRecursively(child);
                    }
                }
            }
            if(!fileOrDirectory.delete()) {
                Log.d("Html5 cleanup failed on:" + fileOrDirectory.toString());
            }
        }
    }
}
