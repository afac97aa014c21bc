/*
 * Tests the N900 and N910 models against one Device attached to the DeviceManager singleton. setUp
 * sets the model, clears PosFactory, attaches the device, creates the Pos and connects. Card tests
 * open a read through open, drive the device's card reader by swiping or presenting a chip, and
 * then wait on Reader. The Message.what that Reader sends decides whether the PIN is accepted
 * (0x13) or cancelled (0x15). Key loading and printing are checked by reading back the device's
 * PIN input and printer.
 */
package com.brarenor.pos;

import static com.brarenor.pos.PosTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;

import com.brarenor.pos.bean.CardInfo;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.SecretKey;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceManager;
import com.newland.mtype.module.common.cardreader.CommonCardType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewlandPosTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Attached in setUp, and compared by identity with what getN900Device returns.
     */
    private final Device device = new Device("N900-0001");
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        ShadowBuild.setModel("N900");
        PosFactory.destroy();
        DeviceManager.getInstance().attach(device);
        pos = PosFactory.create(app);
        pos.getConnection().connect();
    }

    /**
     * Starts a card read whose PIN answer carries what; nothing is read until the test presents a
     * card.
     */
    private Reader open(int what) throws Exception {
        Reader reader = new Reader(pos, what);
        pos.openCardReader("1.00", reader);
        return reader;
    }

    @Test
    public void connectGivesTheSerialNumberAndTheDevice() throws Exception {
        assertEquals("N900-0001", pos.getConnection().getSN());
        assertSame(device, pos.getN900Device());
        // After the model changes, destroy has to run before create to get the N910 type; that Pos
        // finds the same attached device and so reports the same serial number.
        ShadowBuild.setModel("N910");
        PosFactory.destroy();
        Pos n910 = PosFactory.create(app);
        assertEquals(PosType.N910, n910.getType());
        n910.getConnection().connect();
        assertEquals("N900-0001", n910.getConnection().getSN());
    }

    @Test
    public void swipedAndInsertedCardsComeBackWithTheirPinBlock() throws Exception {
        Reader swiped = open(0x13);
        // The connection reports busy from openCardReader until the read ends, as the check after
        // await shows.
        assertTrue(pos.getConnection().isBusy());
        device.getCardReader().swipe(TRACK2);
        assertEquals(TRACK2, new String(swiped.await().cardInfo.getTrack2()));
        assertArrayEquals(PIN_BLOCK, swiped.cardInfo.getPinBins());
        assertFalse(pos.getConnection().isBusy());

        // The AID is added before the chip is presented.
        pos.getKeysLoader().addAID(Collections.singletonList(AID));
        Reader inserted = open(0x13);
        device.getCardReader().presentChip(CommonCardType.ICCARD, chip());
        CardInfo info = inserted.await().cardInfo;
        assertEquals(CardType.IC_CARD, info.getCardType());
        // The card event handler keeps the type of the card it last read, matching the CardInfo.
        assertEquals(CardType.IC_CARD, pos.getCardEventHandler().getCardType());
        assertEquals("6222021234567890", info.getCardNumber());
        // The sequence number comes from chip tag 5F34.
        assertEquals("01", info.getSequenceSerialNum());
        assertArrayEquals(PIN_BLOCK, info.getPinBins());
    }

    @Test
    public void cancelledPinComesBackAsAnError() throws Exception {
        // With 0x15 in place of 0x13, unlock ends the read with the cancellation error instead of
        // returning a PIN block.
        Reader reader = open(0x15);
        device.getCardReader().swipe(TRACK2);
        assertEquals("User cancelled password input", reader.await().error.getMessage());
    }

    @Test
    public void aSwipedChipCardIsRefusedWhenItMustBeInserted() throws Exception {
        // With this flag on, a swiped track whose digits after '=' differ from TRACK2's, as below,
        // is refused; TRACK2 itself still reads while the flag stays on.
        pos.getCardEventHandler().setSwipedMustUpgrade(true);
        Reader reader = open(0x13);
        device.getCardReader().swipe("6222021234567890=25122010000000000000");
        assertEquals("This card has a chip: insert it instead", reader.await().error.getMessage());
        Reader magnetic = open(0x13);
        device.getCardReader().swipe(TRACK2);
        assertNotNull(magnetic.await().cardInfo);
    }

    @Test
    public void keysLoadIntoThePinInput() throws Exception {
        IPosKeysLoader<SecretKey> loader = pos.getKeysLoader();
        loader.storeMainKey(mainKey(loader));
        assertArrayEquals(MAIN_KEY, device.getPinInput().getMainKey(1));
        loader.storeWorkKey(workKeys());
        assertNotNull(device.getPinInput().getWorkingKey(1, 3));
        try {
            // The first key's first value, 3, lies outside the 0 to 2 range named in the error, so
            // storeWorkKey throws; the message is checked word for word.
            loader.storeWorkKey(new SecretKey(3, 2, new byte[16], null), new SecretKey(0, 3, new byte[16], null));
            fail();
        } catch (Exception e) {
            assertEquals("Key No.0 Error:The Key Type Value Range(0-2)", e.getMessage());
        }
    }

    @Test
    public void aReceiptPrints() throws Exception {
        Printed printed = new Printed();
        pos.getPrinter().print(pos.getPrintStyleHelper().printCommonReceipt(receipt(), null, "SALE", false, false), 30, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        // This printer records the font as font3, and the receipt title prints centred.
        assertTrue(device.getPrinter().getPrinted().contains("[L font3] 622202******7890"));
        assertTrue(device.getPrinter().getPrinted().contains("[C font3] POS签购单"));
    }
}
