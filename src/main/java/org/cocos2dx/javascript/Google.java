/*
 * Connects the game's script layer to the billing client for single in-app product purchases. init
 * builds the static client with purchaseUpdateListener and must run before pay or onResume. pay
 * stores the submit flag and moves to the UI thread. There it connects if needed, then beginPay
 * queries the product and launches the flow. Results reach the listener: successful purchases are
 * consumed by handlePurchase, either at once or later through submitGoods, and each outcome
 * returns to the script as window["Google"].onPay on the GL thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Google extends SDKClass {
    /**
     * Decides whether a successful purchase is consumed and reported at once (true) or held in
     * _purchases until submitGoods runs; every pay call overwrites it.
     */
    private static Boolean _submit = true;
    /**
     * Holds the list from the latest successful update, replaced by each new one and set to null
     * by submitGoods.
     */
    private static List<Purchase> _purchases;
    private static com.android.billingclient.api.a_2 billingClient;
    private static h purchaseUpdateListener;

    /**
     * Queries details for exactly one "inapp" product id and, when they arrive, starts the
     * purchase flow on the game activity; pay calls it only from the UI thread.
     */
    private static void beginPay(final String productId) {
        List<String> skuList = new ArrayList<String>();
        skuList.add(productId);
        i.a_2 params = i.c();
        params.b(skuList).c("inapp");
        billingClient.f(params.a(), new j() {
            @Override
            public void a(e billingResult, List<SkuDetails> skuDetailsList) {
                // Process the result.
                Log.i("googleplay", "pay billingResult " + billingResult.a());
                Log.i("googleplay", "pay skuDetailsList " + skuDetailsList.size());
                // Only the first entry is used because the query holds one id; a nonzero code or
                // an empty list is reported as a_2.f.
                if (billingResult.a() == 0 && skuDetailsList.size() > 0) {
                    d billingFlowParams = d.b()
                            .b(skuDetailsList.get(0))
                            .a();
                    int responseCode = billingClient.c(Cocos2dxHelper.getActivity(), billingFlowParams).a();
                    // A nonzero launch code is reported as -6; on zero nothing is sent here, since
                    // the outcome later reaches purchaseUpdateListener.
                    if (responseCode != 0) {
                        payError(-6);
                    }
                } else {
                    Log.i("googleplay", "pay error, not find product");
                    payError(a_2.f);
                }
            }
        });
    }

    /**
     * Acts only when purchase.b() is 1, as the log text states; other purchases are skipped
     * silently. Consume parameters are built from purchase.c(), and only a zero consume result
     * reports success.
     */
    private static void handlePurchase(final Purchase purchase) {
        Log.i("googleplay", "handlePurchase PURCHASED = 1");
        if (purchase.b() == 1) {
            f consumeParams = f.b().b(purchase.c()).a();
            g consumeListener = new g() {
                @Override
                public void a(e billingResult, String outToken) {
                    Log.i("googleplay", "consume result = " + billingResult.a());
                    if (billingResult.a() == 0) {
                        // The script call is posted to the GL thread; the string is escaped
                        // because it sits inside a single-quoted script literal.
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String json = Utils.escapeJson(purchase.a());
                                Cocos2dxJavascriptJavaBridge.evalString("window[\"Google\"].onPay(" + a_2.b + ",'" + json + "');");
                            }
                        });
                    }
                }
            };
            billingClient.a(consumeParams, consumeListener);
        }
    }

    /**
     * Moves to the UI thread because the flow launches against the activity. When
     * billingClient.b() is false it connects first, and only a zero setup code continues; a
     * disconnect during that attempt reports a_2.c.
     */
    static void pay(final String productId, boolean submit) {
        _submit = submit;
        Log.i("googleplay", "pay productId = " + productId);
        Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!billingClient.b()) {
                    billingClient.g(new c() {
                        @Override
                        public void b(e billingResult) {
                            if (billingResult.a() == 0) {
                                Log.i("googleplay", "onBillingSetupFinished");
                                beginPay(productId);
                            } else {
                                payError(a_2.g);
                            }
                        }

                        @Override
                        public void a() {
                            Log.i("googleplay", "onBillingServiceDisconnected");
                            payError(a_2.c);
                        }
                    });
                } else {
                    beginPay(productId);
                }
            }
        });
    }

    /**
     * Failures reach the script as onPay with one argument, while success passes a second argument
     * holding the escaped purchase string.
     */
    private static void payError(final int err) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"Google\"].onPay(" + err + ");");
            }
        });
    }

    /**
     * Consumes each held purchase and then clears the list, so a second call consumes nothing;
     * with no list held it only resets the field.
     */
    static void submitGoods() {
        if (null != _purchases) {
            for (Purchase purchase : _purchases) {
                handlePurchase(purchase);
            }
        }
        _purchases = null;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Log.i("googleplay", "init");
        // A zero code stores the list and, when _submit is true, consumes at once with no report
        // here. Otherwise a_2.a is sent and the purchases stay held. Code 1 maps to a_2.d, all
        // others to a_2.e.
        purchaseUpdateListener = new h() {
            @Override
            public void a(e billingResult, List<Purchase> purchases) {
                int ret;
                switch (billingResult.a()) {
                    case 0:
                        ret = a_2.a;
                        _purchases = purchases;
                        if (_submit) {
                            submitGoods();
                            return;
                        }
                        break;
                    case 1:
                        ret = a_2.d;
                        break;
                    default:
                        ret = a_2.e;
                        break;
                }
                payError(ret);
            }
        };
        // An initial connection starts right after the client is built; its result is only logged.
        billingClient = com.android.billingclient.api.a_2.d(context).c(purchaseUpdateListener).b().a();
        billingClient.g(new c() {
            @Override
            public void b(e billingResult) {
                if (billingResult.a() == 0) {
                    Log.i("googleplay", "onBillingSetupFinished");
                }
            }

            @Override
            public void a() {
                Log.i("googleplay", "onBillingServiceDisconnected");
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume with the "inapp" type and relies on billingClient having been set
        // by init.
        billingClient.e("inapp");
    }
}
