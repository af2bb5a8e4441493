/*
 * Seven int constants: six mbridge_ values that step up by one in name order, and defaultAttr,
 * which lies well above that run.
 */
package app.ui;

public final class AttrIds {
    public static final int mbridge_click = 2130969359;

    public static final int mbridge_data = 2130969360;

    public static final int mbridge_effect = 2130969361;

    public static final int mbridge_effect_strategy = 2130969362;

    public static final int mbridge_report = 2130969363;

    public static final int mbridge_strategy = 2130969364;

    public static final int defaultAttr = 2130969774;
}
