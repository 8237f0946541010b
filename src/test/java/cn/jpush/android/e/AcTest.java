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

@RunWith(RobolectricTestRunner.class)
public class AcTest {

    @Test
    public void listsInstalledPackagesWithNameAndVersion() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.versionName = "2.1";
        notes.versionCode = 21;
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(context.getPackageManager()).installPackage(notes);

        b_2 found = null;
        for (b_2 app : ac.a(context, true)) {
            if (app.b.equals("com.example.notes")) {
                found = app;
            }
        }
        assertNotNull(found);
        assertEquals("Notes", found.a);
        assertEquals("2.1", found.c);
        assertEquals(21, found.d);
    }
}
