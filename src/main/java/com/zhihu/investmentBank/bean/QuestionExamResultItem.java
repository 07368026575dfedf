/*
 * Bean for one mock-exam result. Every figure is a string, so a screen that derives, for example,
 * unanswered questions as total minus study must parse first: "20" and "15" give 5. An empty value
 * makes Integer.parseInt throw.
 */
package com.zhihu.investmentBank.bean;

/**
 * 模拟考试的成绩：答对、答错、总题数、已答题数和得分。
 */
public class QuestionExamResultItem {

    private String right;
    private String wrong;
    private String total;
    private String study;
    private String score;

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getWrong() {
        return wrong;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
