/*
 * Shared fixtures and helpers for the terminal tests: fixed card data, keys and a receipt, plus
 * steps that bind the USDK service, connect an A8OVS Pos and load a main key as a key server
 * would. Reader and Printed are the listeners the tests hand to Pos. Reader answers PIN requests
 * with unlock and lets a test block until the read ends. The static random and randomKey fields
 * carry the values from mainKey to the test that called it, so they hold only the latest call's
 * values and are shared by every test.
 */
package com.brarenor.pos;

import static org.junit.Assert.assertTrue;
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
import com.brarenor.pos.util.HexCodecUtil;
import com.usdk.apiservice.USDKService;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * What the tests do as the app and as its host: bind the USDK stand-in, load keys as a key server
 * would, answer PIN requests, and wait for results.
 */
public class PosTestSupport {
    /**
     * The part before '=' is the card number the tests read back with getCardNumber.
     */
    public static final String TRACK2 = "6222021234567890=25121010000000000000";
    public static final String AID = "9F0608A000000333010101DF010100";
    public static final byte[] PIN_BLOCK = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};
    /**
     * Decoded from hex; the tests compare stored keys with these bytes or with their hex encoding.
     */
    public static final byte[] MAIN_KEY = HexCodecUtil.hexDecode("00112233445566778899AABBCCDDEEFF");
    /** The random key that the last mainKey call took from the terminal, and that key decrypted. */
    public static byte[] random;
    public static CILRandomKey randomKey;

    /**
     * Returns a new Receipt on every call, so a test can change its copy without affecting other
     * tests.
     */
    public static Receipt receipt() {
        Receipt receipt = new Receipt();
        receipt.setTitle(Receipt.TITLE);
        receipt.setSubTitle(Receipt.SUBTITLE_TYPE_ONE);
        receipt.setMerName("测试商户");
        receipt.setCardNo("622202******7890");
        receipt.setTransAmt("12.34");
        return receipt;
    }

    /** A chip's EMV data: its application, track 2 equivalent, number, expiry, sequence number, cryptogram. */
    public static Map<String, String> chip() {
        Map<String, String> tags = new HashMap<>();
        tags.put("4F", "A000000333010101");
        tags.put("57", "6222021234567890D25122010000F");
        tags.put("5A", "6222021234567890");
        tags.put("5F24", "251231");
        tags.put("5F34", "01");
        tags.put("9F26", "1122334455667788");
        return tags;
    }

    /** A Pos made by PosFactory on an APOS A8OVS, connected to service. */
    public static Pos connectedA8OVS(USDKService service) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("APOS A8OVS");
        // Cleared so that create makes a new Pos for the A8OVS model just set.
        PosFactory.destroy();
        bindUSDK(app, service);
        Pos pos = PosFactory.create(app);
        pos.getConnection().connect();
        // The USDK binding completes on the main looper, so it runs here before the Pos is
        // returned connected.
        idle();
        return pos;
    }

    public static void bindUSDK(Application application, USDKService service) {
        // Robolectric hands service back only to a bind whose intent matches this one, with both
        // the action and the package set.
        Intent intent = new Intent("com.usdk.apiservice").setPackage("com.usdk.apiservice");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.usdk.apiservice", "USDKService"), service);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores an RSA key, takes the random key and returns the main key encrypted under it, as the
     * key server that holds the RSA private key would send it.
     */
    public static SecretKey mainKey(IPosKeysLoader<SecretKey> loader) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        loader.storeRSA(pair.getPublic());
        // getRandomKey comes after storeRSA because its value is encrypted under that public key,
        // which the private key opens just below.
        randomKey = loader.getRandomKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        random = cipher.doFinal(randomKey.getKeyValue());
        // The key bytes are MAIN_KEY DES-encrypted under the clear random key; the first two
        // values are 0 and 1, the same ones PosExample uses, and the last is null.
        return new SecretKey(0, 1, SecurityUtil.encryptWithDESKey(random, MAIN_KEY), null);
    }

    public static SecretKey[] workKeys() {
        // Two work keys, each with 16 key bytes and 4 further bytes, whose first values are 0 and
        // 1.
        return new SecretKey[]{new SecretKey(0, 2, new byte[16], new byte[4]), new SecretKey(1, 3, new byte[16], new byte[4])};
    }

    /** A card read's listener that answers the PIN request with unlock(what), as an app's PIN pad screen would. */
    public static class Reader implements IPosTransferListener {
        /**
         * Released by onCardEventFinished or by onError, whichever ends the read.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        private final Pos pos;
        /**
         * The Message.what sent with the PIN; in the tests 0x13 gives an accepted PIN and 0x15 a
         * cancelled one.
         */
        private final int what;
        /**
         * Volatile because the callbacks may run on a different thread from the test that reads
         * these fields after await.
         */
        public volatile boolean started;
        public volatile CardInfo cardInfo;
        public volatile Exception error;

        public Reader(Pos pos, int what) {
            this.pos = pos;
            this.what = what;
        }

        @Override
        public void onEventStart() {
            started = true;
        }

        @Override
        public void sendPinRequest(String cardNo) {
            Message msg = Message.obtain();
            msg.what = what;
            // Every read is answered with the same PIN_BLOCK, which the tests then expect back
            // from getPinBins.
            msg.obj = PIN_BLOCK;
            try {
                pos.getCardEventHandler().unlock(msg);
            } catch (Exception e) {
                // An unlock failure is only stored and does not release the latch, so await still
                // waits for the read itself to end.
                error = e;
            }
        }

        @Override
        public void sendPinRequestNoSecret(String cardNo, boolean isSecret) {
        }

        @Override
        public void onCardEventFinished(boolean success, CardInfo info) {
            cardInfo = info;
            done.countDown();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            done.countDown();
        }

        public Reader await() throws InterruptedException {
            // Fails the test instead of hanging when neither callback arrives within five seconds;
            // the fields are read after this returns.
            assertTrue("the card read ended", done.await(5, TimeUnit.SECONDS));
            return this;
        }
    }

    /** Keeps a printer's result. */
    public static class Printed implements Callback<PrinterResult> {
        /**
         * Stays null on an error, because onError keeps only the exception and not its result.
         */
        public PrinterResult result;
        public Exception error;

        @Override
        public void onResult(PrinterResult result) {
            this.result = result;
        }

        @Override
        public void onError(PrinterResult result, Exception e) {
            error = e;
        }
    }
}
