package com.gallerix.customer.model.data

/**
 * The name TaskerReviewsPresenter builds review statistics with.
 */
typealias ReviewStats = ReviewStatistics
