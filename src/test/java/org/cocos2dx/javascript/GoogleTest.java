/*
 * Robolectric tests that drive Google's billing paths through the billing stubs and read back the
 * scripts that would be sent to the game. Each test first starts AppActivity, and its setup
 * connects billing. storeAnswers then plays the store by calling the registered purchase listener
 * directly. The evalString log records each onPay call in order.
 */
package org.cocos2dx.javascript;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.e;
import com.android.billingclient.api.h;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GoogleTest {
    /**
     * The token holds an apostrophe and the JSON holds double quotes, so the test can check
     * escaping.
     */
    private static final String JSON = "{\"purchaseState\":1,\"purchaseToken\":\"it's\"}";
    /**
     * Expected consumed report: code 0, then the JSON with each double quote as \" and the
     * apostrophe as \', so it fits between single quotes.
     */
    private static final String CONSUMED = "window[\"Google\"].onPay(0,'{\\\"purchaseState\\\":1,\\\"purchaseToken\\\":\\\"it\\'s\\\"}');";

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<ShadowLog.LogItem> scripts() {
        return ShadowLog.getLogsForTag("evalString");
    }

    private static String lastScript() {
        // Returns the most recent script, since the bridge stub logs every script under this tag;
        // it throws if no script was sent.
        return scripts().get(scripts().size() - 1).msg;
    }

    // Only tests make the store paid
    private static void storeAnswers(int code, String json) throws Exception {
        // Reads a private static field by name, so renaming it in Google breaks every test that
        // uses this helper.
        h listener = ReflectionHelpers.getStaticField(Google.class, "purchaseUpdateListener");
        // Sends result code 0 with one purchase parsed from json, as if the store had answered an
        // open purchase flow.
        listener.a(new e(code), Collections.singletonList(new Purchase(json)));
    }

    @Test
    public void gameStartConnectsBillingAndAsksForPurchasesOnResume() {
        // Takes the second googleplay entry, so exactly one googleplay log line must come before
        // the setup-finished message.
        assertEquals("onBillingSetupFinished", ShadowLog.getLogsForTag("googleplay").get(1).msg);
        // The stub's e(type) logs this line; AppActivity.onResume reaches it during setup().
        assertEquals("queryPurchases inapp", ShadowLog.getLogsForTag("billing").get(0).msg);
    }

    @Test
    public void unpaidStoreAndEmptyProductAnswerTheirCodes() {
        // The stub's purchase flow answers code 1 with no purchases, and the game hears -2.
        Google.pay("gold", true);
        assertEquals("window[\"Google\"].onPay(-2);", lastScript());
        // The stub returns no product details for an empty id, so the game hears -4.
        Google.pay("", true);
        assertEquals("window[\"Google\"].onPay(-4);", lastScript());
    }

    @Test
    public void paidPurchaseIsConsumedAndReportedEscaped() throws Exception {
        Google.pay("gold", true);
        storeAnswers(0, JSON);
        assertEquals(CONSUMED, lastScript());
    }

    @Test
    public void heldPurchaseIsConsumedOnceBySubmitGoods() throws Exception {
        // Passing false holds the purchase: the game hears 1, and consuming waits for submitGoods.
        Google.pay("gold", false);
        storeAnswers(0, JSON);
        assertEquals("window[\"Google\"].onPay(1);", lastScript());
        Google.submitGoods();
        assertEquals(CONSUMED, lastScript());
        // The count stays at three (from pay, the store answer and the first submitGoods), so a
        // second call sends nothing.
        Google.submitGoods();
        assertEquals(3, scripts().size());
    }
}
