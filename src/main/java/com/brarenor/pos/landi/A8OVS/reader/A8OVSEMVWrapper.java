/*
 * startProcess loads the kernel first and then starts the search. The saved AIDs, the saved CA
 * public keys and then MockEmvData's keys are added before busy is set and a 60-second searchCard
 * begins. A swipe is turned into card data from its track 2. An insert or tap runs startEMV and
 * reads the kernel's tags through fromChip. finish and fail both clear busy before the listener
 * hears anything. stopProcess cancels the search and clears busy. The static fromTrack2 and
 * fromChip are also used by the Newland handler.
 */
package com.brarenor.pos.landi.A8OVS.reader;

import com.brarenor.pos.CardType;
import com.brarenor.pos.IPosOpenEventListener;
import com.brarenor.pos.IPosTransferListener;
import com.brarenor.pos.bean.CardInfo;
import com.brarenor.pos.landi.A8OVS.A8OVSConnection;
import com.brarenor.pos.landi.A8OVS.A8OVSKeysLoader;
import com.brarenor.pos.landi.A8OVS.util.MockEmvData;
import com.brarenor.pos.util.HexCodecUtil;
import com.brarenor.pos.util.SharedPrefsUtil;
import com.brarenor.pos.util.TlvUtil;
import com.usdk.apiservice.aidl.emv.CAPublicKey;
import com.usdk.apiservice.aidl.emv.SearchCardListener;
import com.usdk.apiservice.aidl.emv.UEMV;

import org.json.JSONArray;

import java.util.Map;
import java.util.function.Function;

/**
 * One card read on the USDK EMV kernel: the saved AIDs and CA public keys go to the kernel, the
 * connection is busy until the read ends, and the card found comes to the listener's onResult, or
 * a failure or time-out to onFail.
 */
public class A8OVSEMVWrapper {
    /**
     * searchCard gets this as its time-out; when it lapses, onTimeout reports a failure.
     */
    private static final int SEARCH_TIMEOUT_SECONDS = 60;
    /**
     * The tags that field 55 carries, those the card has, in this order.
     */
    private static final String[] FIELD55_TAGS = {"9F26", "9F27", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02",
            "5F2A", "82", "9F1A", "9F03", "9F33", "9F34", "9F35", "9F1E", "84", "9F09", "9F41"};
    private final A8OVSConnection mConnection;
    private final UEMV mEmv;
    private final IPosOpenEventListener mOpenListener;
    private final IPosTransferListener mTransferListener;

    public <L extends IPosOpenEventListener & IPosTransferListener> A8OVSEMVWrapper(A8OVSConnection connection, UEMV emv,
                                                                                    String amount, L listener) {
        mConnection = connection;
        mEmv = emv;
        // The same object fills both roles. The generic bound makes the compiler require that it
        // implements both listener interfaces.
        mOpenListener = listener;
        mTransferListener = listener;
    }

    public void startProcess() throws Exception {
        for (String aid : savedList(A8OVSKeysLoader.CIL_APPLICATION_IDS)) {
            // Each saved entry is TLV text, and only its 9F06 value is passed to addAID.
            mEmv.addAID(TlvUtil.parse(aid).get("9F06"));
        }
        for (String key : savedList(A8OVSKeysLoader.CIL_PUBLIC_KEYS)) {
            mEmv.addCAPublicKey(toCAPublicKey(TlvUtil.parse(key)));
        }
        // These keys are added after the saved ones, on every startProcess call.
        for (CAPublicKey key : MockEmvData.getMockPublicKeys()) {
            mEmv.addCAPublicKey(key);
        }
        // Busy is set before the search starts. Every callback path ends in finish or fail, and
        // both of those clear it.
        mConnection.setBusy(true);
        mEmv.searchCard(SEARCH_TIMEOUT_SECONDS, new SearchCardListener() {
            @Override
            public void onCardSwiped(String track2) {
                // onEventStart is signalled before the card data is built, here for swipes and in
                // readChip for chips.
                mTransferListener.onEventStart();
                finish(fromTrack2(track2));
            }

            @Override
            public void onCardInsert() {
                readChip(CardType.IC_CARD);
            }

            @Override
            public void onCardPass() {
                readChip(CardType.NFC_CARD);
            }

            @Override
            public void onTimeout() {
                fail(new Exception("No card was presented in time"));
            }
        });
    }

    /**
     * Cancels the search and frees the connection; stopProcess itself calls no listener method.
     */
    public void stopProcess() {
        mEmv.stopSearch();
        mConnection.setBusy(false);
    }

