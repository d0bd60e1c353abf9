/*
 * Builds the page content for one client node from the configuration properties collected for it.
 * The title and header are filled from localized message patterns. Most property getters read a
 * string value by key from the inherited property map. A few flag properties are turned into
 * localized YES/NO text. The two disk-space values are parsed as longs and charted as used versus
 * available space.
 */
package oracle.sysman.eml.mntr.client;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.sec.auth.LoginUtil;

public class ClientNodeBean extends HostTable
{

  public String getTitle()
  {
    String[] args = new String[2];
    args[0] = LoginUtil.getUserName(getRequest().getSession());
    args[1] = getClientNode();
    // The pattern receives the logged-in user name as {0} and the client node as {1}.
    return MessageFormat.format(getBundle().getString("CLIENT_PAGE_TITLE"),args);
  }

  public String getPageHeader()
  {
    String[] args = new String[1];
    args[0] = getClientNode();
    return  MessageFormat.format(getBundle().getString("CLIENT_MAIN_HEADER"),args);
  }

  /**
   *  Get the OS_USERID
   */
  public String getProperty_OS_USERID() 
  { 
    // The cast assumes the map stores its values as Strings.
    return (String)getPropertyMap().get("OS_USERID"); 
  }

  /**
   *  Get the SW_OS_NAME
   */
  public String getProperty_SW_OS_NAME() 
  { 
    return (String)getPropertyMap().get("SW_OS_NAME"); 
  }

  /**
   *  Get the HW_CLOCKSPEED_MHZ
   */
  public String getProperty_HW_CLOCKSPEED_MHZ() 
  { 
    return (String)getPropertyMap().get("HW_CLOCKSPEED_MHZ"); 
  }

  /**
   *  Get the config_collection timestamp.
   */
  public String getProperty_CC_COLL_TIMESTAMP() 
  { 
    return (String)getPropertyMap().get("CC_COLL_TIMESTAMP"); 
  }


  /**
   * Shared lookup that most of the named getters below delegate to.
   */
  public String getProperty(String prop)
  {
    return (String)getPropertyMap().get(prop);
   
  }

  /**
   * Turns a property string into a long, with 0 as the fallback. For example, "2048" gives 2048,
   * while null, "" or "12.5" make Long.valueOf throw, so the result is 0.
   */
  private long getLongVal(String value)
  {
    long lval=0;
    try{
        Long val = Long.valueOf(value);
        lval=val.longValue();
    }
    catch(Exception e)
    {
      lval = 0;
    }
    return lval;
  }

  public long getVal_HW_TOTAL_DISKSPACE()
  {
    // Total disk space as a number; a missing or non-numeric value becomes 0.
    return getLongVal(getProperty("HW_TOTAL_DISKSPACE"));  
  }

  public long getVal_HW_AVAIL_DISKSPACE()
  {
    return getLongVal(getProperty("HW_AVAIL_DISKSPACE"));
  }

  public String getProperty_HW_TOTAL_DISKSPACE() 
  {
    long ds=getVal_HW_TOTAL_DISKSPACE(); 
    // Because the value goes through getLongVal, a missing or malformed property shows as "0"
    // rather than null, unlike the plain getters.
    return ""+ds;
  }
 
  public String getProperty_HW_AVAIL_DISKSPACE() 
  { 
    long ds=getVal_HW_AVAIL_DISKSPACE();
    return ""+ds;
  }

  public String getProperty_SW_BROWSER_TYPE()
  {
    return getProperty("SW_BROWSER_TYPE");
  }

  public String getProperty_SW_BROWSER_VERSION()
  {
    return getProperty("SW_BROWSER_VERSION");
  }
  public String getProperty_SW_BROWSER_PROXY_SERVER()
  {
    return getProperty("SW_BROWSER_PROXY_SERVER");
  }
  public String getProperty_SW_BROWSER_PROXY_OVERRIDE()
  {
    return getProperty("SW_BROWSER_PROXY_OVERRIDE");
  }
  public String getProperty_SW_BROWSER_JAVA_VENDOR()
  {
    return getProperty("SW_BROWSER_JAVA_VENDOR");
  }
  public String getProperty_SW_BROWSER_JAVA_VERSION()
  {
    return getProperty("SW_BROWSER_JAVA_VERSION");
  }
  public String getProperty_SW_BROWSER_CACHE_UPDATE()
  {
    return getProperty("SW_BROWSER_CACHE_UPDATE");
  }
 public String getProperty_SW_BROWSER_AVAIL_CACHEDISK()
  {
    return getProperty("SW_BROWSER_AVAIL_CACHEDISK");
  }

  public String getProperty_SW_BROWSER_HTTP_1_1() 
  { 
    // Only a value that parses to exactly 1 gives YES. "0", "true", a missing value or any
    // unparsable text all give NO.
    if(getLongVal(getProperty("SW_BROWSER_HTTP_1_1")) == 1)
       return getBundle().getString("YES");
    else
       return getBundle().getString("NO");
  }

  public String getProperty_SW_BROWSER_JINI_AVAIL_CACHEDISK()
  {
    return getProperty("SW_BROWSER_JINI_AVAIL_CACHEDISK");
  }

