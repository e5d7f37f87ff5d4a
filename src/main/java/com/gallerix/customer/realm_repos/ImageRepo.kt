/*
 * Realm helpers for images. Images that are not yet uploaded get ids of the form "non_upload_"
 * plus a running number, and queries pick them out by that prefix.
 */
package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.ImageRealm

import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where

/** Image */

fun Realm.findAllNonUploadImages(): RealmResults<ImageRealm> = where<ImageRealm>().beginsWith("id", "non_upload_").findAll()
/**
 * Returns the images with the given ids together with every non-upload image. The sort compares
 * ids as text, so "non_upload_10" comes before "non_upload_2".
 */
fun Realm.findAllNonUploadImagesUnionImagesByIds(imageIds: List<String>): RealmResults<ImageRealm> = where<ImageRealm>()
    .`in`("id", imageIds.toTypedArray())
    .or()
    .beginsWith("id", "non_upload_")
    .sort("id")
    .findAll()

fun Realm.copyOrUpdateImage(image: ImageRealm) {
    executeTransaction { realm -> realm.copyToRealmOrUpdate(image) }
}

fun Realm.copyOrUpdateImages(images: List<ImageRealm>) {
    executeTransaction { realm -> realm.copyToRealmOrUpdate(images) }
}

/**
 * New ids continue from the highest stored number. With non_upload_0 and non_upload_4 stored, two
 * urls get 5 and 6. With none stored, numbering starts at 0.
 */
fun Realm.addNonUploadImagesByUrls(urls: List<String>) {
    executeTransaction { realm ->
        // the number after the 11-character "non_upload_" prefix
        val maxId = realm.where<ImageRealm>()
            .beginsWith("id", "non_upload_")
            .findAll()
            .map { it.id.substring(11).toInt() }
            .maxOrNull() ?: -1

        val images = urls.mapIndexed { i, url ->
            ImageRealm().apply {
                id = "non_upload_${maxId + 1 + i}"
                this.url = url
            }
        }
        realm.copyToRealmOrUpdate(images)
    }
}

fun Realm.deleteImage(image: ImageRealm) {
    // The image must be a managed object of this Realm.
    executeTransaction { image.deleteFromRealm() }
}

fun Realm.deleteAllNonUploadImages() {
    executeTransaction {
        // Removes every non-upload image at once.
        findAllNonUploadImages().forEach { it.deleteFromRealm() }
    }
}
