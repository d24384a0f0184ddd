package app.media;

/**
 * One frame style card in SelectKeziDialog.
 */
public class KeziItem {
    public int image;
    public int background;
    public int bottom;
    public String info;
    public String title;
    public String model;
    public String date;
    public boolean vip;
}
