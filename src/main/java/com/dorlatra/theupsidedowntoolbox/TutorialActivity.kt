/*
 * Shows the seven tutorial drawables as pages in a ViewPager. One ImageView is built for each page
 * when the pager asks for it and removed when the pager drops it. The indicator is bound to the
 * pager after the adapter has been set.
 */
package com.dorlatra.theupsidedowntoolbox

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.dorlatra.theupsidedowntoolbox.databinding.ActivityTutorialBinding

/**
 * Pages through the tutorial's images, opened on the first run and from Help; the indicator
 * follows the page.
 */
class TutorialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTutorialBinding

    /**
     * The display order of the pages. getCount takes the page count from this array.
     */
    private val pages = intArrayOf(
        R.drawable.beforeyougetstarted,
        R.drawable.ghostcomm,
        R.drawable.entitysense,
        R.drawable.magmeter,
        R.drawable.evp,
        R.drawable.spookcam,
        R.drawable.lastpage
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // instantiateItem returns the ImageView itself as the page key, so a view matches its
            // page by identity.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page view is made fresh and removed in destroyItem; no views are reused.
                val page = ImageView(this@TutorialActivity)
                page.setImageResource(pages[position])
                page.scaleType = ImageView.ScaleType.FIT_CENTER
                page.contentDescription = getString(R.string.this_is_a_tutorial)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        binding.indicator.setViewPager(binding.viewPager)
    }
}
