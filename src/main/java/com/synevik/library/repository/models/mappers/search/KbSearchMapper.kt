/*
 * Flattens a knowledge-base search response into one list of search items. Categories, sections
 * and articles are each converted by their own list mapper with the same locale, then wrapped in
 * the matching KbSearchItem variant.
 */
package com.synevik.library.repository.models.mappers.search

import com.synevik.library.repository.models.mappers.categories.KbCategoriesListMapper
import com.synevik.library.repository.models.mappers.kb.articles.KbArticlesListMapper
import com.synevik.library.repository.models.mappers.sections.KbSectionsListMapper
import com.synevik.library.repository.models.remote.knowledge_base.search.NKbSearchResponse
import com.synevik.library.ui.models.knowledge_base.KbSearchItem
import com.synevik.library.utils.Mapper

internal class KbSearchMapper(
    private val kbLocale: String
) : Mapper<NKbSearchResponse, List<KbSearchItem>> {

    override suspend fun map(from: NKbSearchResponse): List<KbSearchItem> {
        val categoriesMapper = KbCategoriesListMapper(kbLocale)
        val categories = categoriesMapper.map(from.data().results().categories())

        val sectionsMapper = KbSectionsListMapper(kbLocale)
        val sections = sectionsMapper.map(from.data().results().sections())

        val articlesMapper = KbArticlesListMapper(kbLocale)
        val articles = articlesMapper.map(from.data().results().articles())

        // The order is fixed: all categories first, then sections, then articles, each group
        // keeping its response order; an empty group simply adds nothing.
        val result = arrayListOf<KbSearchItem>()
        categories.forEach { result.add(KbSearchItem.Category(it)) }
        sections.forEach { result.add(KbSearchItem.Section(it)) }
        articles.forEach { result.add(KbSearchItem.Article(it)) }

        return result
    }
}
