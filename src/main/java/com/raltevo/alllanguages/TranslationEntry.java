/*
 * Plain mutable record of one translation; selected starts false.
 */
package com.raltevo.alllanguages;

public final class TranslationEntry {
    public String text;
    public String translated;
    public String source;
    public String target;
    public String country;
    public boolean selected = false;
}
