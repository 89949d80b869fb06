/*
 * Two static file helpers built on java.io.File. One is a recursive delete that empties a
 * directory. The other is a move that tries a rename first and falls back to copying and deleting.
 * The results of single delete calls are not checked, so a folder left partly full gives no
 * signal.
 */
package com.synenex.english.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File moves and clean-up for the download and cache directories.
 */
public class FileUtil {

    /**
     * Deletes everything inside folder, keeping the folder itself.
     */
    public static void deleteFolderChildren(File folder) {
        if (folder == null) {
            return;
        }
        // listFiles returns null for a path that is not a directory or cannot be read, so such a
        // path is left untouched.
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // The subdirectory is emptied first, since File.delete removes only an empty
                // directory.
                deleteFolderChildren(child);
            }
            child.delete();
        }
    }

    /**
     * Moves the file at srcPath into the directory destDir, keeping its name. A rename is tried
     * first; across file systems the file is copied and the source deleted.
     */
    public static boolean moveFile(String srcPath, String destDir) {
        File src = new File(srcPath);
        if (!src.exists()) {
            return false;
        }
        File dir = new File(destDir);
        if (!dir.exists()) {
            // The mkdirs result is not checked. If it fails, both the rename and the copy below
            // fail, and false is returned.
            dir.mkdirs();
        }
        File dest = new File(dir, src.getName());
        // renameTo works only within one file system. A move to another volume returns false here
        // and goes on to the copy.
        if (src.renameTo(dest)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end. The > 0 test also stops on a 0 read, which
            // FileInputStream gives only for an empty buffer.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed, so no half-written file stays in destDir.
            dest.delete();
            return false;
        }
        // The copy already exists at this point; the result reports only whether the source could
        // be deleted.
        return src.delete();
    }
}
