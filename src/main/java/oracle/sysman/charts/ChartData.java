package oracle.sysman.charts;

import javax.swing.event.ChangeListener;

/**
 * The values a bar or pie chart shows, in order. Charts listen for changes to repaint.
 */
public interface ChartData
{
    /**
     * Indices run from 0 to getDatumCount() - 1, in the order the charts draw them.
     */
    int getDatumCount();

    ChartDatum getDatum(int index);

    void add(ChartDatum datum);

    void remove(ChartDatum datum);

    void addChangeListener(ChangeListener l);

    void removeChangeListener(ChangeListener l);
}
