package oracle.sysman.eml.mntr.util;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders DataObjects by the severity code stored under a key, using a fixed
 * ranking of the known severity codes.
 * 
 *
 *
 **/
public class SeverityCodeComparator implements Comparator, Serializable
{
  /**
   * Maps raw severity codes to ranks; a higher rank sorts later. The map is made read-only once
   * the second static block has filled it.
   */
  private static Map severityOrder;
  static
  {
    severityOrder = new HashMap();
  }
  /**
   * Ranks run from -1, the highest, down to -12. Example: critical (25, rank -4) sorts after
   * warning (20, rank -5).
   */
  public static final Integer SEV_UNREACHABLE_START_ORDER = new Integer(-1);
  public static final Integer SEV_BLACKOUT_START_ORDER = new Integer(-2);
  public static final Integer SEV_METRIC_ERROR_START_ORDER = new Integer(-3);
  public static final Integer SEV_CRITICAL_ORDER = new Integer(-4);
  public static final Integer SEV_WARNING_ORDER = new Integer(-5);
  public static final Integer SEV_NO_BEACONS_START_ORDER = new Integer(-6);
  public static final Integer SEV_UNREACHABLE_CLEAR_ORDER = new Integer(-7);
  public static final Integer SEV_BLACKOUT_END_ORDER = new Integer(-8);
  public static final Integer SEV_METRIC_ERROR_CLEAR_ORDER = new Integer(-9);
  public static final Integer SEV_CLEAR_ORDER = new Integer(-10);
  public static final Integer SEV_NO_BEACONS_CLEAR_ORDER = new Integer(-11);
  public static final Integer SEV_COMMENT_ORDER = new Integer(-12);

  static
  {  
    // Raw codes and ranks are not monotonic, so sorting must go through this table and not through
    // the codes themselves.
    severityOrder.put(new Integer(125),
                      SEV_UNREACHABLE_START_ORDER);
    severityOrder.put(new Integer(225),
                      SEV_BLACKOUT_START_ORDER);
    severityOrder.put(new Integer(325),
                      SEV_METRIC_ERROR_START_ORDER);
    severityOrder.put(new Integer(25),
                      SEV_CRITICAL_ORDER);
    severityOrder.put(new Integer(20),
                      SEV_WARNING_ORDER);
    severityOrder.put(new Integer(425),
                      SEV_NO_BEACONS_START_ORDER);
    severityOrder.put(new Integer(115),
                      SEV_UNREACHABLE_CLEAR_ORDER);
    severityOrder.put(new Integer(215),
                      SEV_BLACKOUT_END_ORDER);
    severityOrder.put(new Integer(315),
                      SEV_METRIC_ERROR_CLEAR_ORDER);
    severityOrder.put(new Integer(15),
                      SEV_CLEAR_ORDER);
    severityOrder.put(new Integer(415),
                      SEV_NO_BEACONS_CLEAR_ORDER);
    severityOrder.put(new Integer(10),
                      SEV_COMMENT_ORDER);
    
    severityOrder = Collections.unmodifiableMap(severityOrder);
  }

  private String m_keyName = "";

  /**
   * Same as SeverityCodeComparator(String) with the default key "severityCode".
   * 
   *
   */
  public SeverityCodeComparator()
  {
    m_keyName = "severityCode";
  }

  /**
   * Constructs a comparator for severity codes looked up in key: <i>keyName</i> in the object returned from compare.
   * Default is severityCode if the keyname is null or an empty string
   * 
   * @param keyName
   */
  public SeverityCodeComparator(String keyName)
  {
    m_keyName = keyName;
    // An empty key is treated like null and falls back to "severityCode".
    if(m_keyName == null || m_keyName.equals(""))
    {
      m_keyName = "severityCode";
    }
  }

  
  /**
   * @see java.util.Comparator#compare(Object, Object)
   * An object with a null severity is less than one with a severity.
   * Unknown severity codes compare as equal.
   */
  public int compare(Object o1, Object o2)
  {
    if(o1 instanceof DataObject && o2 instanceof DataObject)
    {
      DataObject obj1 = (DataObject)o1;
      DataObject obj2 = (DataObject)o2;
      // Values must be Integer; a String here throws ClassCastException.
      Integer sev1 = (Integer)obj1.selectValue(null, m_keyName);
      Integer sev2 = (Integer)obj2.selectValue(null, m_keyName);
      if(sev1 != null && sev2 != null)
      {
        Integer sevOrder1 = (Integer)severityOrder.get(sev1);
        Integer sevOrder2 = (Integer)severityOrder.get(sev2);
        if(sevOrder1 != null && sevOrder2 != null)
          return sevOrder1.compareTo(sevOrder2);
        else
        {
          // If either code is not in the table, the pair compares equal, even against a known
          // code. Such a comparison is not transitive, so results with unknown codes are
          // order-dependent.
          return 0;
        }
      }
      else if(sev1 != null)
        return 1;
      else if(sev2 != null)
        return -1;
      else
        return 0;

    }
    /**
     * If we can't cast to DataObject then can't compare. We don't generate classcast exception here as this
     * prevents the rest of the data from being sorted. 
     */
    else
      return 0;
  }

}
