/*
 * Entry activity that only switches to the app theme before normal creation.
 */
package com.calrodor.betmanapp;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The launch opens under Theme.App.SplashScreen (manifest); once created, the app runs in AppTheme.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
