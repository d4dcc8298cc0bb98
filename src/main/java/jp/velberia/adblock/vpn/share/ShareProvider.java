/*
 * Exposes a read-only content provider under two authorities that answers four query paths: one
 * returns a numeric status built from flags, and the other three each return one stored source's
 * data, AES-encrypted under a key derived from a fresh random token, alongside that token. query
 * builds the token first, matches the URI against the table that onCreate fills, and for the list
 * paths reads from DaoManager and passes the text through encrypt. insert, update, delete and
 * getType change nothing and return null or zero.
 */
package jp.velberia.adblock.vpn.share;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Base64;

import com.bumptech.glide.f_2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.brimelin.FilterManager;
import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.security.KeyCreator;

public class ShareProvider extends ContentProvider {
    private static final String AUTHORITY1 = "jp.velberia.adc.share";
    private static final String AUTHORITY2 = "jp.velberia.elrorix.share";
    private static final String SERIAL = "serial";
    private static final String WHITE_LIST = "white_list";
    private static final String WHITE_URL = "white_url";
    private static final String BLACK_URL = "black_url";

    /**
     * Maps each authority/path pair to a code from 1 to 4. It is filled in onCreate, so query
     * depends on onCreate having run first. Both authorities share the same codes, so a serial
     * path under either authority returns the same row.
     */
    public final UriMatcher uriMatcher;

    public ShareProvider() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }

    @Override
    public final boolean onCreate() {

        uriMatcher.addURI(AUTHORITY1, SERIAL, 1);
        uriMatcher.addURI(AUTHORITY1, WHITE_LIST, 2);
        uriMatcher.addURI(AUTHORITY1, WHITE_URL, 3);
        uriMatcher.addURI(AUTHORITY1, BLACK_URL, 4);

        uriMatcher.addURI(AUTHORITY2, SERIAL, 1);
        uriMatcher.addURI(AUTHORITY2, WHITE_LIST, 2);
        uriMatcher.addURI(AUTHORITY2, WHITE_URL, 3);
        uriMatcher.addURI(AUTHORITY2, BLACK_URL, 4);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Objects.toString(uri);

        // Initializes the DAO layer before any branch reads DaoManager.instance; this runs even
        // for the serial path and for unmatched URIs.
        DaoManager.init();
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Builds an 8-character token, each character drawn uniformly from the 62 letters and
        // digits, so every query call makes a new token and therefore a new key.
        for (var p = 0; p != 8; p++) {
            builder.append(base.charAt(random.nextInt(base.length())));
        }
        final String token = builder.toString();
        switch (uriMatcher.match(uri)) {
            case 1: {
                // the serial is the sum of the flags 1 and 2
                int serial = f_2.D(MainApplication.instance) && f_2.E(MainApplication.instance) ? 1 : 0;
                serial += FilterManager.instance.fishingOn ? 2 : 0;
                // The single column is named after the path, so callers read the value as a string
                // from column "serial".
                MatrixCursor cursor = new MatrixCursor(new String[]{SERIAL});
                cursor.addRow(new String[]{String.valueOf(serial)});
                return cursor;
            }
            case 2: {

                // Each list path returns one row: the Base64 ciphertext and the token that
                // KeyCreator.createKey turned into the key.
                MatrixCursor cursor = new MatrixCursor(new String[]{"Default_White_List", "token"});
                cursor.addRow(new String[]{encrypt(DaoManager.instance.fetchSourceData(3L), KeyCreator.createKey(token)), token});
                return cursor;
            }
            case 3: {

                MatrixCursor cursor = new MatrixCursor(new String[]{"Local_White_Url", "token"});
                // Same row shape as the white list, but for source 5 under Local_White_Url; if
                // encrypt fails, the first column holds an empty string rather than raising an
                // exception.
                cursor.addRow(new String[]{encrypt(DaoManager.instance.fetchSourceData(5L), KeyCreator.createKey(token)), token});
                return cursor;
            }
            case 4: {

                MatrixCursor cursor = new MatrixCursor(new String[]{"Local_Black_Url", "token"});
                cursor.addRow(new String[]{encrypt(DaoManager.instance.fetchSourceData(4L), KeyCreator.createKey(token)), token});
                return cursor;
            }
            default: {
                // Any other path under either authority, or any other authority, gets null instead
                // of a cursor.
                return null;
            }
        }
    }

    /**
     * Encrypts the default-charset bytes of data with AES in CFB mode, using the bytes of key
     * directly as the AES key and an all-zero IV sized to the cipher block, then Base64-encodes
     * the result. CFB needs no padding, so output length equals input length: 10 input bytes give
     * 10 cipher bytes, which become 16 Base64 characters, and Base64.DEFAULT adds line breaks. If
     * the key's byte length is not an AES key size, cipher.init throws InvalidKeyException, which
     * is caught here and turns into the empty string.
     */
    public static String encrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            byte[] zero = new byte[cipher.getBlockSize()];
            IvParameterSpec iv = new IvParameterSpec(zero);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] finalData = cipher.doFinal(data.getBytes());
            // Copies the ciphertext byte for byte into a new array of the same length before
            // encoding.
            byte[] oByte = new byte[finalData.length];
            for (int i = 0; i < finalData.length; i++) {
                oByte[i] = finalData[i];
            }
            return Base64.encodeToString(oByte, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

}
