/*
 * Shows a menu of BottomMenuDataItem rows with an optional title, summary and close button. The
 * menu can appear in a BottomSheetDialogFixed or be placed directly in a caller's ViewGroup.
 * Callers build a Menu with Menu.Builder and pass it to Builder, which also holds colors and
 * typefaces. build() produces the controller, and show() or showIn() calls createMenuView, which
 * inflates the layout and wires a BottomMenuAdapter. Selecting a row reports to the Listener and
 * then runs the close action. A companion flag tracks whether a dialog menu is open and is shared
 * by all controllers. Menu is Parcelable, so its data can be stored and restored.
 */
package com.synevik.library.utils.bottom_menu

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.models.messages.buildMenuItems
import com.synevik.library.utils.bottom_dialog.BottomSheetDialogFixed
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.resolveColor
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

/**
 * The constructors are private, so instances come only from Builder.build().
 */
class BottomMenuController private constructor(
    private val context: Context?,
    private val listener: Listener?,
    private val itemTextColor: Int,
    private val summaryTextColor: Int,
    private val titleTextColor: Int,
    private val iconsColor: Int,
    private val backgroundColor: Int,
    private val summaryTextSize: Int,
    private val isCloseButtonEnabled: Boolean,
    private val itemsTypeface: Typeface?,
    private val summaryTypeface: Typeface?,
    private val titleTypeface: Typeface?,
    private val menu: Menu?
) {

    // Summary falls back to the items typeface, title to summary and then items typeface
    private constructor(builder: Builder) : this(
        builder.getContext(),
        builder.getListener(),
        builder.getItemTextColor(),
        builder.getSummaryTextColor(),
        builder.getTitleTextColor(),
        builder.getIconsColor(),
        builder.getBackgroundColor(),
        builder.getSummaryTextSize(),
        builder.isCloseButtonEnabled(),
        builder.getItemsTypeface(),
        builder.getSummaryTypeface() ?: builder.getItemsTypeface(),
        builder.getTitleTypeface() ?: builder.getSummaryTypeface() ?: builder.getItemsTypeface(),
        builder.getMenu()
    )

    companion object {

        // This flag is shared across the process and changes only through the dialog's show and
        // dismiss listeners; menus placed with showIn never change it.
        private var isShowing = false

        fun isMenuShowing(): Boolean {
            return isShowing
        }

        private fun onDismiss(dialog: DialogInterface) {
            isShowing = false
        }

        private fun onShow(dialog: DialogInterface) {
            isShowing = true
        }

        private fun onCloseClicked(closeAction: () -> Unit, view: View) {
            closeAction.invoke()
        }
    }

    /**
     * A null menu is logged and ignored; a null context is ignored silently inside showMenuDialog.
     */
    fun show() {
        if (menu == null) {
            SyneVikLogger.w("BottomMenu", "Can't show bottom menu, 'cause menu data is null")

            return
        }

        showMenuDialog(menu)
    }

    /**
     * Any existing children of parent are removed. The caller's closeAction runs when the close
     * button is tapped or after a row is selected.
     */
    fun showIn(parent: ViewGroup, closeAction: () -> Unit) {
        if (menu == null) {
            SyneVikLogger.w("BottomMenu", "Can't show bottom menu, 'cause menu data is null")

            return
        }

        val menuView = createMenuView(parent.context, menu, closeAction)

        parent.removeAllViews()
        parent.addView(menuView)
    }

    private fun showMenuDialog(menu: Menu) {
        if (context == null) {
            return
        }

        val dialog = BottomSheetDialogFixed(context, R.style.HcBottomSheetDialogTheme)
        // Both the close button and row selection dismiss the dialog, which fires onDismiss and
        // clears the showing flag.
        val closeAction: () -> Unit = { dialog.dismiss() }

        dialog.setContentView(createMenuView(context, menu, closeAction))

        // The listeners are attached before the dialog is shown so that the onShow callback fires
        // for this show.
        dialog.setOnShowListener { onShow(it) }
        dialog.setOnDismissListener { onDismiss(it) }

        dialog.showHalfExpanded()
    }

    private fun createMenuView(
        context: Context,
        menu: Menu,
        closeAction: () -> Unit
    ): View {
        // The layout is inflated without a parent; the view is attached afterwards by
        // setContentView or parent.addView.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_hc_menu_sheet_list, null)
        val card = root.findViewById<HcOptRoundCardView>(R.id.menu_container)
        val menuList = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.menu_list)
        val summary = root.findViewById<TextView>(R.id.summary)
        val titleContainer = root.findViewById<Group>(R.id.title_container)
        val closeButton = root.findViewById<ImageButton>(R.id.action_close)
        val titleText = root.findViewById<TextView>(R.id.title)
        val divider = root.findViewById<View>(R.id.divider)
        // The value derived from backgroundColor tints the close icon, and, with alpha 51 of 255,
        // colors the divider.
        val lightBackground = backgroundColor.resolveColor()
        // 20% alpha
        val dimColor = ColorUtils.setAlphaComponent(lightBackground, 51)

        val title = menu.getTitle()

        // A null, empty or whitespace-only title hides the title group. The text is still assigned
        // below.
        titleContainer.visibility = if (title.isNullOrBlank().not()) View.VISIBLE else View.GONE

        closeButton.visibility = when (isCloseButtonEnabled) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // SRC_IN keeps the icon's shape from its alpha channel and replaces its color with the
        // tint.
        closeButton.setColorFilter(
            PorterDuffColorFilter(
                lightBackground,
                PorterDuff.Mode.SRC_IN
            )
        )
        closeButton.setOnClickListener { v -> onCloseClicked(closeAction, v) }

        divider.setBackgroundColor(dimColor)

        titleText.apply {
            text = title

            titleTypeface?.let(this::setTypeface)

            setTextColor(this@BottomMenuController.titleTextColor)
        }

        // Set summary
        val summaryText = menu.getSummary()
        // A blank summary is hidden. Otherwise the summary size is read in sp, so the default of
        // 14 becomes 14sp.
        if (summaryText.isNullOrBlank().not()) {
            summary.apply {
                // Set typeface
                typeface = summaryTypeface

                // Set text color
                setTextColor(summaryTextColor)

                // Set text size
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    summaryTextSize.toFloat()
                )

                // Set  text
                text = summaryText
            }
        } else {
            summary.visibility = View.GONE
        }

        // Set up card
        card.apply {
            // Set background color
            setCardBackgroundColor(backgroundColor)

            // Set radius
            radius = ContextExt.dpToPx(context, 7).toFloat()

            // applyCorners is called after the radius is set, so it uses the 7dp value.
            applyCorners()
        }

        menuList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)

            val adapter =
                BottomMenuAdapter(
                    iconsColor,
                    itemTextColor,
                    itemsTypeface,
                    object : BottomMenuAdapter.Listener {
                        // The order is onCustomAction with the item's id and action, then
                        // onItemSelected, then closeAction. With no listener, a tap only closes
                        // the menu.
                        override fun onItemSelected(item: BottomMenuDataItem) {
                            this@BottomMenuController.listener
                                ?.onCustomAction(item.customActionId, item.action)

                            this@BottomMenuController.listener?.onItemSelected(item)

                            closeAction.invoke()
                        }
                    }
                )

            // The items are loaded before the adapter is attached to the list.
            adapter.updateItems(menu.getMenuList())
            this.adapter = adapter
        }

        return root
    }

    /**
     * Both callbacks default to doing nothing, so a subclass overrides only the ones it needs.
     */
    abstract class Listener {
        open fun onCustomAction(customActionId: Int, action: BottomMenuDataItem.Action) {
        }

        open fun onItemSelected(item: BottomMenuDataItem) {
        }
    }

    class Builder(private val context: Context?) {

        private var listener: Listener? = null

        /**
         * Colors default to the theme delegate's text and background colors; icons default to the
         * text color.
         */
        private var itemTextColor: Int = HcColorDelegate.defaultTextColor
        private var summaryTextColor: Int = HcColorDelegate.defaultTextColor
        private var titleTextColor: Int = HcColorDelegate.defaultTextColor
        private var iconsColor: Int = HcColorDelegate.defaultTextColor
        private var backgroundColor: Int = HcColorDelegate.defaultBackgroundColor

        private var itemsTypeface: Typeface? = null
        private var summaryTypeface: Typeface? = null
        private var titleTypeface: Typeface? = null

        /**
         * This value is read in sp when the summary is shown.
         */
        private var summaryTextSize: Int = 14

        private var menu: Menu? = null

        /**
         * When true, the close button is visible in the menu header.
         */
        private var closeButtonEnabled = true

        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        fun setItemTextColor(
            itemTextColor: Int
        ): Builder {
            this.itemTextColor = itemTextColor

            return this
        }

        fun setSummaryTextColor(
            summaryTextColor: Int
        ): Builder {
            this.summaryTextColor = summaryTextColor

            return this
        }

        fun setTitleTextColor(
            titleTextColor: Int
        ): Builder {
            this.titleTextColor = titleTextColor

            return this
        }

        fun setIconsColor(
            iconsColor: Int
        ): Builder {
            this.iconsColor = iconsColor

            return this
        }

        fun setBackgroundColor(
            backgroundColor: Int
        ): Builder {
            this.backgroundColor = backgroundColor

            return this
        }

        fun setItemsTypeface(itemsTypeface: Typeface?): Builder {
            this.itemsTypeface = itemsTypeface

            return this
        }

        fun setSummaryTypeface(summaryTypeface: Typeface?): Builder {
            this.summaryTypeface = summaryTypeface

            return this
        }

        fun setTitleTypeface(titleTypeface: Typeface?): Builder {
            this.titleTypeface = titleTypeface

            return this
        }

        fun setMenu(menu: Menu): Builder {
            this.menu = menu

            return this
        }

        /**
         * Typeface fallbacks are resolved in the controller's secondary constructor: summary falls
         * back to items, and title falls back to summary and then items.
         */
        fun build(): BottomMenuController {
            return BottomMenuController(this)
        }

        fun getContext(): Context? {
            return context
        }

        fun getListener(): Listener? {
            return listener
        }

        fun getItemTextColor(): Int {
            return itemTextColor
        }

        fun getSummaryTextColor(): Int {
            return summaryTextColor
        }

        fun getTitleTextColor(): Int {
            return titleTextColor
        }

        fun getIconsColor(): Int {
            return iconsColor
        }

        fun getBackgroundColor(): Int {
            return backgroundColor
        }

        fun getSummaryTextSize(): Int {
            return summaryTextSize
        }

        fun isCloseButtonEnabled(): Boolean {
            return closeButtonEnabled
        }

        fun getItemsTypeface(): Typeface? {
            return itemsTypeface
        }

        fun getSummaryTypeface(): Typeface? {
            return summaryTypeface
        }

        fun getTitleTypeface(): Typeface? {
            return titleTypeface
        }

        fun getMenu(): Menu? {
            return menu
        }

    }

    /**
     * Holds the data for one menu: summary, title and items. Parcel writing and reading use the
     * same order: summary, title, item count, then each item.
     */
    class Menu : Parcelable {

        private val summary: String?
        private val title: String?
        private val menuList: List<BottomMenuDataItem>

        private constructor(builder: Builder) : this(builder.getSummary(), builder.getTitle(), builder.getMenuItems())

        private constructor(summary: String?, title: String?, menuList: List<BottomMenuDataItem>) {
            this.summary = summary
            this.title = title
            this.menuList = menuList
        }

        fun getMenuList() = menuList

        fun getSummary() = summary

        fun getTitle() = title

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(summary)
            dest.writeString(title)
            dest.writeInt(menuList.size)
            // Each item writes itself in list order; the loop in CREATOR reads them back in the
            // same order.
            menuList.map { it.writeToParcel(dest, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Builder {

            /**
             * type is used only in build() to generate items when none have been set.
             */
            private var type: MessageTypes = MessageTypes.NONE

            private var includeHidden: Boolean = false

            private var includeSystem: Boolean = false

            private var summary: String? = null
            private var title: String? = null

            private var menuItems: MutableList<BottomMenuDataItem> = mutableListOf()

            fun setType(type: MessageTypes): Builder {
                this.type = type

                return this
            }

            fun setTitle(title: String?): Builder {
                this.title = title

                return this
            }

            fun setSummary(summary: String?): Builder {
                this.summary = summary

                return this
            }

            /**
             * Replaces any earlier items and keeps only the first item for each action. A null
             * action counts as a key too. For example, actions [A, B, A, null, null] become [A, B,
             * null].
             */
            fun setMenuItems(menuItems: List<BottomMenuDataItem>): Builder {
                this.menuItems.clear()
                this.menuItems.addAll(menuItems)

                val asSet = mutableSetOf<BottomMenuDataItem.Action?>()
                val itemsNotDuplicates = mutableListOf<BottomMenuDataItem>()

                this.menuItems.forEach { item ->
                    if (asSet.add(item.action)) {
                        itemsNotDuplicates.add(item)
                    }
                }

                this.menuItems.clear()
                this.menuItems.addAll(itemsNotDuplicates)

                return this
            }

            /**
             * With no items set, build() fills the list from buildMenuItems; those generated items
             * are not passed through the duplicate filter.
             */
            fun build(): Menu {
                if (menuItems.isEmpty()) {
                    menuItems.addAll(buildMenuItems(type, includeHidden, includeSystem))
                }

                return Menu(this)
            }

            fun getSummary(): String? {
                return summary
            }

            fun getTitle(): String? {
                return title
            }

            fun getMenuItems(): List<BottomMenuDataItem> {
                return menuItems
            }

        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Menu> {
                // The reads mirror writeToParcel. The item count is read once, when the range is
                // built, before any item is read.
                override fun createFromParcel(source: Parcel): Menu {
                    val summary = source.readString()
                    val title = source.readString()
                    val menuList = mutableListOf<BottomMenuDataItem>()
                    (0 until source.readInt()).forEach { _ ->
                        menuList.add(BottomMenuDataItem.CREATOR.createFromParcel(source))
                    }
                    return Menu(summary, title, menuList)
                }

                // Returns an array of nulls with the requested size, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int) = arrayOfNulls<Menu?>(size)
            }

        }
    }

}
