/*
 * Stand-in for Newland's SDK EMV module: it keeps the AIDs and CA public keys it is given,
 * selects the chip's application only among those AIDs, and reads tags from that chip.
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.module.common.cardreader.CardReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EmvModule {
    private final CardReader cardReader;
    private final List<String> aids = new ArrayList<>();
    private final List<String> caPublicKeys = new ArrayList<>();
    private Map<String, String> selected;

    public EmvModule(CardReader cardReader) {
        this.cardReader = cardReader;
    }

    public void addAID(String aid) {
        aids.add(aid.toUpperCase(Locale.US));
    }

    public void addCAPublicKey(String caPublicKey) {
        caPublicKeys.add(caPublicKey);
    }

    public String selectApplication() {
        selected = null;
        Map<String, String> tags = cardReader.getChipTags();
        String application = tags == null ? "" : tags.get("4F").toUpperCase(Locale.US);
        for (String aid : aids) {
            if (application.startsWith(aid)) {
                selected = tags;
                return application;
            }
        }
        return null;
    }

    public String getTLV(String tag) {
        return selected == null ? null : "84".equals(tag) ? selected.get("4F") : selected.get(tag);
    }
}
