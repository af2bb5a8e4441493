/*
 * Stores the default display's pixel size in static fields; measureScreen must run before
 * screenWidth, screenHeight or screenSize are read.
 */
package app.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenInfo{
  public static o.a.b.c.e_2 orientation = o.a.b.c.e_2.LANDSCAPE_FIXED;
  // 按屏幕宽高创建的尺寸对象
  public static o.a.b.c.i.d_2 screenSize;
  public static int screenHeight;
  public static int screenWidth;

  /** 测量屏幕尺寸 */
  public static void measureScreen(Activity activity){
  DisplayMetrics metric = new DisplayMetrics();
  Display display = activity.getWindowManager().getDefaultDisplay();
  // 获取整个屏幕
  display.getMetrics(metric);
  screenHeight = metric.heightPixels;
  screenWidth = metric.widthPixels;
  // Rebuilt on each call from the same two values, so it always matches the ints.
  screenSize = new o.a.b.c.i.d_2(screenWidth,
          screenHeight);
  }
}
