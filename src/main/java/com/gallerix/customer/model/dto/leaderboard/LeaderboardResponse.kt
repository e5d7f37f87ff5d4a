package com.gallerix.customer.model.dto.leaderboard

/**
 * The referral contest: whether it runs, the customer's answer to its terms (null while not
 * answered), the terms text, and the ranking, first place first.
 */
data class LeaderboardResponse(
    val active: Boolean = false,
    val termsAgreed: Boolean? = null,
    val terms: String = "",
    val collection: List<LeaderboardEntryDto> = emptyList()
)

/**
 * One place of the ranking: the customer's shown name and the orders that count for them.
 */
data class LeaderboardEntryDto(
    val rank: Int = 0,
    val name: String = "",
    val orders: Int = 0
)
