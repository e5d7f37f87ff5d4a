/*
 * View contract for main navigation screens that inherits every BaseView call and adds none of its
 * own.
 */
package com.gallerix.customer.view

interface BaseMainNavigationView : BaseView
