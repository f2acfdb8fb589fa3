package org.cocos2dx.javascript;

// The codes that Google hands to window["Google"].onPay
public class a_2 {
    public static final int a = 1; // paid, held until submitGoods
    public static final int b = 0; // paid and consumed
    public static final int c = -1; // disconnected
    public static final int d = -2; // cancelled
    public static final int e = -3; // billing error
    public static final int f = -4; // product not found
    public static final int g = -5; // setup failed
}
