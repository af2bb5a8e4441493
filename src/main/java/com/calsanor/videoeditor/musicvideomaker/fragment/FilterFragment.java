package com.calsanor.videoeditor.musicvideomaker.fragment;

import app.effect.EffectType;

/**
 * The theme menu's filter row, below the borders: "none", then the bundled filter PNGs (assets
 * filter/filter1.png ...); a tap sends ADD_FILTER, whose opacity the editor's seekBarAlpha sets.
 */
public class FilterFragment extends ThemeFragment {
    @Override
    public String getAssetFolder() {
        return "filter";
    }

    @Override
    public EffectType getAction() {
        return EffectType.ADD_FILTER;
    }
}
