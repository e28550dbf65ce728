/*
 * Holds one Dua record: its id, title, Arabic and Urdu text. Only the three texts have getters,
 * and the fields are package-visible and not final.
 */
package com.example.bader.dueen;

public class Dua {
    int id;
    String title, arabic, urdu;

    public Dua(int id, String title, String arabic, String urdu) {
        this.id = id;
        this.title = title;
        this.arabic = arabic;
        this.urdu = urdu;
    }

    public String getTitle() {
        return title;
    }

    public String getArabic() {
        return arabic;
    }

    public String getUrdu() {
        return urdu;
    }
}
