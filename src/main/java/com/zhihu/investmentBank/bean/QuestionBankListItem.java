/*
 * Two-level bean: a bank type with its name and its banks, where each bank is a nested id-and-name
 * pair. list stays null when never set, so a type with no banks may come as null rather than as an
 * empty list. Callers should check before iterating.
 */
package com.zhihu.investmentBank.bean;

import java.util.List;

/**
 * 一个题库类型：名称和它下面的题库（list）。
 */
public class QuestionBankListItem {

    private String name;
    private List<QuestionBankSubListItem> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuestionBankSubListItem> getList() {
        return list;
    }

    public void setList(List<QuestionBankSubListItem> list) {
        this.list = list;
    }

    /**
     * 类型下的一个题库：id 和名称。
     */
    public static class QuestionBankSubListItem {

        private String id;
        private String name;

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
    }
}
