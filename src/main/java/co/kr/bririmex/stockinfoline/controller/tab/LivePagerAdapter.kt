/*
 * Pager adapter that builds a fresh page fragment for each LiveData item, giving each page its
 * item and the total count.
 */
package co.kr.bririmex.stockinfoline.controller.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import co.kr.bririmex.stockinfoline.model.LiveData
import co.kr.bririmex.stockinfoline.view.tab.LivePagerFragment

// 레거시 라이브 ViewPager 어댑터
class LivePagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private var xmlDatas = ArrayList<LiveData>()

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not alter the
     * pages.
     */
    fun setXmlDatas(xmlDatas: ArrayList<LiveData>) {
        this.xmlDatas.clear()
        this.xmlDatas.addAll(xmlDatas)
    }

    override fun getCount(): Int = xmlDatas.size

    override fun getItem(position: Int): Fragment {
        val fragment = LivePagerFragment()
        fragment.setLiveData(xmlDatas[position], xmlDatas.size)
        return fragment
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on each data change, so pages
     * follow the current list.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
