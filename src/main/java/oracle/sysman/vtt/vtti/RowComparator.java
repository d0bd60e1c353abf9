/*
 * Orders ArrayOneDDataSource rows by one column, using the column and comparator given to
 * setComparisonData, which must be called before compare is used.
 */
package oracle.sysman.vtt.vtti;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.NumberComparator;
import oracle.ewt.dataSource.ArrayOneDDataSource;

class RowComparator implements Comparator
{
    private int m_column;
    private Comparator m_compare;
    private boolean m_ascending = true;

    public int compare(Object d1, Object d2 )
    {
        ArrayOneDDataSource ds1 = (ArrayOneDDataSource) d1;
        ArrayOneDDataSource ds2 = (ArrayOneDDataSource) d2;

        Object data1 = null;
        Object data2 = null;
        if( m_compare instanceof NumberComparator)
        {
            // With a NumberComparator, the column text is parsed as an Integer, so non-integer
            // text throws NumberFormatException.
            data1 = new Integer((String)ds1.getData(m_column));
            data2 = new Integer((String)ds2.getData(m_column));
        }
        else
        {
            data1 = ds1.getData(m_column);
            data2 = ds2.getData(m_column);
        }

        // For descending order the arguments are swapped rather than the result negated.
        return m_ascending? m_compare.compare(data1, data2):
            m_compare.compare(data2, data1);
    }

    public void setComparisonData(int column, Comparator comp,
                                          boolean increment)
    {
        m_column = column;
        m_compare = comp;
        m_ascending = increment;
    }
}
