/*
 * Computes MD5 digests of strings, byte arrays or input streams with MessageDigest. The string and
 * byte forms return null when MD5 is unavailable, while the stream form throws. updateDigest feeds
 * a stream in 1024-byte chunks until it ends.
 */
package com.synenex.english.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 Util
 */
public class MD5Util {

    private static final String TAG = MD5Util.class.getSimpleName();

    private static final int STREAM_BUFFER_LENGTH = 1024;

    public static MessageDigest getDigest(String algorithm) throws NoSuchAlgorithmException {

        return MessageDigest.getInstance(algorithm);
    }

    public static byte[] md5(String s) {
        // getBytes uses the platform default charset, so the same text hashes the same only under
        // the same encoding.
        return md5(s.getBytes());
    }

    public static byte[] md5(byte[] data) {
        byte[] hash;
        MessageDigest digest;
        try {
            digest = getDigest("MD5");
            digest.update(data);
            // The result is the raw 16-byte digest, not a hex string.
            hash = digest.digest();
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] md5(InputStream data) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = getDigest("MD5");
        digest = updateDigest(digest, data);
        return digest.digest();
    }

    /**
     * Reads the stream to its end and leaves it open; the caller still owns closing it.
     */
    public static MessageDigest updateDigest(MessageDigest digest, InputStream data)
            throws IOException {
        byte[] buffer = new byte[STREAM_BUFFER_LENGTH];

        int read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);

        // read returns -1 only at the end of the stream, and a read of 0 bytes just loops again.
        while (read > -1) {
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, STREAM_BUFFER_LENGTH);
        }

        return digest;
    }
}
