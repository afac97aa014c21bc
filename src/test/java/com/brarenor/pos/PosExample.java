/*
 * Walks through one app session on an A8OVS model: bind the USDK service, connect, load keys, read
 * a swiped card with a PIN, then lay out and print a receipt, writing each result to standard
 * output instead of asserting. Key loading depends on its order. storeRSA comes before
 * getRandomKey, and the random key is decrypted with the RSA private key before the main key is
 * encrypted under it for storeMainKey. The card read finishes on a listener callback, and a latch
 * makes run wait for it before printing.
 */
package com.brarenor.pos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.brarenor.cryptokit.SecurityUtil;
import com.brarenor.pos.bean.CILRandomKey;
import com.brarenor.pos.bean.CardInfo;
import com.brarenor.pos.bean.PrinterResult;
import com.brarenor.pos.bean.Receipt;
import com.brarenor.pos.bean.SecretKey;
import com.brarenor.pos.listener.Callback;
import com.usdk.apiservice.USDKService;
import com.usdk.apiservice.aidl.emv.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

/**
 * An app on an APOS A8OVS: connect, load keys, read a swiped card with its PIN, print a receipt.
 * The host's part, done by the terminal on a real device, is marked HOST.
 */
@RunWith(RobolectricTestRunner.class)
public class PosExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // HOST: the terminal model, and the USDK service (the stand-in) that the terminal runs.
        ShadowBuild.setModel("APOS A8OVS");
        // Bound to the USDK intent just below so that connect finds this service; run later reads
        // its pinpad and drives its emv.
        final USDKService terminal = new USDKService("A8OVS-DEMO-0001");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.usdk.apiservice").setPackage("com.usdk.apiservice"),
                new ComponentName("com.usdk.apiservice", "USDKService"), terminal);

        PosFactory.destroy();
        final Pos pos = PosFactory.create(app);
        pos.getConnection().connect();
        // Connect completes through the main looper, so the looper is idled before getSN.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Serial number: " + pos.getConnection().getSN());

        // Keys: the key server holds the RSA private key and sends the main key under the random key.
        IPosKeysLoader<SecretKey> keys = pos.getKeysLoader();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // The random key comes back as one block encrypted under the 1024-bit public key stored
        // next.
        generator.initialize(1024);
        KeyPair rsa = generator.generateKeyPair();
        keys.storeRSA(rsa.getPublic());
        CILRandomKey randomKey = keys.getRandomKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        // Decrypting with the private key gives the random key in clear, the step a key server
        // holding that key would do.
        byte[] random = cipher.doFinal(randomKey.getKeyValue());
        byte[] mainKey = new byte[16];
        // The main key travels DES-encrypted under the random key, so storeMainKey needs the
        // random key taken above.
        keys.storeMainKey(new SecretKey(0, 1, SecurityUtil.encryptWithDESKey(random, mainKey), null));
        // The work keys are stored after the main key, the order every test here keeps.
        keys.storeWorkKey(new SecretKey(0, 2, new byte[16], null), new SecretKey(1, 3, new byte[16], null));
        keys.addAID(Collections.singletonList("9F0608A000000333010101DF010100"));
        // This only checks that pin pad slot 1 holds some main key.
        System.out.println("Keys loaded; main key in the pin pad: " + (terminal.pinpad.getMainKey(1) != null));

        // Both onCardEventFinished and onError count the latch down, so the wait ends on success
        // and on failure.
        final CountDownLatch done = new CountDownLatch(1);
        pos.openCardReader("0.01", new IPosTransferListener() {
            @Override
            public void onEventStart() {
                System.out.println("Card found");
            }

            @Override
            public void sendPinRequest(String cardNo) {
                System.out.println("PIN requested for " + cardNo);
                Message msg = Message.obtain();
                // 0x13 is the what the tests use for an accepted PIN; unlock gets the PIN block in
                // obj.
                msg.what = 0x13;
                msg.obj = new byte[]{0x12, 0x34, 0x56, 0x78, 0x12, 0x34, 0x56, 0x78};
                try {
                    // Answers from inside the callback: unlock hands the PIN block to the card
                    // event handler, and the read then goes on to finish.
                    pos.getCardEventHandler().unlock(msg);
                } catch (Exception e) {
                    // A failed unlock is reported through this listener's onError, which also
                    // releases the latch.
                    onError(e);
                }
            }

            @Override
            public void sendPinRequestNoSecret(String cardNo, boolean isSecret) {
            }

            @Override
            public void onCardEventFinished(boolean success, CardInfo cardInfo) {
                System.out.println("Card read: " + cardInfo);
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                System.out.println("Card read failed: " + e.getMessage());
                done.countDown();
            }
        });
        // HOST: the cardholder swipes a card.
        terminal.emv.presentCard(new Card(Card.SWIPED, "6222021234567890=25121010000000000000", null));
        // The result of await is ignored, so after five seconds run goes on to printing even when
        // no card was read.
        done.await(5, TimeUnit.SECONDS);

        Receipt receipt = new Receipt();
        receipt.setTitle(Receipt.TITLE);
        receipt.setSubTitle(Receipt.SUBTITLE_TYPE_ONE);
        receipt.setMerName("DEMO SHOP");
        receipt.setCardNo("622202******7890");
        receipt.setTransAmt("0.01");
        byte[] bytes = pos.getPrintStyleHelper().printCommonReceipt(receipt, null, "SALE", false, true);
        // Same print overload and count as ReceiptTest, but the result is only written out, not
        // asserted.
        pos.getPrinter().print(bytes, 3, new Callback<PrinterResult>() {
            @Override
            public void onResult(PrinterResult result) {
                System.out.println("Printed: " + result.name());
            }

            @Override
            public void onError(PrinterResult result, Exception e) {
                System.out.println("Print failed: " + e.getMessage());
            }
        });
    }
}
