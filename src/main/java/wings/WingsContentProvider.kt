package wings

import android.os.Build
import wings.notification.WingsChannel

/**
 * SmartPush를 위한 최초 Channel 생성을 위해 등록한 ContentProvider
 */
class WingsContentProvider : AbsContentProvider() {
    /**
     * Providers are created when the process starts, so the channels exist before any push
     * arrives. Channels exist only from API 26, and both branches report success.
     */
    override fun onCreate(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context?.let { ctx ->
            WingsChannel.createDefaultChannels(ctx)
        }
        true
    } else {
        true
    }
}
