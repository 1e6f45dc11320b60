/*
 * Signs the user in against a login service and records the outcome in ProjectCommon's shared
 * state before closing. onCreate restores any saved ID and password, then waits for
 * UpdateChecker's completion callback before hiding the loading layer and starting the permission
 * check, with this activity as the callback. When auto-login is on, onPermissionGranted presses
 * the login button itself. The login listener sends the request on an io thread and parses the XML
 * reply on the main thread; on status 1 it saves credentials, marks the user logged in and
 * finishes. Pending requests live in one CompositeDisposable that onDestroy disposes.
 */
package co.kr.bririmex.stockinfoline.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.ActivityLoginBinding;
import co.kr.bririmex.stockinfoline.etc.call.CallCenter;
import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager;
import co.kr.bririmex.stockinfoline.etc.permission.PermissionManager;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.model.RetrofitService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import wings.dialog.MessageDlg;
import wings.event.TEvent;
import wings.update.UpdateChecker;

public class LoginActivity extends AppCompatActivity implements PermissionManager.PermissionGrantedCallback {

    /**
     * Values of the reply's status element; the reply handler compares the parsed status to the
     * success and invalid-credential values as strings.
     */
    public static final String INVALID_ACCESS_CODE = "-1";
    public static final String INVALID_ID_PW = "0";
    private static final String LOGIN_SUCCESS = "1";

    private ActivityLoginBinding binding;
    /**
     * Holds every login subscription so onDestroy can cancel a request still in flight instead of
     * letting its callback touch a finished activity.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        binding.stockinfoCall.setOnClickListener((v) -> CallCenter.callServiceCenter(LoginActivity.this));

        binding.stockinfoHome.setOnClickListener((v) -> goSIHomePage());

        binding.introLoginBtnLogin.setOnClickListener(loginBtnClickListener);

        // Saving the password depends on saving the ID: unchecking the ID box disables the
        // password box and clears it, so a password is never stored without its ID.
        binding.introLoginChkId.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.introLoginChkPw.setEnabled(isChecked);
            if (!binding.introLoginChkPw.isEnabled() && binding.introLoginChkPw.isChecked()) {
                binding.introLoginChkPw.setChecked(false);
            }
        });

        // 아이디 비번 저장기능
        if (ProjectCommon.getStringInfoWithTagInPref(LoginActivity.this, "saveid") != null) {
            binding.introLoginEdtId.setText(ProjectCommon.getStringInfoWithTagInPref(LoginActivity.this, "saveid"));
            binding.introLoginChkId.setChecked(true);
        }

        if (ProjectCommon.getStringInfoWithTagInPref(LoginActivity.this, "savepw") != null) {
            binding.introLoginEdtPw.setText(ProjectCommon.getStringInfoWithTagInPref(LoginActivity.this, "savepw"));
            binding.introLoginChkPw.setChecked(true);
        }

        // The screen stays behind the loading layer until the update check calls back; only then
        // does the permission flow start, so auto-login cannot fire before it.
        UpdateChecker.INSTANCE.check(this, "stockinfoline", () -> {
            binding.loadingLayout.setVisibility(View.GONE);
            PermissionManager.init(getBaseContext());
            PermissionManager.checkGrantedWithCallback(LoginActivity.this);
            return null;
        });
    }

    /**
     * 로그인
     */
    private View.OnClickListener loginBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The progress dialog is dismissed on both the result path and the error path, so each
            // click shows it once.
            ProgressDialogManager.getInstance().show(LoginActivity.this, "로그인 중입니다.");

            // Fields are read once on the main thread and these final copies are the ones saved
            // later, so edits made after the click don't change what is stored.
            final String id = binding.introLoginEdtId.getText().toString();
            final String pw = binding.introLoginEdtPw.getText().toString();

