/*
 * Stand-in for Newland's SDK card reader. Opened for some readers, it reports the first card
 * presented to one of them, or a time-out; a swiped card's track 2 and a chip's EMV tags are then
 * read from it.
 */
package com.newland.mtype.module.common.cardreader;

import com.newland.mtype.event.DeviceEventListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CardReader {
    private List<CommonCardType> openReaders;
    private DeviceEventListener<OpenCardReaderEvent> listener;
    private Timer timer;
    private String track2;
    private Map<String, String> chipTags;

    public synchronized void openCardReader(CommonCardType[] readers, int timeoutSeconds,
                                            DeviceEventListener<OpenCardReaderEvent> eventListener) {
        openReaders = Arrays.asList(readers);
        listener = eventListener;
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                end(null, true);
            }
        }, timeoutSeconds * 1000L);
    }

    public synchronized void closeCardReader() {
        listener = null;
        if (timer != null) {
            timer.cancel();
        }
    }

    public void swipe(String track2) {
        this.track2 = track2;
        end(CommonCardType.MSCARD, false);
    }

    /**
     * Inserted (ICCARD) or tapped (RFCARD), with the chip's tags; its application is under "4F".
     */
    public void presentChip(CommonCardType reader, Map<String, String> tags) {
        chipTags = tags;
        end(reader, false);
    }

    private void end(CommonCardType reader, boolean timedOut) {
        DeviceEventListener<OpenCardReaderEvent> ended;
        synchronized (this) {
            if (listener == null || (reader != null && !openReaders.contains(reader))) {
                return;
            }
            ended = listener;
            closeCardReader();
        }
        ended.onEvent(new OpenCardReaderEvent(reader, timedOut), ended.getUIHandler());
    }

    public String readTrack2() {
        return track2;
    }

    public Map<String, String> getChipTags() {
        return chipTags;
    }
}
