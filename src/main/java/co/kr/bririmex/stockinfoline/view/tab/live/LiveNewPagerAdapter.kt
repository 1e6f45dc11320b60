/*
 * Builds one LiveNewPagerFragment per VideoData from its own copy of the list, so pages change
 * only after setData and notifyDataSetChanged.
 */
package co.kr.bririmex.stockinfoline.view.tab.live

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import co.kr.bririmex.stockinfoline.etc.net.model.VideoData

// ViewPager 어댑터
class LiveNewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private var data = ArrayList<VideoData>()

    /**
     * Copies the elements so that clearing the fragment's liveList never shrinks the pager before
     * the next setData.
     */
    fun setData(data: ArrayList<VideoData>) {
        this.data.clear()
        this.data.addAll(data)
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment {
        val fragment = LiveNewPagerFragment()
        fragment.setLiveData(data[position], data.size)
        return fragment
    }

    // notifyDataSetChanged 시 모든 페이지를 다시 생성하도록 한다.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
