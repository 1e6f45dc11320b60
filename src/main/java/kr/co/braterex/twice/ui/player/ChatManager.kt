/*
 * Connects a player screen to one realtime chat room in a separately named Firebase app. It signs
 * in, writes this viewer's record and then watches that record and the room for kick,
 * duplicate-session, disconnect, schedule and stream changes while relaying chat messages. Results
 * are never returned; every outcome leaves through rxEventBus as a LiveServiceEvent. login() must
 * come first: its sign-in callback runs userLogin(), which writes viewersData, attaches the
 * listeners only after that write succeeds and then calls requestChatList(). The room and
 * private-message listeners share roomChatList and privateChatList, so each can post the merged
 * list, while every teardown path ends in removeFirebaseObserver() and signOut().
 */
package kr.co.braterex.twice.ui.player

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.braterex.twice.net.kiwoom.TwiceRetrofitServiceKiwoom
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.ui.player.chat.FontSizeRatio
import kr.co.braterex.twice.ui.player.chat.ViewersData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import kr.co.braterex.twice.vendor.TwiceOptions
import kr.co.braterex.twice.vendor.Vendor

/**
 * One instance serves one chatRoomKey. All paths are fixed at construction from that key and
 * Vendor.currentService(), so moving to another room needs a new instance.
 */
