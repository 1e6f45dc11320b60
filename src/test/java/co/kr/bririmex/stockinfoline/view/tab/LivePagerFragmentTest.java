/*
 * A Robolectric test that builds a LivePagerFragment directly. It gives the fragment a LiveData
 * whose time fields are not in the form the page expects. It hosts the fragment in a plain
 * FragmentActivity and checks that the subject is still shown.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.Screens;
import co.kr.bririmex.stockinfoline.model.LiveData;

@RunWith(RobolectricTestRunner.class)
public class LivePagerFragmentTest {

    /** A recording's page whose times are not in the expected form still shows the rest of it. */
    @Test
    public void aRecordingWithUnreadableTimesStillShows() {
        String image = "https://media.example/images/app_thumb.jpg";
        LivePagerFragment page = new LivePagerFragment();
        page.setLiveData(new LiveData(2, "LIVE", "김분석", "지난 방송", "", "1", image,
                "", "", "2", "P", "", "", "", image, 1), 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view exists when
        // requireView is called on the next line; a plain commit would leave it pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("지난 방송", Screens.text(page.requireView(), R.id.subject));
    }
}
