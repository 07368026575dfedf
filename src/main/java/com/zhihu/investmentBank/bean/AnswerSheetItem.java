/*
 * Answer-sheet entry whose answered flag is kept as a string, so callers compare it with "1" or
 * "0".
 */
package com.zhihu.investmentBank.bean;

/**
 * 答题卡中的一题：answered 为 "1" 已作答，"0" 未作答。
 */
public class AnswerSheetItem {

    private String answered;

    public String getAnswered() {
        return answered;
    }

    public void setAnswered(String answered) {
        this.answered = answered;
    }
}
