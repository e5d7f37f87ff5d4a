/*
 * Photo pager screen view contract that declares nothing beyond BaseView.
 */
package com.gallerix.customer.view

interface FullScreenPhotoPagerView : BaseView {

}
