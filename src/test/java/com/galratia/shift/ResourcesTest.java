/*
 * Checks under Robolectric that the app's manifest, generated resource ids, strings, colours,
 * drawables and styles resolve to the expected values. Each test reads from the Application that
 * RuntimeEnvironment supplies, through its Resources, themes or TypedArrays, and the tests share
 * no other state and need no order. Styled attribute arrays are recycled once read.
 */
package com.galratia.shift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithItsManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        // loadLabel resolves the manifest label through the package manager, so a label given as a
        // string resource is compared as its text.
        assertEquals("Shift", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void everyIdResolvesToItsOwnResource() throws IllegalAccessException {
        Resources res = app.getResources();
        int count = 0;
        // Each nested class of R names a resource type and each public field names an entry, so
        // every id must report back that same type and entry name; the field name is passed as the
        // failure message to show which id broke.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                count++;
            }
        }
        // Pins the total number of R fields, so adding or removing any resource fails here until
        // this number is updated with it.
        assertEquals(553, count);
    }

    @Test
    public void stringsResolveToTheirText() {
        assertEquals("Shift", app.getString(R.string.app_name));
        assertEquals("Shift", app.getString(R.string.title_activity_kimera));
        assertEquals("Cancel", app.getString(R.string._button_cancel_svaQx));
        assertEquals("Invalid email", app.getString(R.string._error_invalid_email_ZYATzs));
        assertEquals("Total hours", app.getString(R.string._leave_request_total_hours_1Mud0B));
        assertEquals("Clock in", app.getString(R.string._shift_clock_clock_in_ZXGTEp));
        assertEquals("Monday", app.getString(R.string._week_days_monday_Z1A3djE));
        assertEquals("You don't have access to this feature", app.getString(R.string._error_access_feature_1pn3Gr));
    }

    @Test
    public void coloursResolveToTheirValues() {
        // getColor returns a packed ARGB int, so each expected literal carries its alpha byte
        // first.
        assertEquals(0xFF3F51B5, app.getColor(R.color.ns_primary));
        assertEquals(0xFF303F9F, app.getColor(R.color.ns_primaryDark));
        assertEquals(0xFFFF4081, app.getColor(R.color.ns_accent));
        assertEquals(0xFF1E88E5, app.getColor(R.color.ns_blue));
        assertEquals(0xFFE53935, app.getColor(R.color.ns_red));
    }

    @Test
    public void drawablesLoad() {
        // The entry name is the failure message, so a drawable that fails to load is named in the
        // report.
        for (int id : new int[] {R.drawable.background, R.drawable.ic_stat_notify, R.drawable.icon, R.drawable.logo, R.drawable.splash_screen}) {
            assertNotNull(app.getResources().getResourceEntryName(id), app.getDrawable(id));
        }
    }

    @Test
    public void appThemeGivesTheAppColours() {
        Resources.Theme theme = app.getResources().newTheme();
        // A new theme starts empty, so the colours read below come only from AppTheme and its
        // parents; comparing with the colour resources rather than literals checks that the theme
        // uses those resources.
        theme.applyStyle(R.style.AppTheme, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark, android.R.attr.colorAccent});
        assertEquals(app.getColor(R.color.ns_primary), a.getColor(0, 0));
        assertEquals(app.getColor(R.color.ns_primaryDark), a.getColor(1, 0));
        assertEquals(app.getColor(R.color.ns_accent), a.getColor(2, 0));
        a.recycle();
    }

    @Test
    public void launchScreenThemeShowsTheSplashScreen() {
        TypedArray a = app.obtainStyledAttributes(R.style.LaunchScreenTheme, new int[] {android.R.attr.windowBackground});
        // getResourceId returns the default 0 when the style sets no windowBackground or sets it
        // to something other than a resource reference.
        assertEquals(R.drawable.splash_screen, a.getResourceId(0, 0));
        a.recycle();
    }

    @Test
    public void pickersUseSpinnerMode() {
        int spinner = 1; // the value of "spinner" in the framework's datePickerMode and timePickerMode enums
        TypedArray date = app.obtainStyledAttributes(R.style.SpinnerDatePicker, new int[] {android.R.attr.datePickerMode});
        TypedArray time = app.obtainStyledAttributes(R.style.SpinnerTimePicker, new int[] {android.R.attr.timePickerMode});
        // getInt reads the enum attribute as its stored integer, with 0 returned when the style
        // does not set it.
        assertEquals(spinner, date.getInt(0, 0));
        assertEquals(spinner, time.getInt(0, 0));
        date.recycle();
        time.recycle();
    }
}
