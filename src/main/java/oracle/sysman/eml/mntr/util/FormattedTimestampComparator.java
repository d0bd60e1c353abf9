package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/** A comparator for sorting a list of DataObjects containing formatted
*   timestamps.
*/
public class FormattedTimestampComparator implements Comparator, Serializable
{
    /**
     * Defaults to empty so a null key never reaches selectValue.
     */
    private String m_keyName = "";
    private BajaContext m_bajaContext = null;

    /** Default constructor*/
    public FormattedTimestampComparator()
    {
    }

    /** Parameterized constructor. The comparison is considered to be on dates.
      * @param keyName The name under which the date of the timestamp is stored
      *     in the data object.
      * @param bajaContext A context for date/time formatting.
      */
    public FormattedTimestampComparator( String keyName, BajaContext bajaContext )
    {
        m_keyName = keyName;
        if( m_keyName == null )
            m_keyName = "";
        m_bajaContext = bajaContext;
    }

    /** This is the comparison work horse. Both objects are DataObjects in this
     *   case.
     * @param o1 The first DataObject.
     * @param o2 The second DataObject.
     * @return An integer less than 0 if the first date is less than the second;
     * 0 if they are equal; and an integer greater than 0 if the first is
     * greater than the second.
     */
    public int compare(Object o1, Object o2)
    {
        // Non-DataObject inputs compare equal, so they keep their relative order under a stable
        // sort.
        if ((o1 instanceof DataObject) && (o2 instanceof DataObject))
        {
            DataObject obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;

            Date date1 = null;
            String formattedDate1 = (String)obj1.selectValue(null, m_keyName);
            try
            {
                // Any parse failure leaves date1 null, which makes the pair compare equal.
                date1 = NLSUtil.parseDate(m_bajaContext, formattedDate1);
            }
            catch (Exception e)
            {
                date1 = null;
            }

            Date date2 = null;
            String formattedDate2 = (String)obj2.selectValue(null, m_keyName);
            try
            {
                date2 = NLSUtil.parseDate(m_bajaContext, formattedDate2);
            }
            catch (NumberFormatException e)
            {
                date2 = null;
            }

            // Dates are compared only when both parse; unparseable entries are treated as equal to
            // everything, which can make the ordering inconsistent across a list.
            if (date1 != null && date2 != null)
            {
                return date1.compareTo(date2);
            }
            else
            {
                return 0; // if either date is null, then dates are "equal"
            }
        }
        else
        {
            return 0; // if unable to obtain a date from either data object,
                      // then dates are "equal"
        }
    }
}
