/*
 * Plain bean for one mock-exam set. Every field is a string, total included, so the question count
 * must be parsed before any arithmetic. Integer.parseInt throws on empty or non-numeric text.
 */
package com.zhihu.investmentBank.bean;

/**
 * 一套模拟试题：id、名称和题数。
 */
public class ExamListItem {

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
