/*
 * Runs a three-page sliding tutorial on the library's TutorialSupportFragment, with one page per
 * Pages entry, and changes the skip button's label as the user pages through it. Each enum entry
 * supplies a page layout and the views to animate, and the title view is always put ahead of the
 * page's own views. The base class inflates the layout and asks for the pager and the options.
 * This class binds to that view and then attaches the indicator, the skip button and the label
 * listener.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cleveroad.slidingtutorial.Direction
import com.cleveroad.slidingtutorial.PageOptions
import com.cleveroad.slidingtutorial.TransformItem
import com.cleveroad.slidingtutorial.TutorialOptions
import com.cleveroad.slidingtutorial.TutorialPageOptionsProvider
import com.cleveroad.slidingtutorial.TutorialSupportFragment
import com.gallerix.customer.R
import com.gallerix.customer.databinding.FragmentTutorialBinding

@Suppress("SameParameterValue")
class CustomTutorialFragment : TutorialSupportFragment() {
    /**
     * Holds the view binding only between onViewCreated and onDestroy.
     */
    private var _binding: FragmentTutorialBinding? = null
    /**
     * Throws NullPointerException if read outside that window, so any callback that touches a view
     * must run inside it.
     */
    private val binding get() = _binding!!

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tutorial
    }

    override fun getViewPager(): ViewPager {
        return binding.viewPager
    }

    /**
     * The page count is Pages.values().size, which is 3, so every position the provider and the
     * listener receive indexes a Pages entry.
     */
    override fun provideTutorialOptions(): TutorialOptions {
        return newTutorialOptionsBuilder(requireContext())
            .setPagesCount(Pages.values().size)
            .setTutorialPageProvider(pageOptionsProvider)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class inflates the layout itself, so the binding is taken from its view.
        _binding = FragmentTutorialBinding.bind(view)
        // Binding comes before super so that getViewPager, which reads binding, can answer if the
        // base class asks for the pager during its own setup.
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, once the base class has set up the pager that the indicator
        // follows.
        binding.circleIndicator.setViewPager(viewPager)

        // The skip handler casts the host activity to IntroActivity and hands the click to its
        // presenter.
        binding.tvSkip.setOnClickListener {
            (activity as IntroActivity).presenter.onSkipClick()
        }
        // The position is an index into Pages, because the enum order is the page order.
        addOnTutorialPageChangeListener { position: Int ->
            binding.tvSkip.text = getString(
                when (position) {
                    // Positions 0 and 1 show the skip label, position 2 shows continue, and any
                    // other position throws.
                    Pages.LVL_1.ordinal, Pages.LVL_2.ordinal -> R.string.btn_skip
                    Pages.LVL_3.ordinal -> R.string.btn_continue
                    else -> throw IllegalStateException()
                }
            )
        }
    }


    /**
     * Drops the binding so the fragment no longer holds the views once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    /**
     * Each read of this property builds a new provider, and it is read only once, in
     * provideTutorialOptions.
     */
    private val pageOptionsProvider: TutorialPageOptionsProvider
        get() = TutorialPageOptionsProvider { position ->
            val layoutResId = Pages.values()[position].layoutResId
            val commonItems = Pages.values()[position].commonTransformItems
            val items = Pages.values()[position].uniqueTransformItems
            // Common items come first. LVL_1, for example, gives 1 title item plus 8 image items,
            // which makes 9 TransformItems for that page.
            val tutorialItems: Array<TransformItem> = commonItems + items
            PageOptions.create(layoutResId, position, *tutorialItems)
        }

    /**
     * The order of declaration fixes each page's position through its ordinal, so reordering the
     * entries reorders the pages and changes the skip label mapping.
     */
    enum class Pages {

        LVL_1 {
            // Each item pairs a view id in this page's layout with a direction and a factor for
            // the library's transform. Ids that the layout lacks give nothing to animate.
            override val uniqueTransformItems: Array<TransformItem>
                get() = arrayOf(
                    TransformItem.create(
                        R.id.iv_1,
                        Direction.LEFT_TO_RIGHT,
                        1.0f
                    ),
                    TransformItem.create(
                        R.id.iv_2,
                        Direction.LEFT_TO_RIGHT,
                        1.0f
                    ),
                    TransformItem.create(
                        R.id.iv_3,
                        Direction.LEFT_TO_RIGHT,
                        0.7f
                    ),
                    TransformItem.create(
                        R.id.iv_4,
                        Direction.LEFT_TO_RIGHT,
                        0.6f
                    ),
                    TransformItem.create(
                        R.id.iv_5,
                        Direction.LEFT_TO_RIGHT,
                        0.1f
                    ),
                    TransformItem.create(
                        R.id.iv_6,
                        Direction.LEFT_TO_RIGHT,
                        0.3f
                    ),
                    TransformItem.create(
                        R.id.iv_7,
                        Direction.LEFT_TO_RIGHT,
                        0.3f
                    ),
                    TransformItem.create(
                        R.id.iv_8,
                        Direction.LEFT_TO_RIGHT,
                        0.3f
                    )
                )

            override val layoutResId: Int
                get() = R.layout.fragment_intro_lvl_1
        },
        LVL_2 {
            override val uniqueTransformItems: Array<TransformItem>
                get() = arrayOf(
                    TransformItem.create(
                        R.id.iv_1,
                        Direction.LEFT_TO_RIGHT,
                        0.0f
                    ),
                    TransformItem.create(
                        R.id.iv_2,
                        Direction.LEFT_TO_RIGHT,
                        0.3f
                    ),
                    TransformItem.create(
                        R.id.button,
                        Direction.LEFT_TO_RIGHT,
                        0.5f
                    )
                )

            override val layoutResId: Int
                get() = R.layout.fragment_intro_lvl_2
        },

        LVL_3 {
            override val uniqueTransformItems: Array<TransformItem>
                get() = arrayOf(
                    TransformItem.create(
                        R.id.iv_1,
                        Direction.LEFT_TO_RIGHT,
                        0.0f
                    ),
                    TransformItem.create(
                        R.id.iv_2,
                        Direction.LEFT_TO_RIGHT,
                        0.4f
                    ),
                )

            override val layoutResId: Int
                get() = R.layout.fragment_intro_lvl_3
        };

        /**
         * Every entry has to supply its own animated views and its page layout.
         */
        abstract val uniqueTransformItems: Array<TransformItem>
        abstract val layoutResId: Int

        /**
         * This getter is shared by every page, so each page layout is expected to contain tvTitle.
         */
        val commonTransformItems: Array<TransformItem>
            get() = arrayOf(
                TransformItem.create(
                    R.id.tvTitle,
                    Direction.LEFT_TO_RIGHT,
                    1.0f
                )
            )
    }
}
