/*
 * Plain data holder pairing a last-question-number string with a list of QuestionDetailItem, the
 * element type QuestionNoteDetailAdapter pages through; its getters and setters simply store and
 * return the references given.
 */
package com.zhihu.investmentBank.bean;

import com.zhihu.investmentBank.adapter.QuestionDetailItem;

import java.util.List;

public class QuestionDetailHomeItem {

    private String last_question_no;
    private List<QuestionDetailItem> question_list;

    public String getLast_question_no() {
        return last_question_no;
    }

    public void setLast_question_no(String last_question_no) {
        this.last_question_no = last_question_no;
    }

    public List<QuestionDetailItem> getQuestion_list() {
        return question_list;
    }

    public void setQuestion_list(List<QuestionDetailItem> question_list) {
        this.question_list = question_list;
    }
}
