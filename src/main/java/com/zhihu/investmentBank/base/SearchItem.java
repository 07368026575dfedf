/*
 * Entity for one search-history row, which SearchItemDao maps to SEARCH_ITEM. A null id means the
 * row is not yet inserted; the DAO fills the id in after the insert.
 */
package com.zhihu.investmentBank.base;

/**
 * 搜索历史的一条记录。
 */
public class SearchItem {

    private Long id;
    private String content;

    public SearchItem() {
    }

    public SearchItem(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