            // subscribeOn runs the network call on an io thread and observeOn brings the XML
            // string back to the main thread, where the parser and all view access run.
            disposable.add(RetrofitService.Companion.create().login(id, pw, ProjectCommon.getAccessKey(), "YOUR_PARTNER_ID")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(xml -> {
                                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                                parser.setInput(new StringReader(xml));
                                int eventType = parser.getEventType();

                                String tag;
                                // status starts empty, so a reply without a status element matches
                                // neither outcome and only the progress dialog is closed.
                                String status = "";

                                // Single pass over the reply: for each known START_TAG, nextText
                                // reads the element's text and leaves the parser on its END_TAG
                                // before next() moves on.
                                while (eventType != XmlPullParser.END_DOCUMENT) {
                                    switch (eventType) {
                                        case XmlPullParser.START_TAG:
                                            tag = parser.getName();
                                            if (tag.compareTo("status") == 0) {
                                                status = parser.nextText();
                                            } else if (tag.compareTo("uid") == 0) {
                                                // 닉네임 저장
                                                ProjectCommon.nickName = parser.nextText();
                                            } else if (tag.compareTo("liveexpiredt") == 0) {
                                                // 만료날짜저장
                                                String expiredt = parser.nextText();
                                                // An empty expiry becomes 0, which is below any
                                                // yyyyMMdd integer, so such a member is classed as
                                                // free.
                                                if (TextUtils.isEmpty(expiredt))
                                                    expiredt = "0";
                                                Log.i("dev", "만료날짜 : " + expiredt);
                                                ProjectCommon.setExpireDate(expiredt);
                                                SimpleDateFormat simpleDateForm = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
                                                String today = simpleDateForm.format(new Date());
                                                Log.i("dev", "현재 날짜 : " + today);
                                                // Both values are yyyyMMdd digits, so integer order
                                                // matches date order; an expiry equal to today still
                                                // counts as paid.
                                                if (Integer.parseInt(expiredt) >= Integer.parseInt(today)) {
                                                    // 유료회원
                                                    Log.i("dev", "유료회원");
                                                    ProjectCommon.setMemberType("P");
                                                } else {
                                                    // 무료회원
                                                    Log.i("dev", "무료회원");
                                                    ProjectCommon.setMemberType("F");
                                                }

                                            } else if (tag.compareTo("livemcd") == 0) {
                                                // 상품코드
                                                String product = parser.nextText();
                                                // The value is a run of five-character codes: a
                                                // ten-character value gives substrings at 0 and 5,
                                                // two products; a value of four characters or fewer
                                                // adds nothing.
                                                if (product.length() > 4) {
                                                    // 5자리 단위로 상품코드를 나눈다
                                                    for (int j = 0; j < product.length(); j += 5) {
                                                        ProjectCommon.addProduct(product.substring(j, j + 5));
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                    eventType = parser.next();
                                }

                                ProgressDialogManager.getInstance().dismiss();

                                // On success the username is kept and each credential is saved or
                                // cleared according to its box, then the screen closes.
                                if (TextUtils.equals(status, LOGIN_SUCCESS)) {

                                    ProjectCommon.username = id;

                                    ProjectCommon.putStringInfoWithTagInPref(LoginActivity.this,
                                            "saveid", binding.introLoginChkId.isChecked() ? id : null);
                                    ProjectCommon.putStringInfoWithTagInPref(LoginActivity.this,
                                            "savepw", binding.introLoginChkPw.isChecked() ? pw : null);

                                    ProjectCommon.setLogined(true);
                                    finish();
                                } else if (TextUtils.equals(status, INVALID_ID_PW)) {
                                    MessageDlg.makeConfirmDlg(LoginActivity.this, "로그인 실패", "아이디와 비밀번호를 확인해주세요.", null).show();
                                }
                            },
                            e -> {
                                // Network or parse failures close the progress dialog and are
                                // reported to Crashlytics; the user sees no message and can press
                                // login again.
                                ProgressDialogManager.getInstance().dismiss();
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }));
        }
    };

    @Override
    public void onBackPressed() {
        // Confirming exit posts APP_EXIT, the tag MainActivity's onEvent answers by finishing, and
        // then closes this screen too.
        MessageDlg.makeConfirmDlg(this, "확인", "종료 하시겠습니까?", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                TEvent.postEvent("APP_EXIT");
                finish();
            }
        }).show();
    }

    public void goSIHomePage() {
        // 홈페이지로 이동합니다.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://homepage.example/"));
        startActivity(intent);
    }

    @Override
    public void onPermissionGranted() {
        // Auto-login reuses the button's listener through performClick, so it follows the same
        // request and saving path as a manual tap.
        if (ProjectCommon.getBooleanInfoWithTagInPref(this, "autologin")) {
            binding.introLoginBtnLogin.performClick();
        }
    }

    @Override
    public void onPermissionDenied() {
        // 권한이 거부되면 앱을 종료한다
        TEvent.postEvent("APP_EXIT");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending login calls before the activity is torn down.
        disposable.dispose();
        super.onDestroy();
    }
}
