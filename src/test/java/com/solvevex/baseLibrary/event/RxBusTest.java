/*
 * Checks that an RxBus subscription filtered by a type and a tag receives only posts that carry
 * both the same type and the same tag. Two posts that each differ in one key must be dropped, and
 * the one matching post must arrive as the very instance that was sent.
 */
package com.solvevex.baseLibrary.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    /**
     * Each call builds a new EventData whose methods return fixed values, so assertSame can tell
     * the matching post apart from the other two.
     */
    private static EventData data() {
        return new EventData() {
            @Override
            public byte[] toByte() {
                return new byte[0];
            }

            @Override
            public <T> T toData() {
                return null;
            }
        };
    }

    @Test
    public void deliversOnlyToTheSameTypeAndTag() {
        List<EventData> got = new ArrayList<>();
        Disposable d = RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_1")
                .subscribe(e -> got.add(e.getEventData()));
        EventData sent = data();
        RxBus.getInstance().post("EVENT_TYPE_9", "EVENT_TAG_2", data());
        RxBus.getInstance().post("EVENT_TYPE_8", "EVENT_TAG_1", data());
        RxBus.getInstance().post("EVENT_TYPE_9", "EVENT_TAG_1", sent);
        // Disposed before the asserts so the subscription on the shared RxBus.getInstance() bus
        // stops collecting posts made after this point.
        d.dispose();
        assertEquals(1, got.size());
        assertSame(sent, got.get(0));
    }
}
