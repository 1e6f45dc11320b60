/*
 * Connects a video player's chat to a named Firebase app, signing in with a custom chat token
 * (refreshed first when needed) or anonymously. After a successful sign-in it reads the room's
 * schedule timestamp once, then reads the room's messages once, ordered by timestamp. Results and
 * failures leave only as events posted on the RxEventBus. Control runs login, then
 * authSignInResult, then scheduleListener, then requestChatList, then chatListener. The two
 * reference fields keep the queried paths so logout can detach the listeners before signing out.
 */
package kr.co.braterex.twice.ui.player

import android.content.Context

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kr.co.braterex.twice.net.kiwoom.TwiceRetrofitServiceKiwoom
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodServiceEvent
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import kr.co.braterex.twice.vendor.Vendor

class VodChatManager(context: Context, private val rxEventBus: RxEventBus, private val chatRoomKey: String) {

    companion object {
        const val TWICE_PLAYER = "TwicePlayer"
        private const val FAIL_AUTH_UID_EMPTY = "Firebase uid is null"
    }

    /**
     * Each room's messages live under its key, e.g. chatRoomKey "abc" gives "messages/abc".
     */
    private val messagePath = "messages/$chatRoomKey"
    /**
     * The three listed services share one schedule path; any other service falls to the else
     * branch.
     */
    private val schedulePath = when (Vendor.currentService()) {
        Vendor.Service.WOWNET -> "schedules/$chatRoomKey/timestamp"
        Vendor.Service.UNITED -> "schedules/$chatRoomKey/timestamp"
        Vendor.Service.GACHINET -> "schedules/$chatRoomKey/timestamp"
        else -> {
            ""
        }
    }
    private val twiceAuth: FirebaseAuth
    private val twiceChat: FirebaseDatabase
    /**
     * Set only after a sign-in that yields a non-blank uid, and reset to null by
     * removeFirebaseObserver.
     */
    private var schedulePathObserver//=채팅 가져오는 시간 데이터 기간
            : DatabaseReference? = null
    private var chatObserver//=채팅. 메세지, 타임스템프 데이터 기간
            : DatabaseReference? = null

    init {
        // Firebase.app throws IllegalStateException when no app with this name exists yet, so the
        // first instance creates it and later instances reuse it.
        val app: FirebaseApp = try {
            Firebase.app(TWICE_PLAYER)
        } catch (ise: IllegalStateException) {
            Firebase.initialize(context, Vendor.getFirebaseOptions(context), TWICE_PLAYER)
        }
        twiceAuth = FirebaseAuth.getInstance(app)
        twiceChat = Firebase.database(app)
    }

    /**
     * Any current user is signed out first, so each call starts a fresh session whose outcome is
     * reported by authSignInResult.
     */
    fun login(token: Token, disposable: CompositeDisposable) {
        if (twiceAuth.currentUser != null) {
            twiceAuth.signOut()
        }

        val classify = token.classifyForLogin()

        when (classify) {
            Token.ClassifyToLogin.LOGIN -> {
                twiceAuth.signInWithCustomToken(token.chattingToken).addOnCompleteListener(authSignInResult(true))
            }
            Token.ClassifyToLogin.REFRESH -> {
                // On a successful refresh the new values are stored in the token before signing in
                // with its chatting token; any error in the chain posts SessionExpired. The
                // subscription joins the caller's disposable, so the caller can cancel it.
                TwiceRetrofitServiceKiwoom.Account.create().refresh(token.refreshToken)
                    .compose(twiceRxRetrofit())
                    .subscribe({
                        token.tokenRefresh(it)
                        twiceAuth.signInWithCustomToken(it.chattingToken).addOnCompleteListener(authSignInResult(true))
                    },
                        {

                            rxEventBus.post(VodServiceEvent.SessionExpired)
                        }).addTo(disposable)
            }
            Token.ClassifyToLogin.INVALIDATED -> {
                rxEventBus.post(VodServiceEvent.SessionExpired)
            }
            Token.ClassifyToLogin.ANONYMOUS -> {
                twiceAuth.signInAnonymously().addOnCompleteListener(authSignInResult(false))

            }
            else -> {
            }
        }
    }

    /**
     * Listeners are detached while the user is still signed in; without a current user nothing
     * happens.
     */
    fun logout() {
        if (twiceAuth.currentUser != null) {
            removeFirebaseObserver()
            twiceAuth.signOut()
        }
    }

