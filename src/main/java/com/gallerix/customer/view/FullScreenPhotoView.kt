/*
 * Declares a view contract that adds no methods of its own beyond BaseView.
 */
package com.gallerix.customer.view

interface FullScreenPhotoView : BaseView {

}
