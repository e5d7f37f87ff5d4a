/*
 * Intro screen's view contract, inheriting every method from BaseView.
 */
package com.gallerix.customer.view

interface IntroView : BaseView
