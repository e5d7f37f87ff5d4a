package com.gallerix.customer.model.dto.basic

/**
 * The social network profile a social sign-in returns. Nothing in the app reads its fields yet.
 */
class SocialProfileDto
