package jp.velberia.adblock.ui.serial;

import static jp.velberia.adblock.vpn.ScreenRun.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity;
import jp.velberia.adblock.ui.support.SupportActivity;
import net.galletro.FilterUpdater;
import standin.CameraDevice;
import standin.CameraShadows;
import standin.LicenceServerStandIn;

/** The View serial screens (edition 1) and the QR reader: requests reach the licence stand-in, which refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraShadows.Lens.class, CameraShadows.Surface.class})
public class SerialScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private LicenceServerStandIn server;

    @Before
    public void editionOneWithTheLicenceServerHere() throws Exception {
        c_2.a_3 = 1;
        server = new LicenceServerStandIn();
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putString(FilterUpdater.LICENCE_SERVER, server.address()).commit();
        // The device's one Android ID (Robolectric keeps System's moved key apart from Secure's).
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void edition3() {
        server.close();
        c_2.a_3 = 3;
    }

    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serialCodesGoToTheLicenceServerWhichRefusesThemAndAnEmptyOneGoesNowhere() throws Exception {
        SerialCodeInputActivity input = Robolectric.buildActivity(SerialCodeInputActivity.class).setup().get();
        input.codeInput.setText("   ");
        input.findViewById(R.id.auth).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        String[] typed = {"ABCD-1111", " EFGH-2222 "};
        for (int n = 0; n != typed.length; n++) {
            ShadowToast.reset();
            input.codeInput.setText(typed[n]);
            input.findViewById(R.id.auth).performClick();
            int sent = n + 1;
            awaitOnMainLooper(() -> server.received.size() == sent);
            assertEquals("/Activation/requestActivation", server.received.get(n).path);
            String body = server.received.get(n).decodedBody();
            assertTrue(body, body.contains("<hwId>device-1</hwId><sn>" + typed[n].trim() + "</sn>"));
            awaitOnMainLooper(() -> toast("The licence server refused the serial code."));
        }
        assertFalse(f_2.D(app));
        assertFalse(input.isFinishing());
    }

    @Test
    public void theConfirmScreenShowsTheStoredCodeAndItsResetIsRefused() throws Exception {
        // The test activates the licence itself, as the start command does.
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("serial_active", true).putString("serial", "SN-0001").commit();
        SerialCodeConfirmActivity confirm = Robolectric.buildActivity(SerialCodeConfirmActivity.class).setup().get();
        assertEquals("SN-0001", ((EditText) confirm.findViewById(R.id.serial_code)).getText().toString());
        awaitOnMainLooper(() -> ((ImageView) confirm.findViewById(R.id.qr_image)).getDrawable() != null);
        confirm.findViewById(R.id.reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitOnMainLooper(() -> server.received.size() == 1);
        assertEquals("/index.php", server.received.get(0).path);
        assertTrue(server.received.get(0).query, server.received.get(0).query.contains("act=resetSerial&serial_number=SN-0001&hw_id=device-1"));
        awaitOnMainLooper(() -> toast(app.getString(R.string.serial_reset_error)));
        assertTrue(f_2.D(app));
        assertEquals("SN-0001", f_2.M(app));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void theConfirmScreensLinkOpensTheSerialGuideImage() throws Exception {
        SerialCodeConfirmActivity confirm = Robolectric.buildActivity(SerialCodeConfirmActivity.class).setup().get();
        TextView detail = confirm.findViewById(R.id.serial_confirm_detail);
        ((Spanned) detail.getText()).getSpans(0, detail.length(), ClickableSpan.class)[0].onClick(detail);
        Intent guide = shadowOf(confirm).getNextStartedActivity();
        SerialGuideActivity shown = Robolectric.buildActivity(SerialGuideActivity.class, guide).setup().get();
        awaitOnMainLooper(() -> ((ImageView) shown.findViewById(R.id.image_view)).getDrawable() != null);
        assertTrue(shown.guideBitmap.getWidth() > 0);
    }

    /** A picture of a QR code of the text, as the camera films it. */
    static Bitmap qr(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    /** The support screen's QR reader films the code; the reader's result goes back to the support screen. */
    private void scan(SupportActivity support, String text) throws Exception {
        support.findViewById(R.id.qr_code_layout).performClick();
        Intent request = shadowOf(support).getNextStartedActivity();
        CameraDevice.show(qr(text));
        QRCodeReadActivity reader = Robolectric.buildActivity(QRCodeReadActivity.class, request).setup().get();
        awaitOnMainLooper(reader::isFinishing);
        shadowOf(support).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
    }

    @Test
    public void aScannedActivationCodeIsSentAndRefusedAndOtherTextIsShown() throws Exception {
        app.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean("serial_active", true).putString("serial", "SN-0001").commit();
        CameraShadows.install();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        scan(support, "https://common.example/adcleaner/device/serial_active?from=adc&device_id=tv-42");
        awaitOnMainLooper(() -> server.received.size() == 1);
        assertEquals("/adcleaner/device/serial_active", server.received.get(0).path);
        assertEquals("from=adc&device_id=tv-42&serial_number=SN-0001", server.received.get(0).body);
        awaitOnMainLooper(() -> toast(app.getString(R.string.network_error)));
        scan(support, "hello");
        awaitOnMainLooper(() -> toast(app.getString(R.string.qr_code_result, "hello")));
        assertEquals(1, server.received.size());
    }
}
