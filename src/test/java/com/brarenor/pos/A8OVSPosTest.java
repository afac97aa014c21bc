/*
 * Robolectric tests of the A8OVS terminal through the Pos facade, run against a USDKService test
 * double whose pin pad, EMV and printer record what the code sends them. Each test starts from its
 * own Pos, connected by connectedA8OVS. It then drives connection, key loading, card reading or
 * printing, and checks both the callbacks and the recorded device state.
 */
package com.brarenor.pos;

import static com.brarenor.pos.PosTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;

import com.brarenor.pos.bean.CardInfo;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.SecretKey;
import com.usdk.apiservice.USDKService;
import com.usdk.apiservice.aidl.emv.Card;
import com.usdk.apiservice.aidl.pinpad.UPinpad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class A8OVSPosTest {
    /**
     * The serial number given here is what getSN must return.
     */
    private final USDKService service = new USDKService("A8OVS-0001");
    private Pos pos;

    @Before
    public void setUp() throws Exception {
        // A new connected Pos for every test, so busy flags and loaded keys never carry over.
        pos = connectedA8OVS(service);
    }

    @Test
    public void connectGivesTheTerminalsSerialNumber() {
        assertEquals(PosType.A8OVS, pos.getType());
        assertEquals("A8OVS-0001", pos.getConnection().getSN());
        // Connecting also leaves the service registered.
        assertTrue(service.isRegistered());
    }

    @Test
    public void disconnectAfterTheServiceDiedStillUnbinds() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Calls onServiceDisconnected on the first bound connection, as if the service had died.
        // disconnect must still unbind, leaving no bound connections.
        app.getBoundServiceConnections().get(0).onServiceDisconnected(new ComponentName("com.usdk.apiservice", "USDKService"));
        pos.getConnection().disconnect();
        assertTrue(app.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void keysLoadIntoThePinPad() throws Exception {
        IPosKeysLoader<SecretKey> loader = pos.getKeysLoader();
        try {
            // Work keys come before any main key here, so the pin pad has nothing to load them
            // under.
            loader.storeWorkKey(workKeys());
            fail("the pin pad holds no main key to load work keys under");
        } catch (RuntimeException e) {
            // The RuntimeException message is "Work Key Loading Failed" followed directly by the
            // pin pad's error code.
            assertEquals("Work Key Loading Failed" + UPinpad.ERROR_NO_MAIN_KEY, e.getMessage());
        }
        loader.storeMainKey(mainKey(loader));
        // The plain main key must be in slot 1 of the pin pad after decryption.
        assertArrayEquals(MAIN_KEY, service.pinpad.getMainKey(1));
        loader.storeWorkKey(workKeys());
        // Both keys from workKeys() must now be in the pin pad.
        assertNotNull(service.pinpad.getWorkKey(2, 1, 2));
        assertNotNull(service.pinpad.getWorkKey(1, 1, 3));
        try {
            // A single key fails the count check before anything is loaded.
            loader.storeWorkKey(workKeys()[0]);
            fail();
        } catch (Exception e) {
            assertEquals("The amount of the Key is less than 2", e.getMessage());
        }
    }

    @Test
    public void swipedCardComesBackWithItsPinBlock() throws Exception {
        Reader reader = new Reader(pos, 0x13);
        pos.openCardReader("0.01", reader);
        // The connection stays busy from opening the reader until a card arrives.
        assertTrue(pos.getConnection().isBusy());
        service.emv.presentCard(new Card(Card.SWIPED, TRACK2, null));
        // await waits until the reader gets either card info or an error.
        CardInfo info = reader.await().cardInfo;
        assertEquals("6222021234567890", info.getCardNumber());
        assertEquals(TRACK2, new String(info.getTrack2()));
        assertEquals(CardType.MSC_CARD, info.getCardType());
        // The card info carries the PIN block as well as the card data.
        assertArrayEquals(PIN_BLOCK, info.getPinBins());
        assertFalse(pos.getConnection().isBusy());
    }

    @Test
    public void insertedCardIsReadUnderAGivenAid() throws Exception {
        // The AID is given first, so the chip has an application the terminal supports; the test
        // below leaves it out.
        pos.getKeysLoader().addAID(Collections.singletonList(AID));
        Reader reader = new Reader(pos, 0x13);
        pos.openCardReader("0.01", reader);
        service.emv.presentCard(new Card(Card.INSERTED, null, chip()));
        CardInfo info = reader.await().cardInfo;
        assertEquals(CardType.IC_CARD, info.getCardType());
        assertEquals("6222021234567890", info.getCardNumber());
        // For a chip card, track 2, the expiry date and the sequence number all come from the chip
        // data.
        assertEquals("6222021234567890=25122010000", new String(info.getTrack2()));
        assertEquals("2512", info.getCardExpirationDate());
        assertEquals("01", info.getSequenceSerialNum());
        // Field 55 must carry the chip's tags as one TLV hex string.
        assertEquals("9F260811223344556677888408A000000333010101", info.getField55());
        assertArrayEquals(PIN_BLOCK, info.getPinBins());
    }

    @Test
    public void chipWithoutAGivenAidFails() throws Exception {
        Reader reader = new Reader(pos, 0x13);
        pos.openCardReader("0.01", reader);
        // A tapped card with no AID given fails with the same message KS8223CardReader uses, and
        // clears busy.
        service.emv.presentCard(new Card(Card.TAPPED, null, chip()));
        assertEquals("The card has no application that this terminal supports", reader.await().error.getMessage());
        assertFalse(pos.getConnection().isBusy());
    }

    @Test
    public void cancelledPinComesBackAsAnError() throws Exception {
        // Differs from the swipe test only in the value given to Reader. Here the read must end
        // with the cancel error and no card info.
        Reader reader = new Reader(pos, 0x15);
        pos.openCardReader("0.01", reader);
        service.emv.presentCard(new Card(Card.SWIPED, TRACK2, null));
        assertEquals("User cancelled password input", reader.await().error.getMessage());
        assertNull(reader.cardInfo);
    }

    @Test
    public void cancelStopsTheSearch() throws Exception {
        Reader reader = new Reader(pos, 0x13);
        pos.openCardReader("0.01", reader);
        // Cancelling before any card clears busy, and a card presented afterwards must not start
        // the reader.
        pos.cancelCardReader();
        assertFalse(pos.getConnection().isBusy());
        service.emv.presentCard(new Card(Card.SWIPED, TRACK2, null));
        assertFalse(reader.started);
    }

    @Test
    public void printsTextInTheFontsAndAlignmentItsCommandsSet() throws Exception {
        IPosPrintCommand command = pos.getPrintCommand();
        // fontSize(3) and center() apply to "TITLE", and fontSize(1) and right() apply to "right".
        String text = command.fontSize(3) + command.center() + "TITLE\n" + command.fontSize(1) + command.right() + "right\nplain\n";
        Printed printed = new Printed();
        pos.getPrinter().print(text.getBytes("gbk"), 1, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        // Each recorded line starts with its alignment and fonts in brackets.
        assertEquals("[C hz4x6 asc6x6] TITLE", service.printer.getPrinted().get(0));
        assertEquals("[R hz2x1 asc4x1] right", service.printer.getPrinted().get(1));
        // "plain" goes back to left alignment but keeps the font set before it.
        assertEquals("[L hz2x1 asc4x1] plain", service.printer.getPrinted().get(2));
    }

    @Test
    public void anImagePrintsAsABitmapFile() {
        Printed printed = new Printed();
        // A 2x2 bitmap must print as a centered image.
        pos.getPrinter().printImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 1, 0, printed);
        assertEquals(PrinterResult.SUCCESS, printed.result);
        assertEquals("[C image] 70 bytes", service.printer.getPrinted().get(0));
    }

    @Test
    public void printerOutOfPaperIsReported() throws Exception {
        // The status is set before printing; it must come back as OUTOF_PAPER with nothing
        // printed.
        service.printer.setStatus(0xF0);
        Printed printed = new Printed();
        pos.getPrinter().print("text\n".getBytes("gbk"), 1, printed);
        assertEquals(PrinterResult.OUTOF_PAPER, printed.result);
        assertTrue(service.printer.getPrinted().isEmpty());
    }
}
