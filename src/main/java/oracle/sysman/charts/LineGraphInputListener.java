package oracle.sysman.charts;

/**
 * Told when the user picks a point of a line graph (a click or drag in the plot, or a drag of
 * the x axis handle): the curve and the point on it.
 */
public interface LineGraphInputListener
{
    /**
     * Gets the index of the picked curve and the point picked on it.
     */
    void lineGraphPointSelected(int curve, float x, float y);
}
