/*
 * Plain holder for a chapter's three string fields with no checks, so any field never set reads as
 * null, and QuestionBankDetailAdapter shows the name and total and stores the whole object as a
 * row tag.
 */
package com.zhihu.investmentBank.adapter;

/**
 * 题库中的一个章节：id、名称和题数。
 */
public class QuestionBankSubItem {

    private String id;
    private String name;
    private String total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