  public String getProperty_SW_BROWSER_JINI_INSTALLED() 
  { 
    if(getLongVal(getProperty("SW_BROWSER_JINI_INSTALLED")) == 1)
       return getBundle().getString("YES");
    else
       return getBundle().getString("NO");
  }
  public String getProperty_SW_BROWSER_JINI_PARAMETERS()
  {
    return getProperty("SW_BROWSER_JINI_PARAMETERS");
  }
  public String getProperty_SW_BROWSER_JINI_PROXY_SETTINGS()
  {
    return getProperty("SW_BROWSER_JINI_PROXY_SETTINGS");
  }
  public String getProperty_SW_BROWSER_JINI_USEBROWSERSETTINGS() 
  { 
    if(getLongVal(getProperty("SW_BROWSER_JINI_USEBROWSERSETTINGS")) == 1)
       return getBundle().getString("YES");
    else
       return getBundle().getString("NO");
  }
  public String getProperty_SW_BROWSER_JINI_VERSION()
  {
    return getProperty("SW_BROWSER_JINI_VERSION"); 
  }
  public String getProperty_HW_CPU_COUNT()
  {
    return getProperty("HW_CPU_COUNT"); 
  }
  public String getProperty_HW_BIOS_VERSION()
  {
    return getProperty("HW_BIOS_VERSION"); 
  }
  public String getProperty_NET_NICDESCRIPTION()
  {
    return getProperty("NET_NICDESCRIPTION"); 
  }
  public String getProperty_HW_TOTAL_MEMORY() 
  { 
    return getProperty("HW_TOTAL_MEMORY");
  }
  public String getProperty_HW_AVAIL_MEMORY() 
  { 
    return getProperty("HW_AVAIL_MEMORY");
  }
  public String getProperty_NET_LATENCY() 
  { 
    return getProperty("NET_LATENCY");
  }
  public String getProperty_NET_MEASUREDRATE() 
  { 
    return getProperty("NET_MEASUREDRATE");
  }
  public String getProperty_NET_SUBNET() 
  { 
    return getProperty("NET_SUBNET");
  }
  public String getProperty_NET_ENABLE_DHCP() 
  { 
    if(getLongVal(getProperty("NET_ENABLE_DHCP")) == 1)
       return getBundle().getString("YES");
    else
       return getBundle().getString("NO");
  }
  public String getProperty_HW_TOTAL_VIRTUAL() 
  { 
    return getProperty("HW_TOTAL_VIRTUAL");
  }
  public String getProperty_HW_AVAIL_VIRTUAL() 
  { 
    return getProperty("HW_AVAIL_VIRTUAL");
  }
  public String getProperty_HW_TOTAL_PAGEFILE() 
  { 
    return getProperty("HW_TOTAL_PAGEFILE");
  }
  public String getProperty_NET_SUBNET_MASK() 
  { 
    return getProperty("NET_SUBNET_MASK");
  }


  public String getProperty_SW_OS_SERVICEPACK() { return getProperty("SW_OS_SERVICEPACK");}
  public String getProperty_CLIENT_DOMAIN() { return getProperty("CLIENT_DOMAIN");}
  public String getProperty_HW_VENDOR() { return getProperty("HW_VENDOR");}
  public String getProperty_HW_MODEL() { return getProperty("HW_MODEL");}
  public String getProperty_NET_IPADDRESS() { return getProperty("NET_IPADDRESS");}
  public String getProperty_NET_IPADDRESS_EFFECTIVE() { return getProperty("NET_IPADDRESS_EFFECTIVE");}


  /**
   * Builds a two-slice chart of used versus available disk space from the parsed totals.
   */
  public SimpleChartDataSource getDiskSpaceDataSource()
  {
    Vector details = new Vector();
    SimpleChartDataSource dataSource = null;
    long totalDS = getVal_HW_TOTAL_DISKSPACE();
    long availDS = getVal_HW_AVAIL_DISKSPACE();
    
    try
    {
      // Row 0 holds used space and row 1 holds available space. Column 0 is the localized label
      // with the amount filled in, and column 1 is the amount as a string.
      Object diskData[][] = new Object[2][2];  // two rows and two columns
      String[] args = new String[1]; 
      // Used space is derived rather than collected. With a total of 100 and 30 available, used is
      // 70. If either property is missing, it counts as 0, so the result can be negative when only
      // the total is absent.
      long usedDS = totalDS - availDS;
      args[0] = usedDS+"";
      diskData[0][0] = MessageFormat.format(getBundle().getString("USED_DISK_SPACE"),args);
      diskData[0][1] = usedDS+"";
      args[0] = availDS+"";
      diskData[1][0] = MessageFormat.format(getBundle().getString("AVAIL_DISK_SPACE"),args);
      diskData[1][1] = availDS+"";

      
      dataSource = new SimpleChartDataSource(diskData);
      // Column 0 supplies the slice labels and column 1 the numeric values.
      dataSource.setKey(0,"Label","String");
      dataSource.addColumn(1,"","Number");
    }
    catch (Exception e)
    {
    }

    // If any step inside the try throws, the exception is dropped. The result is then null, or a
    // partly configured source if construction had already succeeded.
    return dataSource; 
  }

  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("eml.mntr.client.ClientNodeBean");
}
