/*
 * Runs one A8 terminal end to end under Robolectric. Setting the model string makes PosFactory
 * pick the USDK-backed Pos, then the test binds the USDK service, connects, reads a swiped card
 * through Reader, prints a receipt and stores a main key. Each check reads state that the service
 * records (serial number, printed lines) or that shared preferences hold. The later steps rely on
 * the connect and the main-looper idle that come first.
 */
package com.brarenor.pos;

import static com.brarenor.pos.PosTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;

import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.util.HexCodecUtil;
import com.brarenor.pos.util.SharedPrefsUtil;
import com.usdk.apiservice.USDKService;
import com.usdk.apiservice.aidl.emv.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class A8PosTest {

    @Test
    public void theA8ConnectsReadsACardPrintsAndKeepsKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        USDKService service = new USDKService("A8-0001");
        ShadowBuild.setModel("APOS A8");
        // Every test here clears PosFactory before create, so the Pos made below starts from the
        // model set just above.
        PosFactory.destroy();
        bindUSDK(app, service);
        Pos pos = PosFactory.create(app);
        assertEquals(PosType.LIANDI, pos.getType());
        // Each getConnection call returns a different object, so the test keeps one in connection
        // and uses it for both connect and getSN.
        assertNotSame(pos.getConnection(), pos.getConnection());
        IPosConnection connection = pos.getConnection();
        connection.connect();
        // The service binding is delivered on the main looper, so idle lets connect finish before
        // the serial number is read.
        idle();
        assertEquals("A8-0001", connection.getSN());

        // 0x13 is the Message.what that Reader passes to unlock; the tests use it for an accepted
        // PIN.
        Reader reader = new Reader(pos, 0x13);
        pos.openCardReader("1.00", reader);
        service.emv.presentCard(new Card(Card.SWIPED, TRACK2, null));
        assertEquals("6222021234567890", reader.await().cardInfo.getCardNumber());
        assertArrayEquals(PIN_BLOCK, reader.cardInfo.getPinBins());

        Printed printed = new Printed();
        byte[] bytes = pos.getPrintStyleHelper().printCommonReceipt(receipt(), null, "SALE", false, false);
        pos.getPrinter().print(Collections.singletonList(bytes), 1, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        // The service records each printed line as bracketed alignment and font tags, then the
        // text; the card number prints masked.
        assertTrue(service.printer.getPrinted().contains("[L hz4x6 asc6x6] 622202******7890"));

        // mainKey stores an RSA key and takes the random key before storeMainKey runs; the stored
        // main key is then found in shared preferences as hex under MAIN_KEY.
        pos.getKeysLoader().storeMainKey(mainKey(pos.getKeysLoader()));
        assertEquals(HexCodecUtil.hexEncode(MAIN_KEY), SharedPrefsUtil.get(app, "MAIN_KEY", ""));
    }
}
