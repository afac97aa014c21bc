/*
 * Stand-in for Landi's USDK EMV kernel. It keeps the AIDs and CA public keys it is given, searches
 * for a card until one is presented or the time-out passes, selects an inserted or tapped card's
 * application only among its AIDs, and answers tag reads from that card's data.
 */
package com.usdk.apiservice.aidl.emv;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class UEMV {
    private final Set<String> aids = new LinkedHashSet<>();
    private final Map<String, CAPublicKey> caPublicKeys = new LinkedHashMap<>();
    private SearchCardListener listener;
    private Timer timer;
    private Card waiting;
    private Card current;
    private String selectedAid;

    public synchronized void addAID(String aid) {
        aids.add(aid.toUpperCase());
    }

    public synchronized void addCAPublicKey(CAPublicKey key) {
        caPublicKeys.put(Arrays.toString(key.rid) + key.index, key);
    }

    public synchronized void searchCard(int timeoutSeconds, SearchCardListener searchListener) {
        listener = searchListener;
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SearchCardListener timedOut = takeListener();
                if (timedOut != null) {
                    timedOut.onTimeout();
                }
            }
        }, timeoutSeconds * 1000L);
        if (waiting != null) {
            report();
        }
    }

    public synchronized void stopSearch() {
        takeListener();
    }

    /**
     * The card is reported at once while a search runs, else to the next search.
     */
    public synchronized void presentCard(Card card) {
        waiting = card;
        if (listener != null) {
            report();
        }
    }

    private synchronized SearchCardListener takeListener() {
        SearchCardListener taken = listener;
        listener = null;
        if (timer != null) {
            timer.cancel();
        }
        return taken;
    }

    private void report() {
        SearchCardListener searchListener = takeListener();
        current = waiting;
        waiting = null;
        selectedAid = null;
        if (current.kind == Card.SWIPED) {
            searchListener.onCardSwiped(current.track2);
        } else if (current.kind == Card.INSERTED) {
            searchListener.onCardInsert();
        } else {
            searchListener.onCardPass();
        }
    }

    /**
     * The card's application when one of the AIDs is its start, else null.
     */
    public synchronized String startEMV() {
        String cardAid = current == null || current.tags == null ? null : current.tags.get("4F");
        for (String aid : aids) {
            if (cardAid != null && cardAid.toUpperCase().startsWith(aid)) {
                selectedAid = cardAid;
            }
        }
        return selectedAid;
    }

    public synchronized String getTLV(String tag) {
        if (selectedAid == null) {
            return null;
        }
        return "84".equals(tag) ? selectedAid : current.tags.get(tag);
    }
}
