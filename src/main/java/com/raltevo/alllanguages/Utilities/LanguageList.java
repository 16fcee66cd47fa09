/*
 * Builds the language choices once from the language_codes_google string array: one isAuto entry
 * followed by a Locale for each code, in resource order. It also records the device's primary
 * locale at construction, which getSortedLanguages uses to compare language names.
 * getSortedLanguages builds a new list on each call, leaving the stored order untouched.
 */
package com.raltevo.alllanguages.Utilities;

import android.content.Context;
import android.os.Build;

import com.raltevo.alllanguages.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class LanguageList {
    Locale currentLocale;
    public static LanguageList instance;
    private List<String> languageCodes = new ArrayList<>();
    private List<String> codeList = new ArrayList<>();
    private List<LanguageItem> languageItems = new ArrayList<>();

    public LanguageList(Context context) {
        loadLanguages(context);
    }

    private void loadLanguages(Context context) {
        languageCodes = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.language_codes_google)));
        codeList.addAll(languageCodes);
        LanguageItem autoLanguage = new LanguageItem();
        autoLanguage.isAuto = true;
        languageItems.add(autoLanguage);
        for (int i = 0; i < codeList.size(); i++) {
            final String code = codeList.get(i);
            Locale loc;
            switch (code) {
                case "zh-CN":
                    loc = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "zh-TW":
                    loc = Locale.TRADITIONAL_CHINESE;
                    break;
                default:
                    // Other codes must hold a '-' splitting language from region, so "pt-BR"
                    // becomes Locale("pt", "BR"); a code without one makes substring throw.
                    loc = new Locale(code.substring(0, code.indexOf('-')), code.substring(code.indexOf('-') + 1, code.length()));
            }
            LanguageItem languageItem = new LanguageItem();
            languageItem.isAuto = false;
            languageItem.locale = loc;
            languageItems.add(languageItem);
        }
        // getLocales() is only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            currentLocale = context.getResources().getConfiguration().locale;
        }
        getSortedLanguages();
    }

    public final List<LanguageItem> getSortedLanguages() {
        List<LanguageItem> sortedList = new ArrayList<>(languageItems);
        // Index 0 is the isAuto entry added first in loadLanguages; it has no locale to compare,
        // so it is removed before sorting and a new one is put back at the front.
        sortedList.remove(0);
        // Collator orders names by the rules of currentLocale rather than by raw character values.
        Collections.sort(sortedList, (o1, o2) -> Collator.getInstance(currentLocale).compare(o1.locale.getDisplayLanguage(), o2.locale.getDisplayLanguage()));
        LanguageItem autoLanguageItem = new LanguageItem();
        autoLanguageItem.isAuto = true;
        sortedList.add(0, autoLanguageItem);
        return sortedList;
    }
}
