/*
 * Tests the Pos that PosFactory makes under Robolectric's default model, and a Pos built with an
 * unknown type number. The virtual Pos takes its serial number from ANDROID_ID, keeps its random
 * and main keys in shared preferences as hex, and prints receipts as plain text into a file in the
 * app's files directory. setUp clears the factory and creates a fresh Pos for each test.
 */
package com.brarenor.pos;

import static com.brarenor.pos.PosTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.provider.Settings;

import com.brarenor.cryptokit.SecurityUtil;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.util.HexCodecUtil;
import com.brarenor.pos.util.SharedPrefsUtil;
import com.brarenor.pos.virtual.VirtualPrinter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A phone, and a type that Pos does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualPosTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Pos pos;

    @Before
    public void setUp() {
        PosFactory.destroy();
        pos = PosFactory.create(app);
    }

    @Test
    public void aPhoneIsAVirtualTerminalForQRCodesOnly() {
        assertEquals(PosType.VIRTUAL, pos.getType());
        assertTrue(PosFactory.isOnlyQR());
        // getSN reads ANDROID_ID when it is called, so a value set after create is the one
        // returned.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "phone-id-1");
        assertEquals("phone-id-1", pos.getConnection().getSN());
        assertFalse(pos.getConnection().isBusy());
    }

    @Test
    public void randomKeyTravelsUnderTheRsaKeyAndOpensTheMainKey() throws Exception {
        IPosKeysLoader<SecretKey> loader = pos.getKeysLoader();
        SecretKey mainKey = mainKey(loader);
        // mainKey left random and randomKey in PosTestSupport; RANDOM_KEY holds the clear random
        // key, the same value the RSA decryption gave.
        assertEquals(HexCodecUtil.hexEncode(random), SharedPrefsUtil.get(app, "RANDOM_KEY", ""));
        // The check value is the first 4 bytes of eight zero bytes DES-encrypted under the random
        // key.
        assertArrayEquals(Arrays.copyOf(SecurityUtil.encryptWithDESKey(random, new byte[8]), 4), randomKey.getCheckValue());
        loader.storeMainKey(mainKey);
        // storeMainKey keeps the decrypted main key, MAIN_KEY, and not the encrypted bytes passed
        // in.
        assertEquals(HexCodecUtil.hexEncode(MAIN_KEY), SharedPrefsUtil.get(app, "MAIN_KEY", ""));
    }

    @Test
    public void receiptIsPrintedToTheFileAsPlainText() throws Exception {
        byte[] bytes = pos.getPrintStyleHelper().printCommonReceipt(receipt(), null, "SALE", false, false);
        Printed printed = new Printed();
        pos.getPrinter().print(bytes, 1, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        // VirtualPrinter writes RECEIPT_FILE under getFilesDir; the file is read back as UTF-8.
        String file = new String(Files.readAllBytes(new File(app.getFilesDir(), VirtualPrinter.RECEIPT_FILE).toPath()), "UTF-8");
        assertTrue(file.contains("\n商户名称(MERCHANT NAME):测试商户\n"));
        assertTrue(file.contains("\nRMB 12.34\n--------------------------------\n"));
        // An empty list is an error. printed is reused, so result still holds SUCCESS from the
        // first print and only error changes.
        pos.getPrinter().print(new ArrayList<byte[]>(), 1, printed);
        assertEquals("No message", printed.error.getMessage());
    }

    @Test
    public void anUnknownTypeSupportsNothing() throws Exception {
        // 9 is a type this Pos does not support: connect throws, while disconnect and
        // cancelCardReader return without throwing.
        Pos unknown = new Pos(app, 9);
        try {
            unknown.getConnection().connect();
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("This terminal does not support connect", e.getMessage());
        }
        unknown.getConnection().disconnect();
        unknown.cancelCardReader();
    }
}
