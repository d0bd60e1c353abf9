/*
 * Orders data objects by the string each holds under one key, comparing the strings as dates, as
 * decimal numbers or as plain text according to the type code given at construction. A missing
 * value sorts first in every mode, and so does a value that fails to parse as a date or number.
 */
package oracle.sysman.eml.ecm.track;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.Trace;

public class TrackComparator implements Comparator
{
        /**
         * 1 selects numeric comparison, 2 date comparison, and any other value plain string
         * comparison.
         */
        private int    m_compType;
        private String   m_name = null;
        /**
         * Dates parse only when a context is given. With the two-argument constructor every date
         * stays null, so all pairs of present values compare equal in date mode.
         */
        private BajaContext m_context = null;
        
        public   TrackComparator(int compType, String name)
        {
            m_compType = compType;
            m_name   = name;
 
       }
       public   TrackComparator(int compType, String name, BajaContext context)
       {
            m_context = context;
            m_compType   = compType;
            m_name   = name;
 
       }
       public int compare(Object o1, Object o2)
       {  
            Date dt1 = null;
            Date dt2 = null;
            BigDecimal num1 = null;
            BigDecimal num2 = null;
            DataObject o1DataObject = (DataObject) o1;
            DataObject o2DataObject = (DataObject) o2;
            // Values are cast to String, so a value of another type under the key throws
            // ClassCastException.
            String val1 = (String)o1DataObject.selectValue(null, m_name);           
            String val2 = (String)o2DataObject.selectValue(null, m_name);
            
            // Two missing values compare equal; otherwise a missing value sorts first.
            if ((val1 == null) && (val2 == null))
                return 0;
            else if ((val1 != null) && (val2 != null))     
            {
                // date comparison
                if (m_compType == 2)
                {
                    if (m_context != null)
                        dt1 = NLSUtil.parseDate(m_context, val1);
                    if (m_context != null)
                        dt2 = NLSUtil.parseDate(m_context, val2);

                    if ((dt1 == null) && (dt2 == null))
                        return 0;
                    else if ((dt1 == null) && (dt2 != null))
                        return -1;
                    else if ((dt1 != null) && (dt2 == null))
                        return 1;
                    else if (dt1.equals(dt2))
                        return 0;
                    else if (dt1.before(dt2))
                        return -1;
                    else
                        return 1;
                }
                // numeric comparison
                else if (m_compType == 1)
                {
                    // A value that is not a number stays unparsed and sorts before any number;
                    // two unparsed values compare equal.
                    try {
                         // Surrounding whitespace is trimmed before parsing, so " 42 " reads as
                         // 42; a parse failure is reported through Trace.
                         num1 = new BigDecimal(val1.trim());
                    }
                    catch(NumberFormatException nfe) {
                        Trace.displayException(nfe);
                    }
                    try {
                         num2 = new BigDecimal(val2.trim());
                    }
                    catch(NumberFormatException nfe) {
                        Trace.displayException(nfe);
                    }

                    if ((num1 == null) || (num2 == null))
                    {
                        if ((num1 == null) && (num2 == null))
                            return 0;
                        else if (num1 == null)
                            return -1;
                        else
                            return 1;
                    }
                    // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare equal.
                    return num1.compareTo(num2);
                }
                else
                {
                    // String.compareTo is case-sensitive and orders by character code, so "B"
                    // sorts before "a".
                    return val1.compareTo(val2);
                }
            }
            else if (val1 == null)
                return -1;
            else
                return 1;
       }
}
