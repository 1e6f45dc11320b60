/*
 * Gson-mapped model of a paged JSON response: one page of items of type T plus counters and flags
 * about that page, with nested Pageable and Sort objects. Each property is bound to its JSON key
 * through SerializedName, using string constants held in a private companion object. Each nested
 * class keeps its own constants, so inside Pageable and Sort their own SORT and EMPTY keys are
 * used rather than the outer ones.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties reflectively, so a key missing from the JSON can leave a non-null
 * property null. Because T is erased, callers need a TypeToken, or content elements arrive as
 * generic maps.
 */
data class PageableData<T>(
    @SerializedName(CONTENT) val content: List<T>,
    @SerializedName(PAGEABLE) val pageable: Pageable,
    @SerializedName(LAST) val last: Boolean,
    @SerializedName(TOTAL_PAGES) val totalPages: Int,
    @SerializedName(TOTAL_ELEMENTS) val totalElements: Long,
    @SerializedName(SORT) val sort: Sort,
    @SerializedName(NUMBER_OF_ELEMENTS) val numberOfElements: Int,
    @SerializedName(FIRST) val first: Boolean,
    @SerializedName(SIZE) val size: Int,
    @SerializedName(NUMBER) val number: Int,
    @SerializedName(EMPTY) val empty: Boolean
) {
    /**
     * paged and unpaged are two independent booleans taken as sent; nothing here checks that they
     * agree.
     */
    data class Pageable(
        @SerializedName(SORT) val sort: Sort,
        @SerializedName(PAGE_NUMBER) val pageNumber: Int,
        @SerializedName(PAGE_SIZE) val pageSize: Int,
        @SerializedName(OFFSET) val offset: Long,
        @SerializedName(PAGED) val paged: Boolean,
        @SerializedName(UNPAGED) val unpaged: Boolean
    ) {
        companion object {
            private const val SORT = "sort"
            private const val PAGE_NUMBER = "pageNumber"
            private const val PAGE_SIZE = "pageSize"
            private const val OFFSET = "offset"
            private const val PAGED = "paged"
            private const val UNPAGED = "unpaged"
        }
    }

    /**
     * Holds only sort-state flags, not which fields or directions the page was sorted by.
     */
    data class Sort(
        @SerializedName(SORTED) val sorted: Boolean,
        @SerializedName(UNSORTED) val unsorted: Boolean,
        @SerializedName(EMPTY) val empty: Boolean
    ) {
        companion object {
            private const val SORTED = "sorted"
            private const val UNSORTED = "unsorted"
            private const val EMPTY = "empty"
        }
    }

    /**
     * The keys are const because annotation arguments must be compile-time constants.
     */
    companion object {
        private const val CONTENT = "content"
        private const val PAGEABLE = "pageable"
        private const val LAST = "last"
        private const val TOTAL_PAGES = "totalPages"
        private const val TOTAL_ELEMENTS = "totalElements"
        private const val SORT = "sort"
        private const val NUMBER_OF_ELEMENTS = "numberOfElements"
        private const val FIRST = "first"
        private const val SIZE = "size"
        private const val NUMBER = "number"
        private const val EMPTY = "empty"
    }
}
