/*
 * Hosts four tabs (live, recorded, SMS and investment strategy) in content_frame, creating each
 * fragment on first use and keeping it in a field for reuse. selectTabItem is the single entry
 * point. Picking a tab other than the current one replaces the fragment and sets the toolbar
 * title, while picking the current one only refreshes it. That same-tab path is how the refresh
 * button, onResume and the PAGE_REFRESH event reload content. The activity stays registered with
 * EventBus for its lifetime, opens LoginActivity on top when ProjectCommon reports no login, and
 * clears the login flag when destroyed.
 */
package co.kr.bririmex.stockinfoline.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.ActivityMainBinding;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.tab.InvestFragment;
import co.kr.bririmex.stockinfoline.view.tab.SmsFragment;
import co.kr.bririmex.stockinfoline.view.tab.live.LiveNewFragment;
import co.kr.bririmex.stockinfoline.view.tab.vod.VodNewFragment;

import de.greenrobot.event.EventBus;

import wings.dialog.MessageDlg;
import wings.event.TEvent;

public class MainActivity extends AppCompatActivity {

    /**
     * Tab ids passed to selectTabItem and stored in currentTab.
     */
    private static final int LIVETAB = 0;
    private static final int VODTAB = 1;
    private static final int SMSTAB = 2;
    private static final int INVESTTAB = 3;

    private ActivityMainBinding binding;

    LiveNewFragment liveTab = null;
    VodNewFragment vodTab = null;
    InvestFragment investTab = null;
    SmsFragment smsTab = null;

    /**
     * Starts at -1 so the first selection never matches and always builds and shows a fragment.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // EventBus delivers TEvent posts to onEvent by its method name while registered; onDestroy
        // unregisters to pair with this.
        EventBus.getDefault().register(this);

        // With currentTab at -1 this takes the replace path, so the live fragment is created,
        // shown and refreshed; onResume then calls selectTabItem again, which now matches and only
        // refreshes.
        selectTabItem(LIVETAB);

        binding.commonLive.setOnClickListener(v -> selectTabItem(LIVETAB));

        binding.commonVod.setOnClickListener(v -> selectTabItem(VODTAB));

        binding.commonInvest.setOnClickListener(v -> selectTabItem(INVESTTAB));

        binding.commonSms.setOnClickListener(v -> selectTabItem(SMSTAB));

        // Passing the current tab hits selectTabItem's same-tab branch, so this reloads content
        // without replacing the fragment.
        binding.toolbarCustom.commonRefresh.setOnClickListener(v -> selectTabItem(currentTab));

        binding.toolbarCustom.commonSettings.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, SettingActivity.class);
            startActivity(intent);
        });

        // Login opens on top of this activity; when it finishes, onResume here refreshes the
        // current tab.
        if (!ProjectCommon.isLogined()) {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground refreshes the visible tab, including after the login or
        // settings screen closes.
        selectTabItem(currentTab);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clearing the flag makes the next creation of this activity open the login screen again.
        ProjectCommon.setLogined(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the live tab; only from there does it offer to exit.
        if (currentTab != LIVETAB) {
            selectTabItem(LIVETAB);
        }
        else {
            onExitPressed();
        }
    }

    public void onExitPressed() {
        MessageDlg.makeConfirmDlg(MainActivity.this, "확인", "종료 하시겠습니까?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }
        }).show();
    }

    public void setTitle(String title) {
        binding.toolbarCustom.commonTitle.setText(title);
    }

    public void goSIHomePage() {
        // 홈페이지로 이동합니다.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://homepage.example/"));
        startActivity(intent);
    }

    private void selectTabItem(int mode) {
        // All four tab buttons are cleared first so exactly one ends up selected.
        binding.commonLive.setSelected(false);
        binding.commonVod.setSelected(false);
        binding.commonSms.setSelected(false);
        binding.commonInvest.setSelected(false);

        Fragment selectedTab = null;
        // The same-tab branch relies on the fragment already existing, which holds because
        // currentTab is set only in the branches below, after the matching fragment is created.
        if (mode == currentTab) {
            switch (mode) {
                case LIVETAB:
                    binding.commonLive.setSelected(true);
                    liveTab.refresh();
                    break;
                case VODTAB:
                    binding.commonVod.setSelected(true);
                    vodTab.refresh();
                    break;
                case SMSTAB:
                    binding.commonSms.setSelected(true);
                    smsTab.refresh();
                    break;
                case INVESTTAB:
                    binding.commonInvest.setSelected(true);
                    investTab.refresh();
                    break;
            }
            return;
        }
        switch (mode) {
            case LIVETAB:
                if (liveTab == null) {
                    liveTab = new LiveNewFragment();
                }
                currentTab = LIVETAB;
                selectedTab = liveTab;
                binding.commonLive.setSelected(true);
                setTitle("라이브 방송");

                break;
            case VODTAB:
                if (vodTab == null) {
                    vodTab = new VodNewFragment();
                }
                currentTab = mode;
                selectedTab = vodTab;
                binding.commonVod.setSelected(true);
                setTitle("녹화 방송");

                break;
            case SMSTAB:
                if (smsTab == null) {
                    smsTab = new SmsFragment();
                }
                currentTab = mode;
                selectedTab = smsTab;
                binding.commonSms.setSelected(true);
                setTitle("SMS");

                break;
            case INVESTTAB:
                if (investTab == null) {
                    investTab = new InvestFragment();
                }
                currentTab = mode;
                selectedTab = investTab;
                binding.commonInvest.setSelected(true);
                setTitle("투자 전략");

                break;
            // Any other mode falls back to the live tab but leaves the title unchanged.
            default:
                if (liveTab == null) {
                    liveTab = new LiveNewFragment();
                }
                currentTab = LIVETAB;
                selectedTab = liveTab;
                binding.commonLive.setSelected(true);
        }

        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, as when an event arrives in the background, at the cost that the change may
        // not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, selectedTab).commitAllowingStateLoss();
        // Only the live tab is refreshed right after being shown.
        if (mode == LIVETAB)
            liveTab.refresh();
    }

    /**
     * APP_EXIT, which the login screen posts on exit, closes this activity; PAGE_REFRESH reloads
     * the current tab.
     */
    public void onEvent(TEvent event) {
        if ("APP_EXIT".equals(event.getTag())) {
            finish();
        } else if ("PAGE_REFRESH".equals(event.getTag())) {
            selectTabItem(currentTab);
        }
    }
}
