/*
 * Maps content-block type strings to enum constants; fromValue compares exactly and
 * case-sensitively, so "Code" yields NONE.
 */
package com.synevik.library.ui.models.messages

enum class HcContentBlock(val value: String) {
    NONE(""),
    BLOCK("block"),
    TEXT("text"),
    CODE("code"),
    IMAGE("image"),
    BLOCKQUOTE("blockquote"),
    KNOWLEDGE_BASE("knowledgeBase");

    companion object {
        fun fromValue(value: String): HcContentBlock = values().find {
            it.value == value
        } ?: NONE
    }
}
