/*
 * Mutable holder of four strings (key, label, detail and value), with one plain getter and setter
 * for each. Nothing is validated, and every field stays null until its setter runs.
 */
package app.prayer;

public class PrayerInfo {

    private String key;
    private String label;
    private String detail;

    private String value;



    public String getValue() {
        return value;
    }



    public String getDetail() {
        return detail;
    }



    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }



    public void setValue(String value) {
        this.value = value;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setKey(String key) {
        this.key = key;
    }
    public void setLabel(String label) {
        this.label = label;
    }

}