internal class ChatManager(
    context: Context,
    private val rxEventBus: RxEventBus,
    private val chatRoomKey: String,
    private val banWordList: List<String>
) {

    /**
     * Ends with a slash because userLogin() appends the uid by plain string concatenation, giving
     * viewers/<room>/<uid>.
     */
    private val userPath = "viewers/$chatRoomKey/"
    private val messagePath = "messages/$chatRoomKey"
    private val sendPath = "private_messages/$chatRoomKey"
    /**
     * In the first branch the path is shared by every room and holds the key of the room now
     * streaming, which scheduleListener compares with chatRoomKey. The other branches read this
     * room's own status, which is compared with START.
     */
    private val schedulePath = when (Vendor.currentService()) {
        Vendor.Service.KIWOOM -> "schedules/current_streaming/key"
        Vendor.Service.WOWNET -> "schedules/${chatRoomKey}/schedule_status"
        Vendor.Service.UNITED,
        Vendor.Service.GACHINET -> "schedules/${chatRoomKey}/scheduleStatus"
        else -> ""
    }
    /**
     * The status and URL paths differ between vendors only in key spelling, snake_case in the
     * first two branches and camelCase in the others.
     */
    private val mobileStreamingStatusPath = when (Vendor.currentService()) {
        Vendor.Service.KIWOOM -> "schedules/$chatRoomKey/streaming_status"
        Vendor.Service.WOWNET -> "schedules/$chatRoomKey/streaming_status"
        Vendor.Service.UNITED,
        Vendor.Service.GACHINET -> "schedules/$chatRoomKey/streamingStatus"
        else -> ""
    }
    private val mobileStreamingPath = when (Vendor.currentService()) {
        Vendor.Service.KIWOOM -> "schedules/$chatRoomKey/mobile_streaming_url"
        Vendor.Service.WOWNET -> "schedules/$chatRoomKey/mobile_streaming_url"
        Vendor.Service.UNITED,
        Vendor.Service.GACHINET -> "schedules/$chatRoomKey/mobileStreamingUrl"
        else -> ""
    }

    /**
     * The listeners are built once in init and kept as fields because removeEventListener needs
     * the same instance that was registered; a freshly created object would detach nothing.
     */
    private val twiceAuth: FirebaseAuth
    private val twiceChat: FirebaseDatabase
    private val disconnectListener: ValueEventListener
    private val kickListener: ValueEventListener
    private val duplicateDeviceListener: ValueEventListener
    private val scheduleListener: ValueEventListener
    private val chatListener: ValueEventListener
    private val privateChatListener: ValueEventListener
    private val streamingStatusListener: ValueEventListener
    private val streamingUrlListener: ValueEventListener

    /**
     * Assigned in userLogin() before any listener is attached. sendMessage(), sendEmoji() and
     * privateChatListener read it, so they depend on a finished userLogin(); reading a lateinit
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var viewersData: ViewersData
    /**
     * These nullable references also act as flags: non-null means a write or listener is live.
     * Each teardown detaches or removes first and then nulls the reference, so a second teardown
     * skips it.
     */
    private var dailyUsersPath: DatabaseReference? = null
    private var devicePath: DatabaseReference? = null
    private var loginPath: DatabaseReference? = null
    private var isKickedPathObserver: DatabaseReference? = null
    private var timestampPathObserver: DatabaseReference? = null
    private var schedulePathObserver: DatabaseReference? = null
    private var chatObserver: DatabaseReference? = null
    private var privateChatObserver: DatabaseReference? = null
    private var streamingStatusObserver: DatabaseReference? = null
    private var streamingUrlObserver: DatabaseReference? = null
    /**
     * Each list holds the latest decoded snapshot of its own source. Each listener replaces only
     * its own list and merges it with the other, so a post from either side carries both.
     */
    private var roomChatList = ArrayList<ChatAdapterData>()
    private var privateChatList = ArrayList<ChatAdapterData>()

    /**
     * Firebase.app throws IllegalStateException when no app with that name exists yet. The first
     * instance therefore initializes the app with the vendor's options, and later instances reuse
     * it together with its auth state.
     */
    init {
        val twiceApp: FirebaseApp = try {
            Firebase.app(TWICE_PLAYER)
        } catch (e: IllegalStateException) {
            val twicePlayerOptions = Vendor.getFirebaseOptions(context)
            Firebase.initialize(context, twicePlayerOptions, TWICE_PLAYER)
        }
        // Auth and database are bound to the named app rather than the default one, so signing in
        // or out here leaves any user of the default app untouched.
        twiceAuth = FirebaseAuth.getInstance(twiceApp)
        twiceChat = Firebase.database(twiceApp)

        // Watches the whole viewer record. A null value means nothing is stored at loginPath, so
        // any removal of the record, including the onDisconnect removal queued in userLogin(),
        // ends this session through disconnected().
        disconnectListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // getValue throws DatabaseException when the stored value cannot be converted
                    // to the requested type; that case is reported and does not count as a
                    // disconnect.
                    val data = dataSnapshot.getValue<HashMap<String, Any>>()
                    if (data == null) {
                        disconnected()
                    }
                } catch (e: DatabaseException) {
                    report(e, "Disconnect")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "Disconnect")
            }
        }
        // Only a stored true kicks. False, a missing value or a value of another type that fails
        // conversion leaves the session running.
        kickListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    if (dataSnapshot.getValue<Boolean>() == true) {
                        kick()
                    }
                } catch (e: DatabaseException) {
                    report(e, "kickListener")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "kickListener")
            }
        }
        // Another session that signs in with the same uid rewrites this record through userLogin()
        // with its own currentTimestamp(), so any mismatch means this session was replaced. For
        // example, this session wrote 1000 and the other wrote 2000: 2000 != 1000, so duplicated()
        // runs. A missing value becomes -1 and so also counts as a mismatch.
        duplicateDeviceListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    val timestampData = dataSnapshot.getValue<Long>() ?: -1L
                    if (timestampData != getViewersTimestamp(viewersData)) {
                        duplicated()
                    }
                } catch (e: DatabaseException) {
                    report(e, "duplicateDevice")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "duplicateDevice")
            }
        }
        // Fixed when the listener is built: the literal START for three vendors and the room key
        // for the rest, matching what schedulePath holds in each case.
        scheduleListener = object : ValueEventListener {
            private val currentSchedule: String = when (Vendor.currentService()) {
                Vendor.Service.WOWNET,
                Vendor.Service.UNITED,
                Vendor.Service.GACHINET -> "START"
                else -> chatRoomKey
            }

            // TextUtils.equals is false when exactly one side is null, so a missing schedule value
            // also logs out. For example, a status that moves from START to END logs out and posts
            // ChatRoomChange so the screen can switch rooms.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    val scheduleData = dataSnapshot.getValue<String>()
                    if (!TextUtils.equals(currentSchedule, scheduleData)) {
                        logout()
                        rxEventBus.post(LiveServiceEvent.ChatRoomChange)
                    }
                } catch (e: DatabaseException) {
                    report(e, "scheduleListener")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "scheduleListener")
            }
        }
        // Each callback delivers the whole window of the last CHAT_LIMIT messages, not just new
        // ones. Every child is decoded to the vendor's data class; a child that fails conversion
        // is reported and skipped while the rest still show.
        chatListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val chatList = ArrayList<ChatAdapterData>()
                for (snapshot in dataSnapshot.children) {
                    try {
                        val chatItem = when (Vendor.currentService()) {
                            Vendor.Service.WOWNET -> {
                                snapshot.getValue<FirebaseChatData.Wownet>()?.convertChatAdapterData(
                                    snapshot.key ?: ""
                                )
                            }
                            Vendor.Service.UNITED,
                            Vendor.Service.GACHINET -> {
                                snapshot.getValue<FirebaseChatData.United>()?.convertChatAdapterData(
                                    snapshot.key ?: ""
                                )
                            }
                            else -> snapshot.getValue<FirebaseChatData.Kiwoom>()?.convertChatAdapterData(
                                snapshot.key ?: ""
                            )
                        }
                        if (chatItem != null) {
                            chatList.add(chatItem)
                        }
                    } catch (e: DatabaseException) {
                        report(e, "chatListener")
                    }
                }
                // Posts the full current window, with this viewer's private messages, every time,
                // so receivers should replace, not append.
                roomChatList = chatList
                // Room messages come first and private ones after them. No sorting by timestamp
                // happens here.
                rxEventBus.post(LiveServiceEvent.ChatAllData(ArrayList(chatList + privateChatList)))
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "chatListener")
            }
        }
        // Reads every child under sendPath with no limit. It decodes each one in the single Kiwoom
        // format whatever the vendor and keeps only items whose username equals this viewer's
        // nickname from getViewersNickname().
        privateChatListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val privateChatList = ArrayList<ChatAdapterData>()
                for (snapshot in dataSnapshot.children) {
                    try {
                        val data = snapshot.getValue<FirebaseChatData.Kiwoom>()
                        if (data != null) {
                            val privateChatAdapterItem =
                                data.convertPrivateChatAdapterData(snapshot.key ?: "")
                            if (privateChatAdapterItem != null &&
                                privateChatAdapterItem.username == getViewersNickname(viewersData)
                            ) {
                                privateChatList.add(privateChatAdapterItem)
                            }
                        }
                    } catch (e: DatabaseException) {
                        report(e, "privateChatListener")
                    }
                }
                // Qualified because the local list of the same name shadows the field.
                this@ChatManager.privateChatList = privateChatList
                rxEventBus.post(LiveServiceEvent.ChatAllData(ArrayList(roomChatList + privateChatList)))
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "privateChatListener")
            }
        }
        // The comparison ignores case: a stored "start" becomes START and posts true. Any other
        // value, including a missing one, posts false.
        streamingStatusListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    when (snapshot.getValue<String>()?.uppercase(Locale.getDefault())) {
                        "START" -> {
                            rxEventBus.post(LiveServiceEvent.StreamingStatus(true))
                        }
                        else -> {
                            rxEventBus.post(LiveServiceEvent.StreamingStatus(false))
                        }
                    }
                } catch (e: DatabaseException) {
                    report(e, "streamingStatusListener")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "streamingStatusListener")
            }
        }
        // A blank or missing URL posts nothing, so receivers keep whatever URL they last received.
        streamingUrlListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    val url = snapshot.getValue<String>()
                    if (!url.isNullOrBlank()) {
                        rxEventBus.post(LiveServiceEvent.StreamingUrl(url))
                    }
                } catch (e: DatabaseException) {
                    report(e, "streamingUrlListener")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "streamingUrlListener")
            }
        }
    }

    /**
     * Signs out any current user first, then lets token.classifyForLogin() choose the route. Every
     * sign-in route ends in authSignInResult(user), which continues into userLogin() on success.
     * INVALIDATED and a failed refresh both post SessionExpired without trying to sign in.
     */
    @SuppressLint("CheckResult")
    fun login(token: Token, user: UserInfo, disposable: CompositeDisposable) {
        if (twiceAuth.currentUser != null) {
            twiceAuth.signOut()
        }
        when (token.classifyForLogin()) {
            Token.ClassifyToLogin.INVALIDATED -> {
                rxEventBus.post(LiveServiceEvent.SessionExpired)
            }
            Token.ClassifyToLogin.REFRESH -> {
                // Refreshes the token over the network, stores the result in token and then signs
                // in with the new chattingToken. The subscription is added to the caller's
                // disposable, so disposing it stops a refresh still in flight.
                TwiceRetrofitServiceKiwoom.Account.create()
                    .refresh(token.refreshToken)
                    .compose(twiceRxRetrofit())
                    .subscribe({ response ->
                        token.tokenRefresh(response)
                        twiceAuth.signInWithCustomToken(response.chattingToken)
                            .addOnCompleteListener(authSignInResult(user))
                    }, {
                        rxEventBus.post(LiveServiceEvent.SessionExpired)
                    }).addTo(disposable)
            }
            Token.ClassifyToLogin.LOGIN -> {
                twiceAuth.signInWithCustomToken(token.chattingToken)
                    .addOnCompleteListener(authSignInResult(user))
            }
            Token.ClassifyToLogin.ANONYMOUS -> {
                twiceAuth.signInAnonymously()
                    .addOnCompleteListener(authSignInResult(user))
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Does nothing unless a user is signed in. It deletes the device entry, the daily marker and
     * the viewer record, then detaches all listeners and signs out.
     */
    fun logout() {
        if (twiceAuth.currentUser != null) {
            devicePath?.run {
                removeValue()
                devicePath = null
            }
            dailyUsersPath?.run {
                removeValue()
                dailyUsersPath = null
            }
            loginPath?.run {
                // Detached before removeValue(); otherwise deleting the record would fire
                // disconnectListener with null and start disconnected(), which calls logout()
                // again.
                removeEventListener(disconnectListener)
                removeValue()
                loginPath = null
            }
            removeFirebaseObserver()
            twiceAuth.signOut()
        }
    }

    /**
     * logout() runs first so teardown is complete before receivers react to Kick.
     */
    private fun kick() {
        logout()
        rxEventBus.post(LiveServiceEvent.Kick)
    }

    /**
     * Reached from disconnectListener after the record is gone; logout() still runs to clear the
     * other stored records and listeners.
     */
    private fun disconnected() {
        logout()
        rxEventBus.post(LiveServiceEvent.Disconnect)
    }

    private fun duplicated() {
        // Unlike logout(), neither the viewer entry nor the daily marker is removed: the other
        // session now owns them, so only the listener and their pending removals are dropped.
        loginPath?.run {
            removeEventListener(disconnectListener)
            // Without this cancel, the removal queued in userLogin() would run when this client's
            // connection drops and delete the record the other session has rewritten.
            onDisconnect().cancel()
            loginPath = null
        }
        dailyUsersPath?.run {
            onDisconnect().cancel()
            dailyUsersPath = null
        }
        // Removed here because each session pushes its own device child, so this one belongs only
        // to this session.
        devicePath?.run {
            removeValue()
            devicePath = null
        }
        removeFirebaseObserver()
        twiceAuth.signOut()
        rxEventBus.post(LiveServiceEvent.DuplicateDevice)
    }

    /**
     * Re-attaches the chat listeners, detaching any earlier registration first.
     */
    internal fun rebindService() {
        // Detaching before requestChatList() attaches again keeps a single registration per
        // listener; otherwise each snapshot could arrive twice.
        chatObserver?.removeEventListener(chatListener)
        privateChatObserver?.removeEventListener(privateChatListener)
        requestChatList()
    }

    /**
     * Detaches every listener registered in userLogin() and requestChatList() and nulls each
     * reference, so a second call does nothing. disconnectListener on loginPath is not handled
     * here; logout() and duplicated() detach it themselves.
     */
    private fun removeFirebaseObserver() {
        isKickedPathObserver?.run {
            removeEventListener(kickListener)
            isKickedPathObserver = null
        }
        timestampPathObserver?.run {
            removeEventListener(duplicateDeviceListener)
            timestampPathObserver = null
        }
        schedulePathObserver?.run {
            removeEventListener(scheduleListener)
            schedulePathObserver = null
        }
        chatObserver?.run {
            removeEventListener(chatListener)
            chatObserver = null
        }
        privateChatObserver?.run {
            removeEventListener(privateChatListener)
            privateChatObserver = null
        }
        streamingStatusObserver?.run {
            removeEventListener(streamingStatusListener)
            streamingStatusObserver = null
        }
        streamingUrlObserver?.run {
            removeEventListener(streamingUrlListener)
            streamingUrlObserver = null
        }
    }

    /**
     * A successful task without a uid posts a uid-failure event chosen by isLoginUser(), which
     * checks the auth user's anonymity. A failed task instead chooses its event by user.role, so
     * the two branches use different tests for an anonymous viewer.
     */
    private fun authSignInResult(user: UserInfo): OnCompleteListener<AuthResult> {
        return OnCompleteListener {
            if (it.isSuccessful) {
                val authUid = it?.result?.user?.uid
                if (authUid.isNullOrBlank()) {
                    if (isLoginUser()) {
                        rxEventBus.post(
                            LiveServiceEvent.ChatLoginJwtUidFail(
                                IllegalArgumentException(
                                    FAIL_AUTH_UID_EMPTY
                                )
                            )
                        )
                    } else {
                        rxEventBus.post(
                            LiveServiceEvent.ChatLoginAnonymousUidFail(
                                IllegalArgumentException(
                                    FAIL_AUTH_UID_EMPTY
                                )
                            )
                        )
                    }
                } else {
                    userLogin(user, authUid)
                }
            } else {
                if (user.role != ROLE_ANONYMOUS) {
                    rxEventBus.post(LiveServiceEvent.ChatLoginJwtFail(it?.exception))
                } else {
                    rxEventBus.post(LiveServiceEvent.ChatLoginAnonymousFail(it?.exception))
                }
            }
        }
    }

    /**
     * Builds the record stored at viewers/<room>/<uid>. Anonymous viewers are identified by the
     * auth uid, and signed-in viewers by their account id. Each call stamps a new
     * currentTimestamp(), which becomes the value duplicateDeviceListener later compares against.
     */
    fun getViewersData(userInfo: UserInfo, uid: String): ViewersData {
        return when (Vendor.currentService()) {
            Vendor.Service.KIWOOM -> {
                if (userInfo.role == ROLE_ANONYMOUS) {
                    // Here the auth uid fills both the id and the uid fields, since an anonymous
                    // viewer has no account id.
                    ViewersData.Kiwoom(
                        uid,
                        userInfo.nickName,
                        userInfo.role,
                        currentTimestamp(),
                        uid,
                        userInfo.userName
                    )
                } else {
                    ViewersData.Kiwoom(
                        userInfo.id.toString(),
                        userInfo.nickName,
                        userInfo.role,
                        currentTimestamp(),
                        uid,
                        userInfo.userName
                    )
                }
            }
            Vendor.Service.WOWNET -> {
                if (userInfo.role == ROLE_ANONYMOUS) {
                    ViewersData.WownetAnonymous(
                        Is_blocked_chat = userInfo.isBlockedChat,
                        nickname = userInfo.nickName,
                        role = userInfo.role,
                        timestamp = currentTimestamp(),
                        user_id = uid,
                        username = userInfo.userName
                    )
                } else {
                    ViewersData.Wownet(
                        Is_blocked_chat = userInfo.isBlockedChat,
                        nickname = userInfo.nickName,
                        role = userInfo.role,
                        timestamp = currentTimestamp(),
                        user_id = userInfo.id,
                        username = userInfo.userName
                    )
                }
            }
            Vendor.Service.UNITED,
            Vendor.Service.GACHINET -> {
                if (userInfo.role == ROLE_ANONYMOUS) {
                    ViewersData.UnitedAnonymous(
                        IsBlockedChat = userInfo.isBlockedChat,
                        nickname = userInfo.nickName,
                        role = userInfo.role,
                        partnerId = userInfo.partnerId,
                        timestamp = currentTimestamp(),
                        userId = uid,
                        username = userInfo.userName
                    )
                } else {
                    ViewersData.United(
                        IsBlockedChat = userInfo.isBlockedChat,
                        nickname = userInfo.nickName,
                        role = userInfo.role,
                        partnerId = userInfo.partnerId,
                        timestamp = currentTimestamp(),
                        userId = userInfo.id,
                        username = userInfo.userName
                    )
                }
            }
            else -> throw Exception("")
        }
    }

    private fun userLogin(userInfo: UserInfo, uid: String) {
        // Stored before the write so the listeners and send methods read the same timestamp and
        // nickname that go to the server.
        viewersData = getViewersData(userInfo, uid)
        val path = twiceChat.reference.child(userPath + uid)
        path.setValue(viewersData)
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                // A rejected write is reported as a failed chat login and attaches nothing.
                override fun onComplete(it: Task<Void>) {
                    if (!it.isSuccessful) {
                        if (isLoginUser()) {
                            rxEventBus.post(LiveServiceEvent.ChatLoginJwtFail(it.exception))
                        } else {
                            rxEventBus.post(LiveServiceEvent.ChatLoginAnonymousFail(it.exception))
                        }
                        return
                    }
                    if (Vendor.currentService() == Vendor.Service.KIWOOM) {
                        // push() creates a unique child under devices, so each session gets its
                        // own entry; only the first vendor branch writes one.
                        devicePath = path.child(DEVICE).push()
                        devicePath?.setValue(DEVICE_DATA)
                    }
                    isKickedPathObserver = path.child("isKicked")
                    timestampPathObserver = path.child("timestamp")
                    loginPath = path
                    // The removal is registered with the server, so the viewer record is deleted
                    // even if the app dies without calling logout().
                    loginPath?.onDisconnect()?.removeValue()
                    if (Vendor.currentService() == Vendor.Service.UNITED ||
                        Vendor.currentService() == Vendor.Service.GACHINET
                    ) {
                        // The marker key combines the date with room@uid, and anonymous uids get a
                        // user- prefix. For example, room r1 with anonymous uid abc gives
                        // daily_users/<yyyy-MM-dd>/r1@user-abc.
                        val dailyUser = Date()
                        val dailyUserFormat = SimpleDateFormat("yyyy-MM-dd").format(dailyUser)
                        val dailyUserUid = if (twiceAuth.currentUser?.isAnonymous == true) {
                            "user-$uid"
                        } else {
                            uid
                        }
                        dailyUsersPath = twiceChat.reference.child("daily_users")
                            .child(dailyUserFormat)
                            .child("$chatRoomKey@$dailyUserUid")
                        // The removal is queued before the write, so the marker never exists
                        // without a pending removal.
                        dailyUsersPath?.onDisconnect()?.removeValue()
                        dailyUsersPath?.setValue(true)
                    }
                    // Attached only after the record exists. Attached earlier, disconnectListener
                    // could see null and log out at once, and duplicateDeviceListener could see a
                    // timestamp other than the one in viewersData.
                    loginPath?.addValueEventListener(disconnectListener)
                    isKickedPathObserver?.addValueEventListener(kickListener)
                    timestampPathObserver?.addValueEventListener(duplicateDeviceListener)
                    schedulePathObserver = twiceChat.reference.child(schedulePath)
                    schedulePathObserver?.addValueEventListener(scheduleListener)
                    streamingStatusObserver = twiceChat.reference.child(mobileStreamingStatusPath)
                    streamingStatusObserver?.addValueEventListener(streamingStatusListener)
                    streamingUrlObserver = twiceChat.reference.child(mobileStreamingPath)
                    streamingUrlObserver?.addValueEventListener(streamingUrlListener)
                    // ChatLogin is posted before requestChatList(), so receivers learn of the
                    // login before the first ChatAllData arrives from the asynchronous listeners.
                    rxEventBus.post(LiveServiceEvent.ChatLogin)
                    requestChatList()
                }
            })
    }

    /**
     * chatObserver keeps the plain reference while the listener is registered on the limitToLast
     * query, which orders by key and keeps the last CHAT_LIMIT children. When private chat is
     * disabled, privateChatList keeps its last value, which is empty on a fresh instance.
     */
    private fun requestChatList() {
        chatObserver = twiceChat.reference.child(messagePath)
        chatObserver?.limitToLast(CHAT_LIMIT)?.addValueEventListener(chatListener)
        if (TwiceOptions.Firebase.isUsePrivateChat()) {
            privateChatObserver = twiceChat.reference.child(sendPath)
            privateChatObserver?.addValueEventListener(privateChatListener)
        }
    }

    /**
     * Refuses anonymous senders unless anonymous chat is allowed. The emoji tag goes into the
     * emoji field with an empty body in the first branch, into body in the second and into text
     * otherwise. The message is pushed under messagePath, where chatListener will deliver it with
     * the next snapshot.
     */
    fun sendEmoji(emoji: EmojiAdapterData) {
        if (!TwiceOptions.Firebase.allowAnonymousUserChat() && !isLoginUser()) {
            rxEventBus.post(LiveServiceEvent.SendChatNeedLogin)
            return
        }

        val chatData = when (Vendor.currentService()) {
            Vendor.Service.WOWNET -> {
                FirebaseChatData.Wownet(
                    body = "",
                    emoji = emoji.tag,
                    nickname = getViewersNickname(viewersData),
                    role = getViewersRole(viewersData),
                    timestamp = currentTimestamp(),
                    user_key = getViewersUid(viewersData)
                )
            }
            Vendor.Service.UNITED,
            Vendor.Service.GACHINET -> {
                FirebaseChatData.UnitedWrite(
                    body = emoji.tag,
                    nickname = getViewersNickname(viewersData),
                    role = getViewersRole(viewersData),
                    timestamp = currentTimestamp(),
                    userKey = twiceAuth.currentUser?.uid.toString()
                )
            }
            else -> {
                FirebaseChatData.Kiwoom(
                    text = emoji.tag,
                    timestamp = currentTimestamp(),
                    nickname = getViewersNickname(viewersData)
                )
            }
        }
        twiceChat.reference
            .child(messagePath)
            .push()
            .setValue(chatData)
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(it: Task<Void>) {
                    if (it.isSuccessful) {
                        // Only this vendor gets a locally built SendChatSuccess item; for the
                        // others a successful write posts nothing, and the message appears through
                        // chatListener.
                        if (Vendor.currentService() == Vendor.Service.KIWOOM) {
                            val itemData = ChatAdapterData(
                                "",
                                text(chatData),
                                "",
                                timestamp(chatData),
                                nickname(chatData),
                                color(chatData),
                                "",
                                FontSizeRatio.init()
                            )
                            rxEventBus.post(LiveServiceEvent.SendChatSuccess(itemData))
                        }
                    } else {
                        rxEventBus.post(LiveServiceEvent.SendChatFail(it.exception))
                    }
                }
            })
    }

    /**
     * The ban check is a case-sensitive substring test. With banWordList ["abc"], "xabcx" is
     * blocked but "ABC" passes. In the first branch user_key is username-uid, whereas sendEmoji()
     * sends the uid alone.
     */
    fun sendMessage(message: String) {
        if (!TwiceOptions.Firebase.allowAnonymousUserChat() && !isLoginUser()) {
            rxEventBus.post(LiveServiceEvent.SendChatNeedLogin)
            return
        }
        // A message that contains any banned word is blocked.
        if (banWordList.any { it in message }) {
            rxEventBus.post(LiveServiceEvent.SendChatBanWord)
            return
        }

        val chatData = when (Vendor.currentService()) {
            Vendor.Service.WOWNET -> {
                FirebaseChatData.Wownet(
                    body = message,
                    nickname = getViewersNickname(viewersData),
                    role = getViewersRole(viewersData),
                    timestamp = currentTimestamp(),
                    user_key = "${getViewersUsername(viewersData)}-${getViewersUid(viewersData)}"
                )
            }
            Vendor.Service.UNITED,
            Vendor.Service.GACHINET -> {
                // userKey comes from the current auth user, not from viewersData.
                FirebaseChatData.UnitedWrite(
                    body = message,
                    nickname = getViewersNickname(viewersData),
                    role = getViewersRole(viewersData),
                    timestamp = currentTimestamp(),
                    userKey = twiceAuth.currentUser?.uid.toString()
                )
            }
            else -> {
                FirebaseChatData.Kiwoom(
                    text = message,
                    timestamp = currentTimestamp(),
                    nickname = getViewersNickname(viewersData)
                )
            }
        }
        twiceChat.reference
            .child(messagePath)
            .push()
            .setValue(chatData)
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(it: Task<Void>) {
                    if (it.isSuccessful) {
                        if (Vendor.currentService() == Vendor.Service.KIWOOM) {
                            val itemData = ChatAdapterData(
                                "",
                                text(chatData),
                                "",
                                timestamp(chatData),
                                nickname(chatData),
                                color(chatData),
                                "",
                                FontSizeRatio.init()
                            )
                            rxEventBus.post(LiveServiceEvent.SendChatSuccess(itemData))
                        }
                    } else {
                        rxEventBus.post(LiveServiceEvent.SendChatFail(it.exception))
                    }
                }
            })
    }

    private fun isLoginUser(): Boolean {
        // No current user, as before sign-in finishes, counts as not logged in.
        return twiceAuth.currentUser?.isAnonymous == false
    }

    /**
     * These when expressions have no else branch, which compiles only because ViewersData is a
     * sealed type with exactly these five subtypes. Adding a subtype breaks compilation here until
     * each helper handles it.
     */
    private fun getViewersTimestamp(viewers: ViewersData): Long {
        return when (viewers) {
            is ViewersData.Kiwoom -> viewers.timestamp
            is ViewersData.Wownet -> viewers.timestamp
            is ViewersData.WownetAnonymous -> viewers.timestamp
            is ViewersData.United -> viewers.timestamp
            is ViewersData.UnitedAnonymous -> viewers.timestamp
        }
    }

    private fun getViewersRole(viewers: ViewersData): String {
        return when (viewers) {
            is ViewersData.Kiwoom -> viewers.role
            is ViewersData.Wownet -> viewers.role
            is ViewersData.WownetAnonymous -> viewers.role
            is ViewersData.United -> viewers.role
            is ViewersData.UnitedAnonymous -> viewers.role
        }
    }

    /**
     * Signed-in variants store a numeric account id, converted to text here. The anonymous
     * variants already hold the auth uid as text, and the first variant stores the uid directly.
     */
    private fun getViewersUid(viewers: ViewersData): String {
        return when (viewers) {
            is ViewersData.Kiwoom -> viewers.uid
            is ViewersData.Wownet -> viewers.user_id.toString()
            is ViewersData.WownetAnonymous -> viewers.user_id
            is ViewersData.United -> viewers.userId.toString()
            is ViewersData.UnitedAnonymous -> viewers.userId
        }
    }

    private fun getViewersUsername(viewers: ViewersData): String {
        return when (viewers) {
            is ViewersData.Kiwoom -> viewers.username
            is ViewersData.Wownet -> viewers.username
            is ViewersData.WownetAnonymous -> viewers.username
            is ViewersData.United -> viewers.username
            is ViewersData.UnitedAnonymous -> viewers.username
        }
    }

    private fun getViewersNickname(viewers: ViewersData): String {
        return when (viewers) {
            is ViewersData.Kiwoom -> viewers.nickname
            is ViewersData.Wownet -> viewers.nickname
            is ViewersData.WownetAnonymous -> viewers.nickname
            is ViewersData.United -> viewers.nickname
            is ViewersData.UnitedAnonymous -> viewers.nickname
        }
    }

    /**
     * Like the viewer helpers, these rely on FirebaseChatData being sealed with these four
     * subtypes. They let the send callbacks read any payload in a uniform way.
     */
    private fun text(chatData: FirebaseChatData): String {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.text
            is FirebaseChatData.Wownet -> chatData.body
            is FirebaseChatData.United -> chatData.body
            is FirebaseChatData.UnitedWrite -> chatData.body
        }
    }

    private fun timestamp(chatData: FirebaseChatData): Long {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.timestamp
            is FirebaseChatData.Wownet -> chatData.timestamp
            is FirebaseChatData.United -> chatData.timestamp
            is FirebaseChatData.UnitedWrite -> chatData.timestamp
        }
    }

    private fun nickname(chatData: FirebaseChatData): String {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.nickname
            is FirebaseChatData.Wownet -> chatData.nickname
            is FirebaseChatData.United -> chatData.nickname
            is FirebaseChatData.UnitedWrite -> chatData.nickname
        }
    }

    /**
     * Only the Kiwoom format carries a color; the other formats yield a blank string.
     */
    private fun color(chatData: FirebaseChatData): String {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.color
            is FirebaseChatData.Wownet,
            is FirebaseChatData.United,
            is FirebaseChatData.UnitedWrite -> ""
        }
    }

    private fun report(error: DatabaseError, listenerName: String) {
    }

    private fun report(exception: Exception, location: String) {
    }

    internal companion object {
        /**
         * Computed once per process from the device's manufacturer and SDK level and written into
         * each pushed device entry.
         */
        internal val DEVICE_DATA =
            "Android, ${android.os.Build.MANUFACTURER}, ${android.os.Build.VERSION.SDK_INT}"

        /**
         * The name of the FirebaseApp created in init, shared by every instance in the process.
         */
        const val TWICE_PLAYER = "TwicePlayer"
        private const val DEVICE = "devices"
        /**
         * Size of the message window that chatListener receives on every callback.
         */
        private const val CHAT_LIMIT = 30

        private const val ROLE_ANONYMOUS = "ANONYMOUS"
        private const val ROLE_USER = "USER"
        private const val FAIL_AUTH_UID_EMPTY = "Firebase uid is null"
    }
}
