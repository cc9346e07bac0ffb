package com.valrora.tfa046;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {
    @Test
    public void launchLoadsLocalhost() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        // Registered before the activity is built, so any current-WebView-package lookup during
        // setup finds this package.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setup() drives create, start and resume.
        assertEquals("https://localhost",
            Robolectric.buildActivity(MainActivity.class).setup().get().getBridge().getWebView().getUrl());
    }
}
