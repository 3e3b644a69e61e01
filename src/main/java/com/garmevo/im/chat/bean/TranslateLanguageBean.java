/*
 * Holds a translation language entry: tag, display name, country, language and a map code, each
 * exposed through getters and setters. @Keep keeps the class and its members from being removed or
 * renamed by code shrinking. That matters because the field names mix capitalized and lower-case
 * spellings, and anything matching them by name is case-sensitive.
 */
package com.garmevo.im.chat.bean;

import androidx.annotation.Keep;

@Keep
public class TranslateLanguageBean {
    public String LanguageTag;
    public String DisplayName;
    public String Country;
    public String language;
    public String mapCode;

    public String getLanguageTag() {
        return LanguageTag;
    }

    public void setLanguageTag(String languageTag) {
        LanguageTag = languageTag;
    }

    public void setMapCode(String mapCode) {
        this.mapCode = mapCode;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMapCode() {
        return mapCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return Country;
    }
}
