/*
 * Stand-in for SZZT's KS8223 SDK EMV kernel: it keeps the AIDs and CA public keys it is given,
 * selects the chip's application only among those AIDs, and reads tags from that chip.
 */
package com.szzt.sdk.device.emv;

import com.szzt.sdk.device.card.CardReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Emv {
    private final CardReader cardReader;
    private final List<String> aids = new ArrayList<>();
    private final List<String> capks = new ArrayList<>();
    private String application;

    public Emv(CardReader cardReader) {
        this.cardReader = cardReader;
    }

    public void addAid(String aid) {
        aids.add(aid.toUpperCase());
    }

    public void addCapk(String capk) {
        capks.add(capk);
    }

    public String selectApp() {
        Map<String, String> chip = cardReader.getChip();
        application = null;
        for (int i = 0; chip != null && application == null && i < aids.size(); i++) {
            if (chip.get("4F").toUpperCase().startsWith(aids.get(i))) {
                application = chip.get("4F");
            }
        }
        return application;
    }

    public String getTag(String tag) {
        if (application == null) {
            return null;
        }
        return "84".equals(tag) ? application : cardReader.getChip().get(tag);
    }
}
