package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A time unit is defined by a number (time length) and unit (such
 * as second, minute, hour, or day). A TimeUnit instance's contents
 * can not be 0, and its "unit in second" can not be 0 either.
 */
public abstract class TimeUnit
            implements XmlParseable, XmlPrintable, Cloneable {

    private static final Category m_log = Category.getInstance("emd.scheduler");
    
    private static final String ATTR_TIME_UNIT = "TIME_UNIT";
    public static final String ATTRV_MIN   = "Min";
    public static final String ATTRV_HOUR  = "Hr";
    public static final String ATTRV_DAY   = "Day";
    public static final String ATTRV_SEC   = "Sec";

    private String m_strTimeUnit = ATTRV_MIN;
    /**
     * Defaults are 5 Min, which getLengthInSec reports as 300.
     */
    private int m_timeLength = 5;
    private int m_unitInSec = 60;

    /**
     *  Has no effect.
     *  @param time_len minimum length for this time unit
     */
    public static void setMinimumTimeLength(int time_len) {
    }
    /**
     * @return time length tag name
     */
    abstract String getTagName();

    /**
     * @return time length attribute name
     */
    abstract String getLengthAttrName();

    /**
     *  get base time unit, such as "Min"
     *  @return base time unit
     */
    public String getTimeUnit() {
      return m_strTimeUnit;
    }
    /**
     *  get base time length
     *  @return base time length
     */
    public int getTimeLength() {
      return m_timeLength;
    }

    /**
     * @return how many seconds in the unit.
     */ 
    public int getLengthInSec() {
        // Int arithmetic. With Day (86400), lengths above 24855 overflow.
        return m_unitInSec * m_timeLength;
    }

    /**
     * On an invalid unit the exception is thrown before any field changes, so the previous unit is
     * kept. Matching ignores case, but the string is stored and printed exactly as given.
     */
    public void setTimeUnit(String time_unit) throws SAXException {
       if (time_unit == null) {
          throw new SAXException("TIME_UNIT can not be null");
       } else if( time_unit.equalsIgnoreCase(ATTRV_MIN) ) {
            m_unitInSec = 60;
       } else if (time_unit.equalsIgnoreCase(ATTRV_SEC)) {
            m_unitInSec = 1;
       } else if( time_unit.equalsIgnoreCase(ATTRV_HOUR) ) {
            m_unitInSec = 3600;
       } else if( time_unit.equalsIgnoreCase(ATTRV_DAY) ) {
            m_unitInSec = 86400;
       } else {
          throw new SAXException("not a valid time_unit: " + time_unit);
       }
       m_strTimeUnit = time_unit;
    }

    public void setTimeLength(int len) throws SAXException {
       // Zero and negative lengths are rejected, so getLengthInSec is always positive for parsed
       // values.
       if (len <= 0) {
            throw new SAXException("invalid time length:" + len);
       }
       m_timeLength = len;
    }
    /**
     * Initialize with input parameters
     * @param attribs  Attributes of time unit
     * @exception SAXException Thrown if this method fails for any reason
     */
    public void init(Attributes attribs)
        throws SAXException {
        // The length is required. It is parsed and validated before the unit.
        String tmp = attribs.getValue(getLengthAttrName());
        if (tmp == null || tmp.length() == 0) {
            throw new SAXException(getLengthAttrName() + " can't be null");
        }
        try {
           int len = Integer.parseInt(tmp);
           setTimeLength(len);
        } catch(NumberFormatException e) {
            throw new SAXException("Invalid value: " + tmp);
        }

        tmp = attribs.getValue(ATTR_TIME_UNIT);
        if (tmp == null || tmp.length() == 0) {
             // A missing or empty unit falls back to minutes.
             tmp = ATTRV_MIN; // default
        }
        setTimeUnit(tmp);
    }

    /**
     * Write the <code>TimeUnit</code> as XML.
     *
     * @param  pw  Print writer as XML Print object.
     */
    public void printXml(XmlPrintWriter pw) {
       pw.printIndent();
       pw.print('<');
       pw.print(getTagName());
       pw.printAttr(getLengthAttrName(), m_timeLength);
       pw.printAttr(ATTR_TIME_UNIT, m_strTimeUnit);
       pw.println("/>");
    }

    /**
     * test if two TimeUnit instance is equal
     * @param obj  object to compare with
     * @return <code>true</code> if they represent the same time length
     */
    public boolean equals(Object obj) {
       if (obj == null || !(obj instanceof TimeUnit) ) {
              return false;
       }
       TimeUnit tu = (TimeUnit) obj;
       // Compares total seconds, so 60 Min equals 1 Hr and 3600 Sec.
       return tu.getLengthInSec() == getLengthInSec();
    }
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
