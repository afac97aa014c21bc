/*
 * Tests a KS8223 terminal through the same Pos calls as the other terminals, with a DeviceManager
 * installed before PosFactory.create backing the connection, card reader, PIN pad and printer.
 * setUp sets the model, clears the factory, installs the terminal and connects. Each test
 * therefore starts from a connected Pos and afterwards reads what the terminal recorded.
 */
package com.brarenor.pos;

import static com.brarenor.pos.PosTestSupport.*;
import static org.junit.Assert.*;

import com.brarenor.pos.bean.CardInfo;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.SecretKey;
import com.szzt.sdk.device.DeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KS8223PosTest {
    /**
     * One terminal per test instance; the tests read its card reader, PIN pad and printer to see
     * what Pos did.
     */
    private final DeviceManager terminal = new DeviceManager("KS8223-0001");
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setModel("KS8223");
        PosFactory.destroy();
        // Installed before create so that the Pos made next finds this terminal.
        DeviceManager.install(terminal);
        pos = PosFactory.create(RuntimeEnvironment.getApplication());
        pos.getConnection().connect();
    }

    @Test
    public void connectGivesTheSerialNumber() {
        assertEquals(PosType.KS8223, pos.getType());
        assertEquals("KS8223-0001", pos.getConnection().getSN());
        // Connecting also starts the terminal.
        assertTrue(terminal.isStarted());
    }

    @Test
    public void swipedAndInsertedCardsComeBackWithTheirPinBlock() throws Exception {
        Reader swiped = new Reader(pos, 0x13);
        pos.openCardReader("1.00", swiped);
        terminal.getCardReader().swipe(TRACK2);
        assertEquals("6222021234567890", swiped.await().cardInfo.getCardNumber());
        assertArrayEquals(PIN_BLOCK, swiped.cardInfo.getPinBins());

        // The AID goes in before the chip card is inserted, the same order the other chip test
        // keeps.
        pos.getKeysLoader().addAID(Collections.singletonList(AID));
        Reader inserted = new Reader(pos, 0x13);
        pos.openCardReader("1.00", inserted);
        // The second argument to insert is a card reader flag used only here; with it the card
        // comes back as NFC_CARD, and its track 2 is tag 57 of chip() with 'D' turned into '=' and
        // the trailing F dropped.
        terminal.getCardReader().insert(chip(), true);
        CardInfo info = inserted.await().cardInfo;
        assertEquals(CardType.NFC_CARD, info.getCardType());
        assertEquals("6222021234567890=25122010000", new String(info.getTrack2()));
        assertArrayEquals(PIN_BLOCK, info.getPinBins());
    }

    @Test
    public void keysLoadIntoThePinPad() throws Exception {
        IPosKeysLoader<SecretKey> loader = pos.getKeysLoader();
        loader.storeMainKey(mainKey(loader));
        // Slot 1 holds MAIN_KEY in clear although mainKey handed it over DES-encrypted, so
        // storeMainKey opened it with the random key before loading it.
        assertArrayEquals(MAIN_KEY, terminal.getPinPad().getMasterKey(1));
        loader.storeWorkKey(workKeys());
        // workKeys supplies two keys; only the slot read as (0, 2) is checked.
        assertNotNull(terminal.getPinPad().getWorkKey(0, 2));
    }

    @Test
    public void aReceiptPrints() throws Exception {
        Printed printed = new Printed();
        // This print call passes the receipt bytes directly rather than in a list.
        pos.getPrinter().print(pos.getPrintStyleHelper().printCommonReceipt(receipt(), null, "SALE", false, false), 30, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        // For the same card line this printer records font F3, where the A8 records hz4x6 asc6x6.
        assertTrue(terminal.getPrinter().getPrinted().contains("[L F3] 622202******7890"));
    }
}
