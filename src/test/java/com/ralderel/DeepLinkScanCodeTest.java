package com.ralderel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.ralderel.fragments.scanFragment.ScanFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;

/** A bill's https link opened on the phone starts the app (manifest link filter), which opens the scan screen with the code (the scan only looks a bill up: its points come from the bill's dialog). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkScanCodeTest {
    @Test
    public void billLinkOpensTheScanScreen() throws Exception {
        AppRunner.onlyComponents("4");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 120000);
        r.follow(2000, null);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://selvario.example/s/#04#BILL-0001/"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = r.current.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, handlers.size());
        assertEquals(SplashActivity.class.getName(), handlers.get(0).activityInfo.name);
        link.setClassName(r.current, handlers.get(0).activityInfo.name);
        r.start(link);

        for (int i = 0; i < 120 && !r.fragments().contains(ScanFragment.class.getName()); i++) r.follow(500, null);
        assertTrue(r.shown.toString(), r.current instanceof MainActivity);
        assertTrue(r.fragments().toString(), r.fragments().contains(ScanFragment.class.getName()));
    }
}
