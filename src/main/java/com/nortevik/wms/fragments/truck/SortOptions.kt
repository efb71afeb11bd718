/*
 * Lists the two sort directions, ascending and descending.
 */
package com.nortevik.wms.fragments.truck

enum class SortOptions {
    Ascending,
    Descending
}
