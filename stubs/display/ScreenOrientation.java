// Stand-in for AndEngine's ScreenOrientation (the editor keeps screen size and orientation in screen.ScreenInfo).
package display;

public enum ScreenOrientation { LANDSCAPE_FIXED, LANDSCAPE_SENSOR, PORTRAIT_FIXED, PORTRAIT_SENSOR }
