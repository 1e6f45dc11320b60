package kr.co.braterex.twice.ui.live.player

import kr.co.braterex.twice.ui.vod.player.VodPlayerFragmentViewModel

/**
 * The live player zooms and pans like the VOD player, so one view model serves both.
 */
typealias LivePlayerFragmentViewModel = VodPlayerFragmentViewModel
