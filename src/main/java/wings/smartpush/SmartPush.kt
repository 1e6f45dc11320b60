/*
 * Keeps a push-messaging device registration in step with the Firebase instance token, and wraps
 * the server calls for channel subscriptions and per-device metadata. The device identifier and
 * token are stored in WingsPreference. initiate reads them to decide whether to register, update
 * or do nothing, and registerDevice stores the identifier the server returns, which every later
 * call reads and sends. Each network method checks its inputs, sends one request through
 * WingsRetrofitService, and reports the outcome through a listener. Each returns a
 * CompositeDisposable whose disposal cancels the pending request.
 */
package wings.smartpush

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kr.co.braterex.wings.R

import org.json.JSONObject

import wings.preference.WingsPreference
import wings.retrofit.WingsRetrofitService

/**
 * 스마트 푸시 기기 등록, 채널 구독, 메타데이터를 관리하는 객체
 */
object SmartPush {
    /**
     *  스마트 푸시 상태 구분
     *  - SIGN_IN: 로그인한 단말
     *  - SIGN_OUT: 로그아웃한 단말
     *  - SANDBOX: 테스트 단말
     */
    enum class SmartPushState(val state: String) {
        /**
         * Each constant carries the string code it stands for; setState performs the reverse
         * mapping.
         */
        FAIL("-1"),
        NONE("0"),
        SIGN_IN("1"),
        SIGN_OUT("2"),
        SANDBOX("3");

        companion object {
            /**
             * Maps a code back to its constant by exact string match. Any code outside "0" to "3",
             * such as "-1", "4" or an empty string, yields FAIL, so FAIL is also the result for
             * unrecognised input.
             */
            fun setState(state: String): SmartPushState {
                return when (state) {
                    "0" -> NONE
                    "1" -> SIGN_IN
                    "2" -> SIGN_OUT
                    "3" -> SANDBOX
                    else -> FAIL
                }
            }
        }
    }

    /**
     * Sent as the fourth registration parameter; it holds the code of SIGN_IN, so its value is
     * "1".
     */
    private val IS_SANDBOX: String = SmartPushState.SIGN_IN.state
    /**
     * Server result code that every result check compares against; any other value, including
     * null, counts as failure.
     */
    private const val SMARTPUSH_SUCCESS = "SUCC"

    /**
     * 기기 식별자 저장
     * @param context Context
     * @param identifier 기기 식별자
     */
    internal fun saveDeviceIdentifier(context: Context, identifier: String) {
        // Each call builds a new WingsPreference from the context, so reads and writes go to its
        // stored values rather than to a field kept in this object.
        WingsPreference(context).deviceIdentifier = identifier
    }

    /**
     * 기기 토큰 저장
     * @param context Context
     * @param token 기기 토큰
     */
    internal fun saveDeviceToken(context: Context, token: String) {
        WingsPreference(context).token = token
    }

    /**
     * 기기 식별자 존재 여부 확인
     * @param context Context
     * @return 기기 식별자 존재 여부. 식별자가 없는 경우 기기 등록이 필요함
     */
    fun hasDeviceIdentifier(context: Context): Boolean {
        // isBlank treats empty and whitespace-only identifiers as missing, the same test that
        // initiate and every network method use to decide that the device is not registered.
        return !WingsPreference(context).deviceIdentifier.isBlank()
    }

    /**
     * 기기 식별자 조회
     * @param context Context
     * @return 기기 식별자
     */
    fun loadDeviceIdentifier(context: Context): String {
        // Returns the stored value even when blank; callers check isBlank before using it.
        return WingsPreference(context).deviceIdentifier
    }

    /**
     * 기기 토큰 조회
     * @param context Context
     * @return 기기 토큰
     */
    fun loadDeviceToken(context: Context): String {
        // Read only by initiate, to decide whether the current Firebase token must be sent to the
        // server.
        return WingsPreference(context).token
    }

