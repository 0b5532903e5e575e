/*
 * Holds the name, icon, colors and drawables of one reader theme, loaded from app resources for
 * one of three known names: defaultLight, defaultDark and default. getTheme caches one instance
 * per name in a static map, so every caller asking for a name shares the same object, including
 * any change made through its setters. Resources are looked up once, in the constructor, through
 * the application context.
 */
package com.cynovia.reader.engine;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.cynovia.reader.ApplicationContextHolder;
import com.cynovia.reader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Theme {
    private boolean dark;
    private ColorStateList colorStates;
    private String name;
    private int iconRes;
    private int textColor;
    private Drawable background;
    private Drawable pageBackground;
    private int accentColor;
    private Drawable overlay;

    /**
     * Filled by the first call to getThemeNames, in the order callers then see.
     */
    private final static List themeNames = new ArrayList();
    /**
     * Keyed by the requested name, including names the constructor does not recognise.
     */
    private final static Map themeCache = new HashMap();

    /**
     * Fills the shared list only while it is empty and returns a read-only view of it, so repeated
     * calls do not add duplicates.
     */
    public static List getThemeNames() {
        if (themeNames.isEmpty()) {
            themeNames.add("defaultLight");
            themeNames.add("defaultDark");
            themeNames.add("default");
        }
        return Collections.unmodifiableList(themeNames);
    }

    /**
     * An unknown name still creates and caches a Theme, but no constructor branch matches it, so
     * its fields keep Java defaults: null name and drawables, zero colors and icon, and dark
     * false.
     */
    public static Theme getTheme(String themeName) {
        Theme theme = (Theme) themeCache.get(themeName);
        if (theme == null) {
            theme = new Theme(themeName);
            themeCache.put(themeName, theme);
        }
        return theme;
    }

    /**
     * Separate ifs, but at most one can match because the names differ; each branch sets all eight
     * resource-backed fields and dark.
     */
    private Theme(String themeName) {
        if ("defaultDark".equals(themeName)) {
            setName(ApplicationContextHolder.getContext().getResources().getString(R.string.theme_dark));
            setIconRes(R.drawable.theme_dark);
            // The plain background is a solid ColorDrawable built from a color resource, while the
            // page background is a drawable resource.
            setBackground(new ColorDrawable(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_dark_background)));
            setPageBackground(ApplicationContextHolder.getContext().getResources().getDrawable(R.drawable.theme_dark_bg));
            setTextColor(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_dark_text));
            setAccentColor(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_dark_accent));
            setOverlay(ApplicationContextHolder.getContext().getResources().getDrawable(R.drawable.theme_dark_overlay));
            setColorStates(ApplicationContextHolder.getContext().getResources().getColorStateList(R.color.theme_dark_background_selector));
            dark = true;
        }
        if ("defaultLight".equals(themeName)) {
            setName(ApplicationContextHolder.getContext().getResources().getString(R.string.theme_light));
            setIconRes(R.drawable.theme_light);
            setBackground(new ColorDrawable(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_light_background)));
            setPageBackground(ApplicationContextHolder.getContext().getResources().getDrawable(R.drawable.theme_light_bg));
            setTextColor(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_light_text));
            setAccentColor(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_light_accent));
            setOverlay(ApplicationContextHolder.getContext().getResources().getDrawable(R.drawable.theme_light_overlay));
            setColorStates(ApplicationContextHolder.getContext().getResources().getColorStateList(R.color.theme_light_background_selector));
            dark = false;
        }
        if ("default".equals(themeName)) {
            setName(ApplicationContextHolder.getContext().getResources().getString(R.string.theme_default));
            setIconRes(R.drawable.theme_default);
            setBackground(new ColorDrawable(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_default_background)));
            // The default theme reuses the light page background but has its own name, icon,
            // colors and overlay.
            setPageBackground(ApplicationContextHolder.getContext().getResources().getDrawable(R.drawable.theme_light_bg));
            setTextColor(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_default_text));
            setAccentColor(ApplicationContextHolder.getContext().getResources().getColor(R.color.theme_default_accent));
            setOverlay(ApplicationContextHolder.getContext().getResources().getDrawable(R.drawable.theme_default_overlay));
            setColorStates(ApplicationContextHolder.getContext().getResources().getColorStateList(R.color.theme_default_background_selector));
            dark = false;
        }
    }

    /**
     * Set only by the constructor; no setter changes it.
     */
    public boolean isDark() {
        return dark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getPageBackground() {
        return pageBackground;
    }

    public void setPageBackground(Drawable pageBackground) {
        this.pageBackground = pageBackground;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * Holds the theme's background selector resource.
     */
    public void setColorStates(ColorStateList colorStates) {
        this.colorStates = colorStates;
    }

    public ColorStateList getColorStates() {
        return colorStates;
    }

    public Drawable getOverlay() {
        return overlay;
    }

    public void setOverlay(Drawable overlay) {
        this.overlay = overlay;
    }

    /**
     * Setters change the shared cached instance, so every holder of this theme sees the change.
     */
    public void setBackground(Drawable background) {
        this.background = background;
    }
}