    private fun removeFirebaseObserver() {
        // removeEventListener needs the same listener instance that was added, which is why both
        // listeners are held in fields.
        schedulePathObserver?.let {
            //채팅 시간과 관련된 리스너 삭제
            it.removeEventListener(scheduleListener)
            schedulePathObserver = null
        }

        chatObserver?.let {
            //모든 채팅정보와 관련된 리스너 삭제
            it.removeEventListener(chatListener)
            chatObserver = null
        }
    }

    private val scheduleListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error, "scheduleListener")
        }

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            try {
                // A missing value becomes -1L, and ChatTimestamp is posted before the message read
                // starts, so subscribers get the timestamp before ChatAllData. A value that cannot
                // convert to Long throws DatabaseException, and then no message read is made.
                val startTime = dataSnapshot.getValue<Long>() ?: -1L
                rxEventBus.post(VodServiceEvent.ChatTimestamp(startTime))
                requestChatList()
            }
            catch (dbe: DatabaseException) {
                report(dbe, "scheduleListener")
            }
        }
    }

    private val chatListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error, "chatListener")
        }

        // 클라이언트 스스로 초기화,보상 하지 않고 주어진 데이터 그대로 사용한다
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // Every child is converted with the type chosen by the current service; a child whose
            // value is null or fails conversion is left out instead of failing the whole list.
            val l = arrayListOf<ChatAdapterData>()
            //트리에 요소 하나씩 가져온다.

            dataSnapshot.children.forEach {
                try {
                    when (Vendor.currentService()) {
                        Vendor.Service.WOWNET -> {
                            //와우넷 채팅리스트
                            val wownet = it.getValue<FirebaseChatData.Wownet>()
                            wownet?.convertChatAdapterData(it.key ?: "")
                        }
                        Vendor.Service.UNITED, Vendor.Service.GACHINET -> {
                            val united = it.getValue<FirebaseChatData.United>()
                            united?.convertChatAdapterData(it.key ?: "")
                        }
                        else -> {
                            val kiwoom = it.getValue<FirebaseChatData.Kiwoom>()
                            kiwoom?.convertChatAdapterData(it.key ?: "")
                        }
                    }
                }
                catch (dbe: DatabaseException) {
                    report(dbe, "chatListener")
                    // Yielding null here makes the following let skip this child.
                    null
                }
                    ?.let { chatAdapterData -> l.add(chatAdapterData) }
            }
            //list 채팅 초기화
            rxEventBus.post(VodServiceEvent.ChatAllData(l))
        }
    }

    /**
     * Returns the listener for either sign-in kind. On failure isTokenLogin picks the event; on
     * success with a blank uid the current user's anonymity picks it.
     */
    private fun authSignInResult(isTokenLogin: Boolean): OnCompleteListener<AuthResult> {
        return OnCompleteListener { task ->
            if (task.isSuccessful) {
                val uid = task.result?.user?.uid
                if (uid.isNullOrBlank()) {
                    if (isLoginUser()) {
                        rxEventBus.post(VodServiceEvent.ChatLoginJwtUidFail(IllegalArgumentException(FAIL_AUTH_UID_EMPTY)))
                    }
                    else {
                        rxEventBus.post(VodServiceEvent.ChatLoginAnonymousUidFail(IllegalArgumentException(FAIL_AUTH_UID_EMPTY)))
                    }
                }
                else {
                    // Only a usable uid leads on to reading chat data.
                    schedulePathObserver = twiceChat.reference.child(schedulePath)
                    schedulePathObserver?.addListenerForSingleValueEvent(scheduleListener)
                }
            }
            else {
                // A failed sign-in leaves no user, so the kind of login decides the event.
                if (isTokenLogin) {
                    rxEventBus.post(VodServiceEvent.ChatLoginJwtFail(task.exception))
                }
                else {
                    rxEventBus.post(VodServiceEvent.ChatLoginAnonymousFail(task.exception))
                }
            }
        }
    }

    private fun isLoginUser(): Boolean {
        // Any user that is not anonymous, including no current user at all, counts as a login
        // user.
        return twiceAuth.currentUser?.isAnonymous !=true
    }

    private fun requestChatList() {
        chatObserver = twiceChat.reference.child(messagePath).also {
            // Ordering by the timestamp child makes the snapshot's children iterate oldest first
            // by that field, so the posted list keeps that order.
            it.orderByChild("timestamp")?.addListenerForSingleValueEvent(chatListener)
        }
    }

    private fun report(e: Exception, location: String) {
    }

    private fun report(error: DatabaseError, listenerName: String) {
    }
}
