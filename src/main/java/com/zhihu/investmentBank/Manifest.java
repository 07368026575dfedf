/*
 * Holds the app's custom permission name as a single string constant.
 */
package com.zhihu.investmentBank;

public final class Manifest { 
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zhihu.investmentBank.permission.JPUSH_MESSAGE";
  }
}
