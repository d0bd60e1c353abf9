package oracle.sysman.eml.webapp;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

/**
 * Orders rows first by critical alert count, then by warning count, then by the delegate. Counts
 * are read as strings under two configurable keys.
 */
public class TxnPerfAlertComparator implements Comparator, Serializable 
{

  private static String TXN_PERF_ALERT_CRIT_KEY = "txnperfcritValue";
  private static String TXN_PERF_ALERT_WARN_KEY = "txnperfwarnValue";
 
  private Comparator delegate;
  private String txnPerfAlertCritKey             = TXN_PERF_ALERT_CRIT_KEY;
  private String txnPerfAlertWarnKey             = TXN_PERF_ALERT_WARN_KEY;
 

  public TxnPerfAlertComparator()
  {
  }

  /**
   * 
   * @param  txnPerfAlertCritKey
   * @param  txnPerfAlertWarnKey
   * @param  delegate
   *    If transaction performance alerts are equal, the delegate is consulted 
   *    to determine relative ordering.  If delegate is null, we return a zero, 
   *    i.e., all objects in the subgroup compare equal.
   */
  public TxnPerfAlertComparator(String txnPerfAlertCritKey, String txnPerfAlertWarnKey, Comparator delegate)
  {
    if(txnPerfAlertCritKey != null) this.txnPerfAlertCritKey = txnPerfAlertCritKey;
    if(txnPerfAlertWarnKey != null) this.txnPerfAlertWarnKey = txnPerfAlertWarnKey;

    this.delegate = delegate;
  }


  /**
   *  Compares its two arguments for order. 
   *
   * @param o1 the first object to be compared.
   * @param o2 the second object to be compared.
   *
   */
  public int compare(Object o1, Object o2) 
  {
    DataObject obj1 = (DataObject) o1;
    DataObject obj2 = (DataObject) o2;

    // -1 marks a count that could not be parsed; it is never compared as a real count.
    int warnAlerts1 = -1;
    int critAlerts1 = -1;

    int warnAlerts2 = -1;
    int critAlerts2 = -1;

    try
    {
      // A null or non-numeric value throws NumberFormatException, which marks both counts of that
      // row as unknown even if one parsed.
      critAlerts1 = Integer.parseInt((String) obj1.selectValue(null, txnPerfAlertCritKey));
      warnAlerts1 = Integer.parseInt((String) obj1.selectValue(null, txnPerfAlertWarnKey));
    }
    catch(NumberFormatException nfex)
    {
      // Ignore any numeric conversion exception
      critAlerts1 = -1;
      warnAlerts1 = -1;
    }

    try
    {
      critAlerts2 = Integer.parseInt((String) obj2.selectValue(null, txnPerfAlertCritKey));
      warnAlerts2 = Integer.parseInt((String) obj2.selectValue(null, txnPerfAlertWarnKey));
    }
    catch(NumberFormatException nfex)
    {
      // Ignore any numeric conversion exception
      critAlerts2 = -1;
      warnAlerts2 = -1;
    }
    // In case of ties, consult the delegate if it was supplied.
    if((critAlerts1 == -1 || warnAlerts1 == -1) &&
       (critAlerts2 == -1 || warnAlerts2 == -1))
    {
      return delegate == null ? 0 : delegate.compare(o1, o2);
    }
    else if((critAlerts1 == -1 || warnAlerts1 == -1) &&
            (critAlerts2 != -1 && warnAlerts2 != -1))
    {
      return -1;
    }
    else if((critAlerts1 != -1 && warnAlerts1 != -1) &&
            (critAlerts2 == -1 || warnAlerts2 == -1))
    {
      return 1;
    }
    else
    {
      // Just compare number of alerts 
      int critDiff = critAlerts1 - critAlerts2;
      int warnDiff = warnAlerts1 - warnAlerts2;

      if(critDiff != 0)
      {
        return critDiff;
      }
      else if(warnDiff != 0)
      {
        return warnDiff;
      }

      return delegate == null ? 0 : delegate.compare(o1, o2);
    }



  }
}
