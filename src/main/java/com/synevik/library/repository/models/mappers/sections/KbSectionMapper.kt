/*
 * Converts one remote knowledge-base section into the UI KbSection, copying its scalar fields and
 * mapping the section's embedded articles with the same locale.
 */
package com.synevik.library.repository.models.mappers.sections

import com.synevik.library.repository.models.mappers.kb.articles.KbArticlesListMapper
import com.synevik.library.repository.models.remote.knowledge_base.sections.NKbSection
import com.synevik.library.ui.models.knowledge_base.KbRatingsCount
import com.synevik.library.ui.models.knowledge_base.KbSection
import com.synevik.library.utils.Mapper

internal class KbSectionMapper(
    private val kbLocale: String
) : Mapper<NKbSection, KbSection> {

    override suspend fun map(from: NKbSection): KbSection {
        val id = from.id()
        val title = from.title()
        val slug = from.slug()
        val categoryId = from.categoryId()
        val articleIds = from.articleIds()
        val articlesCount = from.articlesCount()
        val createdAt = from.createdAt()
        val order = from.order()
        val updatedAt = from.updatedAt()
        val icon = from.icon()
        // Rating stays null when the response has no ratings count; otherwise it is wrapped in
        // KbRatingsCount.
        val rating = from.ratingsCount()?.let { KbRatingsCount(it) }
        val articles = KbArticlesListMapper(kbLocale).map(from.articles())

        // Arguments are positional, so their order must match the KbSection constructor; rating
        // comes before icon here, unlike the order in which they are read above.
        return KbSection(
            id,
            title,
            slug,
            categoryId,
            articleIds,
            articlesCount,
            createdAt,
            order,
            updatedAt,
            rating,
            icon,
            articles
        )
    }
}
