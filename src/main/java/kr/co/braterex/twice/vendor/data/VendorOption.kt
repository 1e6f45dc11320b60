/*
 * Builds vendor options: chat and firebase each replace their sub-option with a new object set up
 * by the given block.
 */
package kr.co.braterex.twice.vendor.data

@VendorOptionDsl
class VendorOption {
    var chatOption: VendorChatOption = VendorChatOption()
        private set
    var firebaseOption: VendorFirebaseOption = VendorFirebaseOption()
        private set

    /**
     * Runs the block on the passed object and returns that same object, so settings from an
     * earlier call are discarded, not merged.
     */
    private fun <T> initSubOption(subOption: T, init: (T) -> Unit): T {
        init(subOption)
        return subOption
    }

    fun chat(init: VendorChatOption.() -> Unit) {
        chatOption = initSubOption(VendorChatOption(), init)
    }

    fun firebase(init: VendorFirebaseOption.() -> Unit) {
        firebaseOption = initSubOption(VendorFirebaseOption(), init)
    }
}
