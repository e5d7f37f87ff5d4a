/*
 * Marker view contract for the orders pager, adding nothing beyond BaseView.
 */
package com.gallerix.customer.view

interface OrdersViewPagerView : BaseView
