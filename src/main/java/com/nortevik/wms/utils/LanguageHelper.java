package com.nortevik.wms.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageHelper {

    /**
     * Switches the activity's resources to the language code ("en", "es") stored in languageConfig,
     * keeping the device's country, which number and currency formats need.
     */
    public static void setAppLocale(String languageCode, Activity activity) {
        Locale locale = new Locale(languageCode, Locale.getDefault().getCountry());
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
