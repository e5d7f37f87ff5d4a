/*
 * Defines the pieces a message body can be split into and lets each one pass through an Android
 * Parcel. Every subclass writes its fields in writeToParcel, and its CREATOR reads them back in
 * exactly the same order, so adding or reordering a field means changing both sides together.
 * These methods write no type tag, so a part must be read with its own subclass's CREATOR, which
 * Parcel.writeParcelable and readParcelable arrange by recording the class name. Article, File and
 * Location hand their whole layout to the matching MessageModel type.
 */
package com.synevik.library.ui.models.messages

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.synevik.library.utils.uri.SUri

/**
 * Sealed, so every part is one of the nested subclasses below, and a when over MessagePart can be
 * exhaustive.
 */
internal sealed class MessagePart : Parcelable {
    data class Text(val value: String) : MessagePart() {
        /**
         * No part writes file descriptors, so every describeContents returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                // The non-null assertion relies on writeToParcel having written a non-null string;
                // reading a null here throws.
                override fun createFromParcel(parcel: Parcel): Text {
                    return Text(
                        value = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Text?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds a CharSequence rather than a String so that styled text can be kept;
     * TextUtils.writeToParcel and CHAR_SEQUENCE_CREATOR are the matching write and read pair that
     * carries the supported spans.
     */
    data class System(val value: CharSequence) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(value, dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<System> {
                override fun createFromParcel(parcel: Parcel): System {
                    return System(
                        value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<System?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Code(val value: String) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Code> {
                override fun createFromParcel(parcel: Parcel): Code {
                    return Code(
                        value = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Code?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Video(val url: String) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel): Video {
                    return Video(
                        url = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds nested parcelable items; both the list and any single item in it may be null.
     */
    data class BlockQuote(val values: List<Parcelable?>?) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: a presence flag (0 for a null list, 1 otherwise), then the size, then each item.
         * For example, [a, null] is written as 1, 2, a, null, and an empty list as 1, 0, so an
         * empty list reads back empty rather than null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (values == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(values.size)

                values.forEach {
                    // writeParcelable records each item's class name and writes a null item as a
                    // null marker, which readParcelable turns back into null.
                    dest.writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BlockQuote> {
                override fun createFromParcel(parcel: Parcel): BlockQuote {
                    val values: List<Parcelable?>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        // Pre-sizes the list with the count read first; the loop must read exactly
                        // that many items to keep the parcel position aligned.
                        val values: MutableList<Parcelable?> = ArrayList(length)
                        repeat(length) {
                            // BlockQuote's class loader is used to resolve the class names
                            // recorded for the nested items.
                            values.add(parcel.readParcelable<Parcelable>(BlockQuote::class.java.classLoader))
                        }
                        values
                    }
                    return BlockQuote(
                        values = values
                    )
                }

                override fun newArray(size: Int): Array<BlockQuote?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Image(
        val url: String? = null,
        val uri: SUri? = null
    ) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: url as a nullable string, then a 0/1 flag, then the SUri fields written inline
         * only when the flag is 1.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            if (uri == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                uri.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(
                        url = parcel.readString(),
                        uri = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Reads the SUri inline with its CREATOR, matching the inline
                            // writeToParcel call rather than writeParcelable, so no class name is
                            // expected here.
                            SUri.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Article(
        var article: MessageModel.Article,
    ) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            article.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article {
                // Reads exactly the bytes MessageModel.Article wrote, since writeToParcel hands
                // the whole layout to it.
                return Article(MessageModel.Article.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class File(
        var file: MessageModel.File,
    ) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            file.writeToParcel(dest, flags)
        }

        companion object CREATOR: Parcelable.Creator<File> {
            override fun createFromParcel(parcel: Parcel): File {
                return File(MessageModel.File.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<File?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Location(
        val location: MessageModel.Location,
    ) : MessagePart() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            location.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(MessageModel.Location.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }
}
