/*
 * Carries one notification as a mutable struct of ids, node and service names, a timestamp with
 * time zone, a verbose flag and an array of name-value attributes; VdiNotificationHelper marshals
 * the fields in declaration order.
 */
package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

public final class VdiNotification implements IDLEntity
{
    public VdiNotification()
    {
        notificationId=0;
        notificationType=0;
        subtype=0;
        nodeName=null;
        serviceName=null;
        serviceType=null;
        timeStamp=0L;
        timeZone=0;
        verbose=false;
        attrs=null;
    }

  public VdiNotification(int notId, int notType, int subt, String nodeNam,
  String servName, String servType, long timestamp, int timezone, boolean verb,
                         VdiNameValuePair vdinv[])
  {
    notificationId = 0;
    notificationType = 0;
    subtype = 0;
    nodeName = null;
    serviceName = null;
    serviceType = null;
    timeStamp = 0L;
    timeZone = 0;
    verbose = false;
    attrs = null;
    notificationId = notId;
    notificationType = notType;
    subtype = subt;
    nodeName = nodeNam;
    serviceName = servName;
    serviceType = servType;
    timeStamp = timestamp;
    timeZone = timezone;
    verbose = verb;
    // The array is stored by reference, so later changes the caller makes to it show up in this
    // notification.
    attrs = vdinv;
  }

  /**
   * Marshalled as a CORBA unsigned long, so values above Integer.MAX_VALUE arrive here as negative
   * ints.
   */
  public int notificationId;
  public int notificationType;
  public int subtype;
  public String nodeName;
  public String serviceName;
  public String serviceType;
  public long timeStamp;
  public int timeZone;
  public boolean verbose;
  public VdiNameValuePair attrs[];
}
