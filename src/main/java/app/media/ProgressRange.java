/*
 * Holds a named slider range and converts between a float value in [min, max] and an integer
 * percent. It remembers the starting percent so that reset can restore it.
 */
package app.media;

public class ProgressRange {
    public int width, height;
    public float min, max;
    public int initialPercent, percent;
    public String name;
    public ProgressRange(String name, int width, int height, float min, float max, float initialValue, float value) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.min = min;
        this.max = max;
        // The int cast truncates toward zero, e.g. min 0, max 3 and value 1 give 33. min must
        // differ from max, or the division is by zero.
        this.initialPercent = (int)((initialValue - min) * 100f / (max - min));
        this.percent = (int)((value - min) * 100f / (max - min));
    }
    public float getValue() {
        // The inverse of the constructor's mapping: percent 33 on 0..3 gives 0.99, so truncation
        // is not undone.
        return min + (max - min) / 100f * percent;
    }
    public void reset() {
        this.percent = this.initialPercent;
    }
}
