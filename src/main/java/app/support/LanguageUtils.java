/*
 * Builds the list of selectable interface languages and reads the saved language code from Prefs
 * under the key "language", falling back to "en".
 */
package app.support;

import java.util.ArrayList;

import language.LanguageInfo;
import utils.Prefs;

public class LanguageUtils {

    /**
     * Returns seven entries in a fixed order. Each entry is marked selected only when its code
     * equals the saved code, so at most one is marked. If the saved code is none of the seven,
     * none is marked.
     */
    public static ArrayList<LanguageInfo> buildLanguageList() {
        ArrayList<LanguageInfo> languages = new ArrayList();
        String selectedId = getSavedLanguage();
        languages.add(new LanguageInfo("English", "en", "ic_flag_en", selectedId.equals("en")));
        languages.add(new LanguageInfo("Spain", "es", "ic_flag_es", selectedId.equals("es")));
        languages.add(new LanguageInfo("France", "fr", "ic_flag_fr", selectedId.equals("fr")));
        languages.add(new LanguageInfo("한국인", "ko", "ic_flag_ko", selectedId.equals("ko")));
        languages.add(new LanguageInfo("日本人", "ja", "ic_flag_ja", selectedId.equals("ja")));
        languages.add(new LanguageInfo("हहिंदी", "hi", "ic_flag_hi", selectedId.equals("hi")));
        languages.add(new LanguageInfo("Tiếng Việt", "vi", "ic_flag_vi", selectedId.equals("vi")));

        return languages;
    }

    public static String getSavedLanguage() {
        String saved = Prefs.getString("language", "en");
        // A stored empty string also falls back to "en", in addition to the default used when the
        // key is missing.
        if (!saved.isEmpty()) {
            return saved;
        }
        return "en";
    }

}
