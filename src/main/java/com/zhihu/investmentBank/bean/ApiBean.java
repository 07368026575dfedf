/*
 * Plain holder of four private fields: boolean result, int status, String data and message.
 */
package com.zhihu.investmentBank.bean;

public class ApiBean {

    private boolean result;

    private int status;
    private String data;

    private String message;

}
