/*
 * Lists the commands StandOutWindow reads from a start intent's action name.
 */
package kr.co.braterex.twice.ui.window

enum class StandOutAction {
    SHOW, CLOSE, BACK_TO_ACTIVITY, UPDATE_VIEW, BACKGROUND, AUDIO, FINISH, NONE
}
