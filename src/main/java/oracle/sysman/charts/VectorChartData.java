/*
 * Holds datums in insertion order and calls every registered ChangeListener after each add and
 * after each remove that finds its datum. The collection itself is the event source. Each added
 * datum is also told that this collection now owns it.
 */
package oracle.sysman.charts;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Chart data kept in a vector; adding or removing a datum, or changing one, tells the
 * listening charts.
 */
public class VectorChartData implements ChartData
{
    private final Vector data = new Vector();
    private final Vector listeners = new Vector();

    public VectorChartData()
    {
    }

    public int getDatumCount()
    {
        return data.size();
    }

    public ChartDatum getDatum(int index)
    {
        return (ChartDatum)data.elementAt(index);
    }

    public void add(ChartDatum datum)
    {
        data.addElement(datum);
        datum.addOwner(this);
        fireChanged();
    }

    public void remove(ChartDatum datum)
    {
        // A datum that is not held changes nothing here: no owner update and no event.
        if (data.removeElement(datum))
        {
            datum.removeOwner(this);
            fireChanged();
        }
    }

    public void addChangeListener(ChangeListener l)
    {
        listeners.addElement(l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        listeners.removeElement(l);
    }

    void fireChanged()
    {
        ChangeEvent e = new ChangeEvent(this);
        // Copying the listeners first means a listener that adds or removes listeners inside
        // stateChanged does not disturb this loop.
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++)
            ((ChangeListener)ls[i]).stateChanged(e);
    }
}