    private void readChip(int cardType) {
        mTransferListener.onEventStart();
        // A null from startEMV ends the read through fail, and no tags are read.
        if (mEmv.startEMV() == null) {
            fail(new Exception("The card has no application that this terminal supports"));
        } else {
            finish(fromChip(cardType, mEmv::getTLV));
        }
    }

    private void finish(CardInfo cardInfo) {
        // Busy is cleared before the listener runs, so a listener that starts another read finds
        // the connection free.
        mConnection.setBusy(false);
        mOpenListener.onResult(cardInfo);
    }

    private void fail(Exception e) {
        mConnection.setBusy(false);
        mOpenListener.onFail(e);
    }

    private String[] savedList(String name) throws Exception {
        // Each list is stored through SharedPrefsUtil as JSON array text under the given name. A
        // missing entry defaults to "[]", which gives an empty list, so no keys are added.
        JSONArray array = new JSONArray((String) SharedPrefsUtil.get(mConnection.getContext(), name, "[]"));
        String[] list = new String[array.length()];
        for (int i = 0; i < list.length; i++) {
            list[i] = array.getString(i);
        }
        return list;
    }

    /**
     * Copies the tags of one saved key: 9F06 as RID, the first byte of 9F22 as index, DF05 as
     * expiry date, DF02 as modulus, DF04 as exponent and DF03 as hash.
     */
    private static CAPublicKey toCAPublicKey(Map<String, String> tags) {
        CAPublicKey key = new CAPublicKey();
        key.setRid(HexCodecUtil.hexDecode(tags.get("9F06")));
        key.setIndex(HexCodecUtil.hexDecode(tags.get("9F22"))[0]);
        key.setExpDate(HexCodecUtil.hexDecode(tags.get("DF05")));
        key.setMod(HexCodecUtil.hexDecode(tags.get("DF02")));
        key.setExp(HexCodecUtil.hexDecode(tags.get("DF04")));
        key.setHash(HexCodecUtil.hexDecode(tags.get("DF03")));
        return key;
    }

    /**
     * A swiped card from its track 2, "PAN=YYMM...": number, expiry and the track as ASCII bytes.
     */
    public static CardInfo fromTrack2(String track2) {
        CardInfo cardInfo = new CardInfo();
        // The track must contain '=' with at least four characters after it, or substring throws.
        // Example: "123=2512999" gives card number "123" and expiry "2512".
        int separator = track2.indexOf('=');
        cardInfo.setCardNumber(track2.substring(0, separator));
        cardInfo.setCardExpirationDate(track2.substring(separator + 1, separator + 5));
        cardInfo.setTrack2(track2.getBytes());
        cardInfo.setCardType(CardType.MSC_CARD);
        return cardInfo;
    }

    /**
     * A chip card from its EMV tags, read through tags: track 2 equivalent data (57), number (5A),
     * expiry (5F24), PAN sequence number (5F34) and field 55.
     */
    public static CardInfo fromChip(int cardType, Function<String, String> tags) {
        // Tag 57 is hex text with D as the separator and trailing F padding. Upper-casing it,
        // turning D into '=' and stripping trailing Fs makes it track-2 text, e.g. "123D2512101F"
        // becomes "123=2512101".
        CardInfo cardInfo = fromTrack2(tags.apply("57").toUpperCase().replace('D', '=').replaceAll("F+$", ""));
        String pan = tags.apply("5A");
        // When 5A is present, it replaces the number taken from tag 57, with trailing F padding
        // removed.
        if (pan != null) {
            cardInfo.setCardNumber(pan.toUpperCase().replaceAll("F+$", ""));
        }
        String expiry = tags.apply("5F24");
        if (expiry != null) {
            // 5F24 is YYMMDD, so its first four characters give YYMM, the same form as a swipe,
            // e.g. "251231" gives "2512".
            cardInfo.setCardExpirationDate(expiry.substring(0, 4));
        }
        cardInfo.setSequenceSerialNum(tags.apply("5F34"));
        // Each tag the card has is appended as TLV in FIELD55_TAGS order. Absent tags are skipped,
        // so if none is present field 55 is an empty string.
        StringBuilder field55 = new StringBuilder();
        for (String tag : FIELD55_TAGS) {
            String value = tags.apply(tag);
            if (value != null) {
                field55.append(TlvUtil.build(tag, value));
            }
        }
        cardInfo.setField55(field55.toString());
        cardInfo.setCardType(cardType);
        return cardInfo;
    }
}
