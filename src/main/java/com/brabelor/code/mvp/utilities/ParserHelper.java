/*
 * Both public parse methods delegate to parseOfflineJson with the asset name. encryptAndSaveJSON
 * writes under that same name in getFilesDir, so the file it writes is the one the next parse
 * picks up. getCipher builds both directions from one key derived from the package name, so what
 * is written here reads back here.
 */
package com.brabelor.code.mvp.utilities;

import android.content.Context;

import com.brabelor.code.activities.splash.entities.AudioContainer;
import com.brabelor.mvp.network.WebController;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the version and content JSON offline: the copy saved from the server, else the bundled
 * asset of the same name. Saved copies are encrypted.
 */
public class ParserHelper {

    private final Context context;

    public ParserHelper(Context context) {
        this.context = context;
    }

    public AudioContainer parseOfflineVersion(String strUrl, String strAssetName, int nRequestCode,
                                              WebController.WebResponseListener listener) {
        return parseOfflineJson(strAssetName);
    }

    public AudioContainer parseOfflineContentJson(String strUrl, String strAssetName, int nRequestCode,
                                                  boolean isFetchNewSongs, WebController.WebResponseListener listener) {
        return parseOfflineJson(strAssetName);
    }

    /**
     * Replaces any earlier copy of the same name; errors are printed, not rethrown.
     */
    public void encryptAndSaveJSON(String strName, String strJson) {
        try (OutputStream outputStream = new CipherOutputStream(new FileOutputStream(
                new File(context.getFilesDir(), strName)), getCipher(Cipher.ENCRYPT_MODE))) {
            // Closing the stream through try-with-resources lets the cipher write its final padded
            // block; without the close the file would be cut short.
            outputStream.write(strJson.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AudioContainer parseOfflineJson(String strName) {
        File savedFile = new File(context.getFilesDir(), strName);
        // The saved copy is used whenever it exists; the bundled asset is opened only when it
        // doesn't.
        try (InputStream inputStream = savedFile.exists()
                ? new CipherInputStream(new FileInputStream(savedFile), getCipher(Cipher.DECRYPT_MODE))
                : context.getAssets().open(strName)) {
            return new Gson().fromJson(new InputStreamReader(inputStream, StandardCharsets.UTF_8),
                    AudioContainer.class);
        } catch (Exception e) {
            // Any failure, from a missing asset to a failed decrypt or malformed JSON, returns
            // null, so every caller must handle a null result.
            e.printStackTrace();
            return null;
        }
    }

    private Cipher getCipher(int nMode) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes());
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Only the first 16 of the digest's 32 bytes are used, which gives a 128-bit AES key.
        cipher.init(nMode, new SecretKeySpec(key, 0, 16, "AES"));
        return cipher;
    }
}
