/*
 * Opens the tutorial from the menu's Help button. It checks that the pager has seven pages and
 * that the circle indicator has one dot per page. Moving to page 3 must leave only that dot fully
 * opaque.
 */
package com.dorlatra.theupsidedowntoolbox

import androidx.viewpager.widget.ViewPager
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Test
    fun helpPagesThroughTheTutorialWithTheIndicatorFollowing() {
        val tutorial = fromMenu(R.id.btnHelp, TutorialActivity::class.java)
        val pager = tutorial.findViewById<ViewPager>(R.id.view_pager)
        val indicator = tutorial.findViewById<CircleIndicator>(R.id.indicator)
        assertEquals(7, pager.adapter!!.count)
        assertEquals(7, indicator.childCount)
        pager.currentItem = 3
        // Gives the indicator a second to finish its animation for the page change before the
        // alphas are read.
        idle(1000)
        // The indicator's dot for the shown page is the one drawn full and enlarged.
        assertEquals(listOf(3), (0 until 7).filter { indicator.getChildAt(it).alpha == 1f })
    }
}
