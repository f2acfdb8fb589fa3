/*
 * Robolectric tests of the consent screen shown before the game. The choice is kept in the
 * dataPrivacy preferences under the key privacy. Accepting stores true, starts AppActivity and
 * finishes the screen. Declining finishes and stores nothing. A stored true skips the layout and
 * starts the game at once with the reorder-to-front flag.
 */
package org.tormevel.world;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * Opens the same file the activity reads, with mode 0 (MODE_PRIVATE); each test gets a fresh
     * application, so the file starts empty.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dataPrivacy", 0);

    private PrivacyActivity launch() {
        // setup() runs create, start and resume, so a returning player has already been redirected
        // by the time this returns.
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsPolicyLinkAndButtons() {
        PrivacyActivity activity = launch();
        // The policy text must be a Spanned that holds a URLSpan; plain text would fail this cast.
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.text_privacy)).getText();
        assertEquals("http://www.studio.example/privacy/index.html", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        assertTrue(activity.findViewById(R.id.privacy_accept).isShown());
        assertTrue(activity.findViewById(R.id.privacy_decline).isShown());
    }

    @Test
    public void acceptStoresConsentAndOpensGame() {
        PrivacyActivity activity = launch();
        activity.findViewById(R.id.privacy_accept).performClick();
        assertTrue(prefs.getBoolean("privacy", false));
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFinishesWithoutConsentOrGame() {
        PrivacyActivity activity = launch();
        activity.findViewById(R.id.privacy_decline).performClick();
        // Uses contains rather than getBoolean, so declining must not store false either.
        assertFalse(prefs.contains("privacy"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningPlayerGoesStraightToGame() {
        // commit writes synchronously, so the consent is stored before the activity launches and
        // reads it.
        prefs.edit().putBoolean("privacy", true).commit();
        PrivacyActivity activity = launch();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly REORDER_TO_FRONT; any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, next.getFlags());
        // The view is null because no layout was set for a returning player.
        assertNull(activity.findViewById(R.id.text_privacy));
        assertTrue(activity.isFinishing());
    }
}
