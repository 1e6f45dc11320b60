package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited;
import kr.co.braterex.twice.net.united.UnitedCheckData;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-in server, reached by the hosts' own names under Robolectric: OkHttp and Retrofit over https, HttpURLConnection over http and https. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {

    private static String ticket(String username) throws Exception {
        Request post = new Request.Builder().url("https://ticket.example/braterex/accounts/" + username + "?scheduleId=102")
                .post(RequestBody.create(null, new byte[0])).build();
        String body = new OkHttpClient().newCall(post).execute().body().string();
        return body.replaceAll(".*\"ticket\":\"([^\"]*)\".*", "$1");
    }

    private static HttpURLConnection open(String url) throws Exception {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    @Test
    public void answersTheAppsClientsFromTheData() throws Exception {
        StubServer.start();

        // schedule 102 is paid: a ticket for a paid member, none for a free one; the ticket checks in
        assertEquals("", ticket("freeuser"));
        UnitedCheckData checked = TwiceRetrofitServiceUnited.Account.Companion.create()
                .check("jj-line", 102L, ticket("paiduser"), "paiduser").blockingFirst();
        assertEquals(14, checked.getPartnerId());

        // the legacy login page over http refuses a wrong password (status 0)
        HttpURLConnection login = open("http://web2.broadcast.example/liveservice/mobile/login.asp");
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            out.write(("id=paiduser&pw=wrong&accesskey=" + ProjectCommon.getAccessKey() + "&partnerid=YOUR_PARTNER_ID")
                    .getBytes(StandardCharsets.UTF_8));
        }
        String xml = new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<status>0</status>"));

        // the thumbnail over https, as the image loaders and the player fetch
        HttpURLConnection image = open("https://media.example/images/app_thumb.jpg");
        assertEquals(200, image.getResponseCode());
        assertEquals("image/jpeg", image.getContentType());
    }
}
