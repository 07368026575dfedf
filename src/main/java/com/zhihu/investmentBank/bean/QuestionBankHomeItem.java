/*
 * Bean for one question bank's home screen. The nested QuestionBankItem carries the user's figures
 * and the bank's type id. chapter_list holds the chapters as QuestionBankSubItem, a type from the
 * adapter package. The nested class is static, so it can be created without an outer instance.
 * Both parts stay null until set.
 */
package com.zhihu.investmentBank.bean;

import com.zhihu.investmentBank.adapter.QuestionBankSubItem;

import java.util.List;

/**
 * 题库首页：用户在该题库的统计（bank）和章节列表（chapter_list）。
 */
public class QuestionBankHomeItem {

    private QuestionBankItem bank;
    /**
     * Null unless set, so callers must check it before iterating or reading its size.
     */
    private List<QuestionBankSubItem> chapter_list;

    public QuestionBankItem getBank() {
        return bank;
    }

    public void setBank(QuestionBankItem bank) {
        this.bank = bank;
    }

    public List<QuestionBankSubItem> getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(List<QuestionBankSubItem> chapter_list) {
        this.chapter_list = chapter_list;
    }

    /**
     * 用户在该题库的得分、错题数、收藏数、笔记数，以及题库所属类型的 id。
     */
    public static class QuestionBankItem {

        /**
         * Every figure, the score included, is a string. Parse it before comparing or summing:
         * "12" and "3" concatenate to "123" but add up to 15.
         */
        private String score;
        private String wrong;
        private String favorite;
        private String note;
        private String question_bank_type_id;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getWrong() {
            return wrong;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }

        public String getFavorite() {
            return favorite;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getQuestion_bank_type_id() {
            return question_bank_type_id;
        }

        public void setQuestion_bank_type_id(String question_bank_type_id) {
            this.question_bank_type_id = question_bank_type_id;
        }
    }
}
