/*
 * Checks local notifications sent by Wings and their default channel through Robolectric's
 * notification manager shadow. Setting up WingsContentProvider alone creates the default channel
 * with high importance. Send and sendForJava each post their own notification on that channel, and
 * sendForJava puts its message in the big text and keeps the given content intent. With image URLs
 * served by the stub server, posting comes later, so tests wait with Screens.until before reading.
 * A picture URL gives a big-picture notification and a profile URL a large icon, while a picture
 * that fails to load still gets posted. An unknown channel id reads as UNKNOWN importance.
 */
package wings.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.kr.bririmex.stockinfoline.Screens;
import stubserver.StubServer;
import wings.WingsContentProvider;

/** Local notifications and the default channel they post to. */
@RunWith(RobolectricTestRunner.class)
public class WingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void providerCreatesTheDefaultChannel() {
        // Only the provider is set up here, with no activity, so the channel comes from provider
        // startup.
        Robolectric.setupContentProvider(WingsContentProvider.class);

        assertNotNull(manager.getNotificationChannel(Wings.Options.DEFAULT_CHANNEL_ID));
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(Wings.Options.DEFAULT_CHANNEL_ID).getImportance());
    }

    @Test
    public void sendPostsEachNotificationUnderItsOwnId() {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);

        Wings.INSTANCE.send(context, Wings.INSTANCE.wingsData("제목", "본문"));
        Wings.INSTANCE.sendForJava(context, "증권정보라인", "긴 메시지", intent, null, null);

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Two sends leave two notifications: the second does not replace the first, so each got
        // its own id.
        assertEquals(2, posted.size());
        assertEquals(Wings.Options.DEFAULT_CHANNEL_ID, posted.get(0).getChannelId());
        assertEquals("제목", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("증권정보라인", posted.get(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("긴 메시지", posted.get(1).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(intent, posted.get(1).contentIntent);
        // The channel exists after sending even though this test never set up the provider.
        assertNotNull(manager.getNotificationChannel(Wings.Options.DEFAULT_CHANNEL_ID));
    }

    /** The profile image, loaded after the data is built, is on the big-picture notification sent once its picture loads. */
    @Test
    public void sendForJavaPutsTheProfileOnTheBigPicture() {
        StubServer.start();
        String image = "https://media.example/images/app_thumb.jpg";
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Wings.INSTANCE.sendForJava(context, "증권정보라인", "사진 메시지", intent, image, image);

        // Waits for the post, which comes only after the images have loaded.
        Screens.until(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
        assertNotNull(posted.getLargeIcon());
    }

    /** The profile image is on a big-text notification too; a picture that does not load leaves one. */
    @Test
    public void sendForJavaWaitsForTheProfileAndPostsWithoutAPicture() {
        StubServer.start();
        String image = "https://media.example/images/app_thumb.jpg";
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        Wings.INSTANCE.sendForJava(context, "증권정보라인", "글 메시지", intent, image, null);
        Wings.INSTANCE.sendForJava(context, "증권정보라인", "깨진 사진", intent, null, "https://media.example/images/missing.jpg");

        Screens.until(() -> shadowOf(manager).getAllNotifications().size() == 2);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            String text = posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
            // Checks both ways at once: the message sent with a profile URL has a large icon, and
            // the one with only a missing picture has none.
            assertEquals(text.equals("글 메시지"), posted.getLargeIcon() != null);
        }
    }

    /** A channel that does not exist has an unknown importance. */
    @Test
    public void anUnknownChannelHasAnUnknownImportance() {
        assertEquals(WingsChannel.Importance.UNKNOWN, WingsChannel.INSTANCE.getNotificationImportance(context, "no-such-channel"));
    }
}
