/*
 * One saved search history entry persisted by LitePal: the searched text and when it was searched,
 * the field MallSearchAdapter sorts on.
 */
package com.example.administrator.learningdrops.act.mall.product.search.litepal;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class SearchRecord extends LitePalSupport {
    /**
     * Unique, so the table keeps at most one row per search text.
     */
    @Column(unique = true, defaultValue = "unknown")
    private String searchText;
    private Long searchTime;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public Long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(Long searchTime) {
        this.searchTime = searchTime;
    }
}
