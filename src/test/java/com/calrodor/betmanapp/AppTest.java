/*
 * Robolectric tests that check the installed package, the generated resources and the launch theme
 * against the build's values. Each test reads the application context and package manager held in
 * the fields. The first compares package metadata with BuildConfig. The second checks every
 * generated R id and a few resource values. The third starts the launch activity and checks its
 * theme before and after creation.
 */
package com.calrodor.betmanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final PackageManager packageManager = context.getPackageManager();

  @Test
  public void installedPackageCarriesBuildConfig() throws Exception {
    PackageInfo info = packageManager.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // Uses the int versionCode field, which is what the BuildConfig constant is compared against.
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
  }

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    Resources resources = context.getResources();
    // Reflects over every nested R class (string, color, style and so on) and every id field in
    // each one.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "/" + field.getName();
        // Style names in R use underscores where the resource name has dots, so
        // Theme_App_SplashScreen is expected as style/Theme.App.SplashScreen.
        assertEquals(BuildConfig.APPLICATION_ID + ":" + (type == R.style.class ? name.replace('_', '.') : name),
            resources.getResourceName(field.getInt(null)));
      }
    }
    assertEquals("betmanapp", context.getString(R.string.app_name));
    assertEquals(0xff023c69, context.getColor(R.color.colorPrimary));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    // Opening the stream throws if the raw resource cannot be found; the stream is closed straight
    // away because only its presence is checked.
    resources.openRawResource(R.raw.keep).close();
    assertNotNull(context.getDrawable(R.drawable.splashscreen_logo));
    assertNotNull(context.getDrawable(R.mipmap.ic_launcher));
  }

  @Test
  public void launcherStartsMainActivityThenSwitchesToAppTheme() throws Exception {
    Intent intent = packageManager.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // The manifest gives the launch activity the splash theme, which is set before onCreate runs.
    assertEquals(R.style.Theme_App_SplashScreen, packageManager.getActivityInfo(intent.getComponent(), 0).theme);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // After setup() has run onCreate, the theme is AppTheme, which shows that setTheme replaced
    // the manifest theme.
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue colorPrimary = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, colorPrimary, true);
    // The resolved theme attribute must equal the colour resource checked earlier, so AppTheme
    // takes its primary colour from it.
    assertEquals(activity.getColor(R.color.colorPrimary), colorPrimary.data);
  }
}
