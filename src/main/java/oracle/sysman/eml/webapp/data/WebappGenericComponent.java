/*
 * Holds the data of one web application component: identity, display labels, status, load time,
 * alert counts, group flag, availability and host name. Most members simply store and return
 * values. setCurrentStatus parses its string, getAvailabilityPercentage either formats the value
 * or reports it as not applicable, and getHost looks up the host component through the owning
 * Webapp on first use and keeps the result.
 */
package oracle.sysman.eml.webapp.data;

import java.util.Date;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

/**
 * DTO for Generic webapp components
 */
public class WebappGenericComponent
  implements WebappComponent, WebappConstants
{

  public WebappGenericComponent(Webapp webapp_p, String name_p,
                                String type_p)
  {
    type = type_p;
    name = name_p;
    webapp = webapp_p;
  }


  public void setGuid(String guid_p)
  {
    guid = guid_p;
  }


  public String getGuid()
  {
    return guid;
  }


  public void setName(String name_p)
  {
    name = name_p;
  }


  public String getName()
  {
    return name;
  }

  public void setType(String type_p)
  {
    type = type_p;
  }


  public String getType()
  {
    return type;
  }


  public Webapp getWebapp()
  {
    return webapp;
  }


  public void setDisplayLabels(String displayColumnName_p, String displayTypeName_p)
  {
    displayName = displayColumnName_p;
    displayType = displayTypeName_p;
  }


  public String getDisplayName()
  {
    return displayName;
  }


  public String getDisplayType()
  {
    return displayType;
  }


  /**
   * Keeps the raw string and parses it as an integer; any parse failure, null included, leaves the
   * status at -1. For example, "1" gives 1 and "up" gives -1.
   */
  public void setCurrentStatus(String stat_p)
  {
    currentStatusString = stat_p;
    currentStatus = -1;
    try
    {
      currentStatus = Integer.parseInt(currentStatusString);
    }
    catch ( Exception exc_p)
    {
      currentStatus = -1;
    }
  }


  public int getCurrentStatus()
  {
    return currentStatus;
  }


  public void setLoadTime(Date loadTime_p)
  {
    loaded = loadTime_p;
  }


  public Date getLoadTime()
  {
    return loaded;
  }


  public void setAlertCounts(int warn_p, int crit_p)
  {
    warningCount = warn_p;
    criticalCount = crit_p;
  }


  public int getWarningCount()
  {
    return warningCount;
  }


  public int getCriticalCount()
  {
    return criticalCount;
  }


  /**
   * Any nonzero value, negatives included, marks the component as a group.
   */
  public void setGroup(int groupValue)
  {
    if ( groupValue == 0 )
      isGroup = false;
    else
      isGroup = true;
  }


  public boolean isGroup()
  {
    return isGroup;
  }


  public void setAvailabilityPercentage(double availpct_p)
  {
    availabilityPercentage = availpct_p;
  }


  /**
   * A negative percentage means not applicable; any other value is formatted with no decimal
   * places.
   */
  public String getAvailabilityPercentage(PageInfo pageInfo_p)
  {
    if ( availabilityPercentage < 0.0 )
      return WebappStr.getMessage(pageInfo_p, "NOT_APPLICABLE");
    else
      return WebappUtil.formatNumber(pageInfo_p, availabilityPercentage, 0);
  }


  /**
   * This method is used to get the component id of the
   * webappComponent ( name + "." + type );
   */
  public String getComponentId()
  {
    return (getName() + "." + getType());
  }



  /**
   * Sets the hostName.
   * @param hostName_p The hostName to set
   */
  public void setHostName(String hostName_p)
  {
    hostName = hostName_p;
  }

  /**
   * Returns the hostName.
   * @return String
   */
  public String getHostName()
  {
    return hostName;
  }


  /**
   * Returns the host.
   * @return WebappGenericComponent
   */
  public WebappGenericComponent getHost()
  {
    // Lazy lookup: the first call asks the webapp for the component named hostName with type
    // "host" and keeps it; a null result is not kept, so later calls search again.
    if ( host != null )
      return host;

    host = webapp.getComponentByNameType(hostName, "host");
    return host;
  }



  // Member variables
  private int currentStatus = -1;
  private int warningCount = 0;
  private int criticalCount = 0;
  private boolean isGroup = false;
  /**
   * Stays 0.0 until set, which getAvailabilityPercentage shows as a number rather than as not
   * applicable.
   */
  private double availabilityPercentage;

  private String guid;
  private String name;
  private String type;
  private String displayName;
  private String displayType;
  private Date loaded;
  private Webapp webapp;
  private String currentStatusString;
  private String hostName;

  /**
   * Cached result of getHost.
   */
  private WebappGenericComponent host;
}
