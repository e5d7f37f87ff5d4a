/*
 * Builds the option lists for bottom menus: per-message actions chosen by message type, attachment
 * picker options, an optional end-chat entry and link actions. Each function creates fresh entries
 * through BottomMenuDataItem.create, so callers get a new list on every call.
 */
package com.synevik.library.ui.models.messages

import com.synevik.library.utils.bottom_menu.BottomMenuDataItem

/**
 * isEditable only affects text messages; the other branches ignore it.
 */
internal fun MessageTypes.buildMenuItems(isEditable: Boolean, isDebug: Boolean): List<BottomMenuDataItem> {
    val menuItems: MutableList<BottomMenuDataItem> = mutableListOf()
    // Only the first matching branch runs; system, loading, location and NONE types match none of
    // them, so they get an empty list or only the debug entry.
    when {
        this.isText() -> {
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY))
            if (isEditable) {
                menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.EDIT))
            }
        }
        this.isFile() -> {
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY))
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.OPEN_LINK))
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.SHARE))
        }
        this.isImage() -> {
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY))
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.OPEN_LINK))
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.SHARE))
        }
        this.isVideo() -> {
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY))
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.OPEN_LINK))
        }
        this.isKnowledgeBase() -> {
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY_LINK))
            menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.OPEN_LINK))
        }
    }

    // The debug entry is appended after the type-specific ones, so for an editable text message
    // with debug on the result is COPY, EDIT, DEBUG.
    if (isDebug) {
        menuItems.add(
            BottomMenuDataItem.create(BottomMenuDataItem.Action.DEBUG)
        )

    }

    // Keeps only the first item for each action
    return menuItems.distinctBy {
        it.action
    }
}

internal fun buildAttachmentMenuItems(): List<BottomMenuDataItem> {
    return listOf(
        BottomMenuDataItem.create(BottomMenuDataItem.Action.OPEN_IMAGE_PICKER),
        BottomMenuDataItem.create(BottomMenuDataItem.Action.OPEN_FILE_PICKER),
    )
}

/**
 * Returns an empty list, never null, when the end-chat option is disabled.
 */
internal fun buildEndChatMenuItems(isEndChatEnabled: Boolean): List<BottomMenuDataItem> {
    val menuItems: MutableList<BottomMenuDataItem> = mutableListOf()

    if (isEndChatEnabled) {
        menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.END_CHAT))
    }

    return menuItems
}

/**
 * Link menu order is fixed: copy link first, then share.
 */
internal fun buildLinkMenuItems(): List<BottomMenuDataItem> {
    val menuItems: MutableList<BottomMenuDataItem> = mutableListOf()

    menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY_LINK))
    menuItems.add(BottomMenuDataItem.create(BottomMenuDataItem.Action.SHARE))

    return menuItems
}
