/*
 * Picks one fixed set of chat and Firebase feature flags for the running app and exposes them
 * through the read-only `Chat` and `Firebase` accessors. Four flag sets are built when
 * `TwiceOptions` initializes. `currentOptions` then chooses one by `Vendor.currentApp`, so several
 * app names can share a set.
 */
package kr.co.braterex.twice.vendor

import kr.co.braterex.twice.UnknownVendorOptionException
import kr.co.braterex.twice.vendor.data.VendorOption

object TwiceOptions {
    /**
     * This is the only set with `usePrivateChat` on. The gachinet set is the only one allowing
     * anonymous chat.
     */
    private val channelKOptions = makeVendorOptions {
        chat {
            useChatEmoticon = false
            useChatLinkButton = false
        }
        firebase {
            usePrivateChat = true
            allowAnonymousUserChat = false
        }
    }

    private val wownetOptions = makeVendorOptions {
        chat {
            useChatEmoticon = true
            useChatLinkButton = true
        }
        firebase {
            usePrivateChat = false
            allowAnonymousUserChat = false
        }
    }

    private val unitedOptions = makeVendorOptions {
        chat {
            useChatEmoticon = false
            useChatLinkButton = false
        }
        firebase {
            usePrivateChat = false
            allowAnonymousUserChat = false
        }
    }

    private val gachinetOptions = makeVendorOptions {
        chat {
            useChatEmoticon = false
            useChatLinkButton = false
        }
        firebase {
            usePrivateChat = false
            allowAnonymousUserChat = true
        }
    }

    /**
     * Properties initialize top to bottom, so the four sets must stay declared above this line. An
     * unlisted app throws here during initialization, on the first flag read, rather than falling
     * back to defaults.
     */
    private val currentOptions =
        when (Vendor.currentApp) {
            Vendor.AppName.KIWOOM_CHANNEL_K -> channelKOptions
            Vendor.AppName.WOWNET_WOWBAND,
            Vendor.AppName.WOWNET_WOWNET -> wownetOptions
            Vendor.AppName.UNITED -> unitedOptions
            Vendor.AppName.GACHINET1,
            Vendor.AppName.GACHINET2,
            Vendor.AppName.GACHINET3 -> gachinetOptions
            else -> throw UnknownVendorOptionException()
        }


    /**
     * `init` runs with a new `VendorOption` as receiver. Fields it leaves unset keep whatever
     * defaults `VendorOption` has.
     */
    private fun makeVendorOptions(init: VendorOption.() -> Unit): VendorOption {
        return VendorOption().also(init)
    }

    /**
     * Each getter rereads `currentOptions`, which is fixed once chosen, so the values never change
     * during the process.
     */
    object Chat {
        val isUseChatLinkButton get() = currentOptions.chatOption.useChatLinkButton
        val isUseChatEmoticon get() = currentOptions.chatOption.useChatEmoticon
    }

    object Firebase {
        fun isUsePrivateChat() = currentOptions.firebaseOption.usePrivateChat
        fun allowAnonymousUserChat() = currentOptions.firebaseOption.allowAnonymousUserChat
    }
}
