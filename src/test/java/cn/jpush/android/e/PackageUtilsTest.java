package cn.jpush.android.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives a fake package manager, so a package can be installed here without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {

    @Test
    public void listsInstalledPackagesWithNameAndVersion() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.versionName = "2.1";
        notes.versionCode = 21;
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        // A plain label rather than a resource id, so loading it gives "Notes" as it stands.
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(context.getPackageManager()).installPackage(notes);

        InstalledApp found = null;
        // Other packages may be listed as well, so the one installed above is picked out by name.
        for (InstalledApp app : PackageUtils.getInstalledApps(context, true)) {
            if (app.packageName.equals("com.example.notes")) {
                found = app;
            }
        }
        assertNotNull(found);
        assertEquals("Notes", found.name);
        assertEquals("2.1", found.versionName);
        assertEquals(21, found.versionCode);
    }
}
