/*
 * Checks that TEvent.postEvent delivers to a subscriber's onEvent on the default greenrobot
 * EventBus, in posting order, with the tag and the optional value. The events are read only after
 * unregistering, so both posts must already have reached the subscriber before postEvent returned.
 */
package wings.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app event reaches an EventBus subscriber with its tag and value. */
@RunWith(RobolectricTestRunner.class)
public class TEventTest {

    public static class Subscriber {
        final List<TEvent> events = new ArrayList<>();

        /**
         * EventBus 2 finds handlers by the method name onEvent and its parameter type, so renaming
         * this method stops delivery.
         */
        public void onEvent(TEvent event) {
            events.add(event);
        }
    }

    @Test
    public void postEventReachesOnEvent() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            TEvent.postEvent("APP_EXIT");
            TEvent.postEvent("PAGE_REFRESH", 2);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }

        assertEquals(2, subscriber.events.size());
        assertEquals("APP_EXIT", subscriber.events.get(0).getTag());
        assertEquals("PAGE_REFRESH", subscriber.events.get(1).getTag());
        assertEquals(2, subscriber.events.get(1).getValue());
    }
}
