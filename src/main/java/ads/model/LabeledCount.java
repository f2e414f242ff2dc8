/*
 * Plain mutable pair of a string label and an int count.
 */
package ads.model;

public class LabeledCount {
    public String label;
    public int count;
}
