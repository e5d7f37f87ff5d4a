package com.gallerix.customer.network.services

/**
 * The referral leaderboard. RestApi creates this service, but no screen in the app calls it yet.
 */
interface LeaderboardService