    /**
     * 푸시 초기화 요청
     * @param appContext 애플리케이션 Context
     * @param platform 플랫폼
     */
    fun initiate(appContext: Context, platform: String, listener: (success: Boolean) -> Unit) : Disposable {
        // Read before the asynchronous token fetch, so the choice between registering and updating
        // uses the identifier as it was when initiate was called.
        val storedDeviceIdentifier = loadDeviceIdentifier(appContext)

        // The returned container starts empty; the register or update request is added only when
        // the Firebase task completes. If the container was disposed before then, RxJava disposes
        // the added request at once, but a failed token fetch still reports false.
        return CompositeDisposable().apply {
            // Fetches the current instance token asynchronously; the completion listener chooses
            // between register, update and no request.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch reports false and sends nothing to the server.
                    listener(false)
                    return@addOnCompleteListener
                }

                // If the task result or its token is null, none of the branches below run and the
                // listener is not called.
                task.result?.token?.let { token ->
                    if (storedDeviceIdentifier.isBlank()) {
                        // No stored identifier means the device was never registered or was
                        // unregistered. registerDevice saves the returned identifier itself, and
                        // the token is saved here only after success, so a failed registration
                        // leaves both unset and the next initiate tries again.
                        this.add(registerDevice(appContext, platform, token) { success ->
                            if (success) saveDeviceToken(appContext, token)
                            listener(success)
                        })
                    }
                    else {
                        val storedToken = loadDeviceToken(appContext)

                        // Example: a stored token "A" with a fresh token "B" sends an update,
                        // while a stored "B" with a fresh "B" reports true and sends nothing.
                        when {
                            // An identifier without a stored token is handled like a changed
                            // token: the server record is updated and the token is saved on
                            // success.
                            storedToken.isBlank() -> {
                                this.add(updateDevice(appContext, token) { success ->
                                    if (success) saveDeviceToken(appContext, token)
                                    listener(success)
                                })
                            }
                            // The token is saved only on success, so the stored value always
                            // matches what the server last accepted, and a failed update is
                            // retried on the next initiate.
                            token != storedToken -> {
                                this.add(updateDevice(appContext, token) { success ->
                                    if (success) saveDeviceToken(appContext, token)
                                    listener(success)
                                })
                            }
                            else -> {
                                // The token is unchanged, so no request is made and the listener
                                // runs directly in the Firebase completion callback.
                                listener(true)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkGooglePlayService(context: Context) : String {
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)
        return "테스트 중 입니다."
    }

    /**
     * 기기 등록
     * @param context Context
     * @param platform 플랫폼
     * @param token 기기 토큰
     * @param listener 성공 여부
     */
    internal fun registerDevice(context: Context, platform: String, token: String, listener: (success: Boolean) -> Unit) : Disposable {
        // As in every network method here, a failed input check calls the listener synchronously
        // on the caller's thread and returns an empty container, so no request is made and
        // disposing the container does nothing.
        return CompositeDisposable().apply {
            if (token.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Device registration error::Token is null or blank")

                listener(false)
                return this
            }

            val packageName = context.packageName
            // The parameters are positional: package name, platform, token, then the IS_SANDBOX
            // code. The request depends on this order.
            val params = mutableListOf<String?>(packageName, platform, token, IS_SANDBOX)

            // The request runs on a new thread and its callbacks arrive on the Android main
            // thread, so the listener can update the UI; every request below uses the same
            // scheduling.
            this.add(WingsRetrofitService.create().registerDevice(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ records ->
                    if (records.result != SMARTPUSH_SUCCESS) {
                        // A server-side rejection is logged with the server's message but not
                        // recorded as an exception, unlike the transport errors below.
                        FirebaseCrashlytics.getInstance().log(records.message)

                        listener(false)
                        return@subscribe
                    }

                    // The serial returned by the server becomes the device identifier that all
                    // other calls send. It is stored before the listener runs, so a listener that
                    // chains another call already sees it.
                    saveDeviceIdentifier(context, records.serial)

                    listener(true)
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Device registration error::Retrofit error ${throwable.message}")
                    // Transport and response-handling failures are logged as text and also
                    // recorded as a non-fatal exception.
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 기기 갱신
     * @param context Context
     * @param token 기기 토큰
     * @param listener 성공 여부
     */
    internal fun updateDevice(context: Context, token: String, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            if (token.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Device update error::Token is null or blank")

                listener(false)
                return this
            }

            // An update requires an existing identifier; without one it fails rather than falling
            // back to registration.
            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Device update error::Device id is blank")

                listener(false)
                return this
            }

            // The parameters are positional: identifier, then token.
            val params = mutableListOf<String?>(deviceId, token)

            this.add(WingsRetrofitService.create().updateDevice(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any response that arrives counts as success; unlike registerDevice, the
                    // body's result code is not checked.
                    listener(true)
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Device update error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 기기 등록 해제
     * @param context Context
     * @param listener 성공 여부
     */
    fun unregisterDevice(context: Context, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            val deviceId = loadDeviceIdentifier(context)
            // With no stored identifier, nothing is sent and the stored values are left unchanged.
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Device unregistration error::Device id is blank")

                listener(false)
                return this
            }

            val params = mutableListOf<String?>(deviceId)

            this.add(WingsRetrofitService.create().unregisterDevice(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only transport errors fail here; the body is not inspected. What initiate
                    // reads is cleared, so the next initiate registers the device again.
                    saveDeviceIdentifier(context, "")
                    saveDeviceToken(context, "")
                    listener(true)
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Device unregistration error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    // After a transport error the stored identifier and token stay in place, so
                    // hasDeviceIdentifier still returns true.
                    listener(false)
                }))
        }
    }

    /**
     * 채널 구독
     * @param context Context
     * @param channels 채널목록
     * @param listener 성공 여부
     */
    fun subscribeChannels(context: Context, listener: (success: Boolean) -> Unit, vararg channels: String): Disposable {
        return CompositeDisposable().apply {
            // An empty vararg fails before any network call; the individual channel names are not
            // checked for blank values.
            if (channels.isEmpty()) {
                FirebaseCrashlytics.getInstance().log("Channel subscribe error::Channel is empty")

                listener(false)
                return this
            }

            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Channel subscribe error::Device id is blank")

                listener(false)
                return this
            }

            // The field names come from string resources, and all channels go out in one request
            // as a single list next to the device identifier.
            val params = hashMapOf<String, Any?>(
                context.getString(R.string.device_idx) to deviceId,
                context.getString(R.string.channels) to channels.asList()
            )

            this.add(WingsRetrofitService.create().subscribeChannel(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result[0].result == SMARTPUSH_SUCCESS) {
                        // Only the first element of the response list is inspected, and success
                        // depends on its result code alone.
                        listener(true)
                    }
                    else {
                        FirebaseCrashlytics.getInstance().log("Channel subscribe error::Server error ${result[0].message}")

                        listener(false)
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Channel subscribe error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 채널 구독 해제
     * @param context Context
     * @param channel 채널
     * @param listener 성공 여부
     */
    fun unsubscribeChannel(context: Context, channel: String, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            // Only a zero-length name is rejected here, so a whitespace-only channel is still
            // sent, unlike the isBlank checks used for keys and identifiers.
            if (channel.length == 0) {
                FirebaseCrashlytics.getInstance().log("Channel unsubscribe error::Channel is empty")

                listener(false)
                return this
            }

            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Channel unsubscribe error::Device id is blank")

                listener(false)
                return this
            }

            // The parameters are positional: identifier, then channel name.
            val params = arrayListOf<String?>(deviceId, channel)

            this.add(WingsRetrofitService.create().unsubscribeChannel(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.result == SMARTPUSH_SUCCESS) {
                        listener(true)
                    }
                    else {
                        FirebaseCrashlytics.getInstance().log("Channel unsubscribe error::Server error ${response.message}")

                        listener(false)
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Channel unsubscribe error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 채널 구독 목록 불러오기
     * @param context Context
     * @param listener 성공 여부/채널 목록 반환
     */
    fun getChannelList(context: Context, listener: (success: Boolean, channels: List<String>?) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Get Channel subscribe list error::Device id is blank")

                listener(false, null)
                return this
            }

            val params = mutableListOf<String?>(deviceId)

            this.add(WingsRetrofitService.create().getChannelList(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val channels = ArrayList<String>()
                    // Each record is a row whose first column is taken as a channel name; an empty
                    // record list reports success with an empty list.
                    val records = response.records
                    records.forEach { item ->
                        channels.add(item[0])
                    }

                    // null is passed only on failure, so a listener can tell "no subscriptions"
                    // (empty list) apart from an error (null).
                    listener(true, channels)
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Get Channel subscribe list error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false, null)
                }))
        }
    }

    /**
     * 채널 구독 목록 전체 삭제
     * @param context Context
     * @param listener 성공 여부
     */
    fun clearChannels(context: Context, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            // Removes all subscriptions on the server for the stored identifier. Local identifier
            // and token are left unchanged, so the device stays registered.
            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Channel clear error::Device id is blank")

                listener(false)
                return this
            }

            val params = mutableListOf<String?>(deviceId)

            this.add(WingsRetrofitService.create().clearChannels(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.result) {
                        // The server's result code alone decides success; any other code logs the
                        // server message and reports false.
                        SMARTPUSH_SUCCESS -> {
                            listener(true)
                        }
                        else -> {
                            FirebaseCrashlytics.getInstance().log("Channel clear error::Server error ${response.message}")

                            listener(false)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Channel clear error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 식별자별 메타 데이터 등록
     * @param context Context
     * @param metadata 메타데이터
     * @param listener 성공 여부
     */
    fun putMetadata(context: Context, metadata: Map<String, String>, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            // An empty map fails before the identifier is read; individual keys and values are not
            // checked.
            if (metadata.isEmpty()) {
                FirebaseCrashlytics.getInstance().log("Metadata put error::Metadata is empty")

                listener(false)
                return this
            }

            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Metadata put error::Device id is blank")

                listener(false)
                return this
            }

            // The whole map is sent in one request under a resource-defined field name, next to
            // the device identifier.
            val params = hashMapOf<String, Any?>(
                context.getString(R.string.device_idx) to deviceId,
                context.getString(R.string.metadatas) to metadata
            )

            this.add(WingsRetrofitService.create().putMetadata(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // As with channel subscription, only the result code of the first response
                        // element is checked.
                        response[0].result == SMARTPUSH_SUCCESS -> {
                            listener(true)
                        } else -> {
                            // A server rejection reports false here without a log entry, unlike
                            // the other methods.
                            listener(false)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Metadata put error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 식별자별 메타 데이터 조회
     * @param context Context
     * @param key 메타데이터 key
     * @param listener 성공 여부, 메타데이터 값
     */
    fun getMetadata(context: Context, key: String, listener: (success: Boolean, value: String?) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            // The key is checked before the identifier, so a blank key fails even when the device
            // is not registered.
            if (key.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Metadata get error::Metadata key is empty")

                listener(false, null)
                return this
            }

            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Metadata get error::Device id is empty")

                listener(false, null)
                return this
            }

            // The parameters are positional: identifier, then key.
            val params = mutableListOf<String?>(deviceId, key)

            this.add(WingsRetrofitService.create().getMetadata(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // A null value is treated as failure, so a key that does not exist is
                        // indistinguishable from a server error; a found value goes to the listener.
                        response.value != null -> {
                            listener(true, response.value)
                        } else -> {
                            // The log names the key from the response rather than a server
                            // message.
                            FirebaseCrashlytics.getInstance().log("Metadata get error::Server error ${response.key}")

                            listener(false, null)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Metadata get error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false, null)
                }))
        }
    }

    /**
     * 식별자별 메타 데이터 전체 조회
     * @param context Context
     * @param listener 성공여부, 메타데이터 JsonObject
     */
    fun getAllMetadata(context: Context, listener: (success: Boolean, metadata: JSONObject?) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("All metadata get error::Device id is empty")

                listener(false, null)
                return this
            }

            val params = mutableListOf<String?>(deviceId)

            // The raw response text is parsed straight into a JSONObject, so the listener receives
            // whatever fields the server returns for this device; no result code is checked.
            this.add(WingsRetrofitService.create().getAllMetadata(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    listener(true, JSONObject(response.string()))
                },
                { throwable ->
                    throwable.printStackTrace()
                    // Besides logging and recording, this error path is the only one that also
                    // prints the stack trace.
                    FirebaseCrashlytics.getInstance().log("All metadata get error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false, null)
                }))
        }
    }

    /**
     * 식별자별 메타 데이터 삭제
     * @param context Context
     * @param key 메타데이터 key
     * @param listener 성공 여부
     */
    fun removeMetadata(context: Context, key: String, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            // A blank key fails before the identifier is read, so nothing is sent.
            if (key.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Metadata remove error::Metadata key is empty")

                listener(false)
                return this
            }

            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Metadata remove error::Device id is empty")

                listener(false)
                return this
            }

            // The parameters are positional: identifier, then the key to remove.
            val params = mutableListOf<String?>(deviceId, key)

            this.add(WingsRetrofitService.create().removeMetadata(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.result) {
                        // Only the server's result code decides success; the local identifier is
                        // not touched either way.
                        SMARTPUSH_SUCCESS -> {
                            listener(true)
                        } else -> {
                            FirebaseCrashlytics.getInstance().log("Metadata remove error::Server error ${response.message}")

                            listener(false)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Metadata remove error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }

    /**
     * 식별자별 메타 데이터 전체 삭제
     * @param context Context
     * @param listener 성공 여부
     */
    fun clearMetadata(context: Context, listener: (success: Boolean) -> Unit) : Disposable {
        return CompositeDisposable().apply {
            // Removes every metadata entry for the stored identifier. The local identifier and
            // token stay, so the device remains registered and new metadata can be put right away.
            val deviceId = loadDeviceIdentifier(context)
            if (deviceId.isBlank()) {
                FirebaseCrashlytics.getInstance().log("Metadata clear error::Device id is empty")

                listener(false)
                return this
            }

            val params = mutableListOf<String?>(deviceId)

            this.add(WingsRetrofitService.create().clearMetadata(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.result) {
                        // Any code other than the success code logs the server message and reports
                        // false.
                        SMARTPUSH_SUCCESS -> {
                            listener(true)
                        } else -> {
                            FirebaseCrashlytics.getInstance().log("Metadata clear error::Server error ${response.message}")

                            listener(false)
                        }
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().log("Metadata clear error::Retrofit error ${throwable.message}")
                    FirebaseCrashlytics.getInstance().recordException(throwable)

                    listener(false)
                }))
        }
    }
}
