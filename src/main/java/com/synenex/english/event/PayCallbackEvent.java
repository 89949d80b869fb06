/*
 * Holds the method and success flag of a payment result, both set through setters after the
 * no-argument constructor.
 */
package com.synenex.english.event;

/**支付返回的情况*/
public class PayCallbackEvent {

    public static final String PAY_METHOD_ALI = "PAY_METHOD_ALI";
    public static final String PAY_METHOD_WECHAT = "PAY_METHOD_WECHAT";
    public static final String PAY_METHOD = "PAY_METHOD";

    String payMethod  ; 
    boolean payResult  ;// 支付结果


    public PayCallbackEvent( ) {
    }

    public void setPayMethod(String payMode) {
        payMethod = payMode ;
    }

    /**
     * Static, so it returns the fixed PAY_METHOD constant rather than any instance's payMethod.
     */
    public static String getPayMethod( ) {
       return PAY_METHOD;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

}
