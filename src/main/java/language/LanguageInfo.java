package language;

/**
 * One row of the language list: display name, language code, flag drawable name and whether it
 * is the chosen one.
 */
public class LanguageInfo {
    private final String name;
    private final String code;
    private final String flag;
    private boolean selected;

    public LanguageInfo(String name, String code, String flag, boolean selected) {
        this.name = name;
        this.code = code;
        this.flag = flag;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
