/*
 * Shadows WebView so that postUrl is recorded, then starts the pay-code screen with a path and a
 * form body in its extras. The test checks that the page posts that body to the backend base URL
 * joined with venus/ and the path.
 */
package com.belvelio.staff.legacy.mallorders;

import android.content.Intent;
import android.webkit.WebView;

import com.belvelio.global.net.BackendInterceptor;
import com.obtafen.activity.pay.PayCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;

/** The pay page (started by its intent: nothing in the app opens it) posts its code to the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayCodeTest.PostingWebView.class)
public class PayCodeTest {

    /** Robolectric's WebView records loadUrl only: this one records postUrl too. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static, so the test can read what the screen's WebView posted without a handle on that
         * view.
         */
        static String url;
        static byte[] body;

        /**
         * Stands in for WebView.postUrl while the shadow is configured; the array reference is
         * kept as passed.
         */
        @Implementation
        protected void postUrl(String to, byte[] data) {
            url = to;
            body = data;
        }
    }

    @Test
    public void payPagePostsItsCodeToTheStandIn() throws Exception {
        Mall.login();
        Mall.open(PayCodeActivity.class, new Intent().putExtra(PayCodeActivity.PAY_INTENTURL_CODE, "pay/paycode")
                .putExtra(PayCodeActivity.PAY_INTENTKEY_CODE, "orderId=8302"));
        // The base comes from the system property named by BackendInterceptor.PROPERTY, followed
        // by venus/ and the path extra.
        assertEquals(System.getProperty(BackendInterceptor.PROPERTY) + "venus/pay/paycode", PostingWebView.url);
        // The body bytes decode back to the key extra in the platform's default charset.
        assertEquals("orderId=8302", new String(PostingWebView.body));
    }
}
