/*
 * Shows a swipeable pager of images, with one PreviewFragment per URL, from a list passed in
 * through launch's intent extras. launch stores the list under "url" and the start index under
 * "currItem". onCreate reads both back, builds the pager adapter over the list, and opens at that
 * index. It falls back to the first page when the index is past the end of the list.
 */
package com.online.video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.online.video.BaseActivity
import com.online.video.R
import com.online.video.preview.PreviewFragment
import kotlinx.android.synthetic.main.activity_preview_img.*

class PreviewImgActivity : BaseActivity() {

    companion object {
        /**
         * currItem defaults to 0, so a caller that omits it opens at the first image.
         */
        fun launch(context: Context, url: ArrayList<String>, currItem: Int = 0) {
            val intent = Intent(context, PreviewImgActivity::class.java)
            intent.putStringArrayListExtra("url", url)
            intent.putExtra("currItem", currItem)
            context.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_img)
        val url = intent.getStringArrayListExtra("url")
        var currPageIndex = 0

        // The adapter is set before currentItem is assigned, because ViewPager ignores a page
        // selection while it has no adapter.
        view_page.adapter = Adapter(url, supportFragmentManager)
        view_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                currPageIndex = position
            }
        })

        // With 3 URLs, a currItem of 2 opens the third page, while 3 or 5 fall back to page 0.
        val item = intent.getIntExtra("currItem", 0).run {
            if (this >= url.size) 0 else this
        }
        view_page.currentItem = item
    }

    // Creates one page per URL, each a new PreviewFragment. FragmentPagerAdapter keeps created
    // fragments in the fragment manager, so getItem runs only for a page that has no fragment yet.
    inner class Adapter(val list: List<String>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Fragment {
            return PreviewFragment.newInstance(list[position])
        }
    }
}
