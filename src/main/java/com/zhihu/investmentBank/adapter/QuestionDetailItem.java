/*
 * Plain data holder for one question in which every field is a String with a matching getter and
 * setter, none checked or given a default, so any field never set reads as null. Flags are
 * therefore compared as text, and a check written as "1".equals(getStudy()) stays null-safe where
 * getStudy().equals("1") would throw.
 */
package com.zhihu.investmentBank.adapter;

/**
 * 一道题：cate 为 "1" 单选，否则多选；true_item 正确答案；result_item 用户的答案；study "1" 已作答；favorite "1" 已收藏；knowledge 解析；content 用户的笔记。
 */
public class QuestionDetailItem {

    /**
     * question_id and no are separate strings that are set and read independently.
     */
    private String question_id;
    private String no;
    private String name;
    private String cate;
    /**
     * The option texts live in the four fixed fields item_a to item_d, so a question with more
     * options has nowhere to store them.
     */
    private String item_a;
    private String item_b;
    private String item_c;
    private String item_d;
    /**
     * Both answer fields are stored exactly as set, and nothing here normalises their case, order
     * or spacing.
     */
    private String true_item;
    private String result_item;
    private String study;
    private String favorite;
    private String knowledge;
    private String content;

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getItem_a() {
        return item_a;
    }

    public void setItem_a(String item_a) {
        this.item_a = item_a;
    }

    public String getItem_b() {
        return item_b;
    }

    public void setItem_b(String item_b) {
        this.item_b = item_b;
    }

    public String getItem_c() {
        return item_c;
    }

    public void setItem_c(String item_c) {
        this.item_c = item_c;
    }

    public String getItem_d() {
        return item_d;
    }

    public void setItem_d(String item_d) {
        this.item_d = item_d;
    }

    public String getTrue_item() {
        return true_item;
    }

    public void setTrue_item(String true_item) {
        this.true_item = true_item;
    }

    public String getResult_item() {
        return result_item;
    }

    public void setResult_item(String result_item) {
        this.result_item = result_item;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
