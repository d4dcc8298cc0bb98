package jp.velberia.adblock.vpn.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.brimelin.FilterManager;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.vpn.model.SourceData;
import jp.velberia.adblock.vpn.security.KeyCreator;

/**
 * The job: a companion app queries the provider for the licence flags and for the app white list,
 * the white URLs and the black URLs, each encrypted with the key of the token that comes with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareProviderJobTest {

    final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // DaoManager.instance outlives the test's application: the next test opens its own.
        DaoManager.instance = null;
    }

    /** The first row as the companion reads it: the value, decrypted with its token's key when it has one. */
    String read(String uri) throws Exception {
        try (Cursor cursor = app.getContentResolver().query(Uri.parse(uri), null, null, null, null)) {
            cursor.moveToFirst();
            if (cursor.getColumnCount() == 1) {
                return cursor.getString(0);
            }
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KeyCreator.createKey(cursor.getString(1)).getBytes(), "AES"),
                    new IvParameterSpec(new byte[16]));
            return new String(cipher.doFinal(Base64.decode(cursor.getString(0), Base64.DEFAULT)));
        }
    }

    @Test
    public void aCompanionReadsTheLicenceFlagsAndEachListDecrypted() throws Exception {
        DaoManager.init();
        DaoManager.instance.storeSourceData(new SourceData(3, "com.example.game\ncom.example.bank"));
        DaoManager.instance.storeSourceData(new SourceData(5, "shop.example"));
        DaoManager.instance.storeSourceData(new SourceData(4, "ads.example\ntracker.example"));
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("serial_active", true).putBoolean("kms_ad_enable", true).apply();

        assertEquals("3", read("content://jp.velberia.adc.share/serial"));
        assertEquals("com.example.game\ncom.example.bank", read("content://jp.velberia.adc.share/white_list"));
        assertEquals("shop.example", read("content://jp.velberia.elrorix.share/white_url"));
        assertEquals("ads.example\ntracker.example", read("content://jp.velberia.elrorix.share/black_url"));
    }

    @Test
    public void theAdFlagNeedsTheLicenceAndTheAdSwitchAndOtherPathsGiveNothing() throws Exception {
        ContentResolver resolver = app.getContentResolver();
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("kms_ad_enable", true).apply();
        assertEquals("2", read("content://jp.velberia.elrorix.share/serial"));

        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("serial_active", true).putBoolean("kms_ad_enable", false).apply();
        FilterManager.instance.fishingOn = false;
        assertEquals("0", read("content://jp.velberia.elrorix.share/serial"));
        assertNull(resolver.query(Uri.parse("content://jp.velberia.adc.share/other"), null, null, null, null));
    }
}
