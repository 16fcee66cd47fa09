/*
 * One language choice: an isAuto entry, whose locale LanguageList leaves null, or a Locale.
 */
package com.raltevo.alllanguages.Utilities;

import java.util.Locale;

public final class LanguageItem {
    public boolean isAuto;
    public Locale locale;
}
