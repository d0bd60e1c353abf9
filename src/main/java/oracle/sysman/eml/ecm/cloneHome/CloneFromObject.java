/*
 * Carries the source home picked in the clone wizard, together with the user's later choices for
 * that home. The full constructor fills every row value, splits the combined location-and-home
 * string into its two parts, and sets the exclude list to CloneConsts.S_DEFEXFILES. After
 * construction, public setters cover only the index, block start, location, home, host,
 * credentials, working directory, exclude list, retain flag, messages and different-host flag,
 * while the other fields are written only through private setters. CloneHomeObject.setCloneFrom
 * creates an instance from the selected table row.
 */
package oracle.sysman.eml.ecm.cloneHome;

public class CloneFromObject 
{
  /**
   * -1 means no row has been chosen; the no-argument constructor leaves it at that value, so
   * getSelectedIdx then returns "-1".
   */
  private int    m_selectedIdx = -1;
  private int    m_blockStart = 0;
  private String m_home = null;
  private String m_location = null;
  private String m_host = null;
  private String m_platform = null;
  private String m_bitLength = null; 
  private String m_targets = null;
  private String m_products = null;
  private String m_username = null;
  private String m_pw = null;
  private String m_workingDir = null;
  private String m_exFiles = null;
  private String m_emdURL = null;
  private String m_ouiPlatform = null;
  private String m_homeKind = null; 
  private String m_productVersions = null;
  /**
   * Kept as text and not as a boolean; it defaults to the string "false" and stays that way until
   * the constructor overwrites it.
   */
  private String m_adHocClonable = "false";
  private boolean m_retainWdir = false;
  private String m_messages = "";
  private boolean m_cloneHomeToDiffHost = false;

  public CloneFromObject() {
  }

  public CloneFromObject(int idx,
                         int blockStart,
                         String locHome,
                         String host,
                         String platform,
                         String bitLen,
                         String targets,
                         String products,
                         String emdURL,
                         String ouiPlatform,
                         String homeKind,
                         String adHocClonable,
                         String prodVersions)
  {
    setSelectedIndex(idx);
    setBlockStart(blockStart);
    parseLocHome(locHome);
    setHost(host);
    setPlatform( platform );
    setBitLength( bitLen );
    setTargets( targets );
    setProducts( products );
    setEmdURL( emdURL );
    setOuiPlatform( ouiPlatform );
    setHomeKind(homeKind);
    setAdHocClonable( adHocClonable );
    setProductVersions( prodVersions );
    // The exclude list is set last, to the default patterns; because setExcludeFiles is public,
    // later steps can replace it.
    setExcludeFiles( CloneConsts.S_DEFEXFILES );
  }

  /**
   * Requires a non-null string with "(" at index 1 or later, otherwise substring throws. For
   * "/u01/app/db (H1)", "(" is at 12, loc is chars 0 to 10, "/u01/app/db", and home is " (H1)"
   * trimmed to "(H1)". The one character just before "(" is dropped, whatever it is.
   */
  private void parseLocHome(String locHome)
  {
    String loc = locHome.substring(0,locHome.indexOf("(")-1);
    setLocation(loc);
    String home = locHome.substring(loc.length());
    setHome(home.trim());

  }

  public void setSelectedIndex(int idx)
  {
    m_selectedIdx = idx;
  }

  public void setBlockStart(int blockStart)
  {
    m_blockStart = blockStart;
  }

  public void setHome(String home)
  {
    m_home = home;
  }

  public void setLocation(String location)
  {
    m_location = location;
  }

  public void setHost(String host)
  {
    m_host = host;
  }

  private void setPlatform(String platform)
  {
    m_platform = platform;
  }

  private void setBitLength(String bitLen)
  {
    m_bitLength = bitLen;
  }

  private void setTargets(String targets)
  {
    m_targets = targets;
  }

  private void setProducts(String products)
  {
    m_products = products;
  }

  public void setUsername(String uname)
  {
    m_username = uname;
  }

  public void setPassword(String pw)
  {
    // Null and the ten-asterisk mask both leave the stored password unchanged, so when the masked
    // text is posted back, the earlier password is kept.
    if ( pw != null && !pw.equals("**********") )
    {
      m_pw = pw;
    }
  }

  public void setWorkingDir(String wDir)
  {
    m_workingDir = wDir;
  }

  public void setExcludeFiles(String exFiles)
  {
    m_exFiles = exFiles;
  }

  private void setEmdURL(String emdURL)
  {
    m_emdURL=emdURL;
  }

  private void setOuiPlatform(String ouiPlatform)
  {
    m_ouiPlatform=ouiPlatform;
  }

  private void setAdHocClonable(String adHocClonable)
  {
    m_adHocClonable=adHocClonable; 
  }

  private void setProductVersions(String prodVersions)
  {
    m_productVersions = prodVersions;
  }

  private void setHomeKind(String homeKind)
  {
    m_homeKind=homeKind; 
  }

  public void setRetainWorkingDir(boolean retain)
  {
    m_retainWdir = retain;
  }

  public void setMessages(String errMsgs)
  {
    m_messages = errMsgs;
  }
  
  public String getMessages()
  {
    return m_messages;
  }

  public String getSelectedIdx()
  {
    return Integer.toString(m_selectedIdx);
  }

  public int getSelectedIndex()
  {
    return m_selectedIdx;
  }

  public int getBlockStart()
  {
    return m_blockStart;
  }

  /**
   * With noParens true, the first and last characters are dropped, so "(H1)" becomes "H1"; m_home
   * must be non-null and at least two characters long.
   */
  public String getHome(boolean noParens)
  {
    if (noParens)
    {
      return m_home.substring(1,m_home.length()-1);
    }
    return m_home;
  }

  public String getLocation()
  {
    return m_location;
  }

  public String getHost()
  {
    return m_host;
  }

  /**
   * Joins location and home with one space, so "/u01/app/db (H1)" round-trips unchanged; a null
   * part appears as the text "null".
   */
  public String getLocHome()
  {
    String locHome = new StringBuffer().append(m_location).append(" ").append(m_home).toString();
    return locHome;
  }

  public String getHome()
  {
    return m_home;
  }

  public String getPlatform()
  {
    return m_platform;
  }

  public String getBitLength()
  {
    return m_bitLength;
  }

  public String getTargets()
  {
    return m_targets;
  }

  public String getProducts()
  {
    return m_products;
  }

  public String getUsername()
  {
    return m_username;
  }

  public String getPassword()
  {
    return m_pw;
  }

  public String getWorkingDir()
  {
    return m_workingDir;
  }

  public String getExcludeFiles()
  {
    return m_exFiles;
  }

  public String getEmdURL()
  {
    return m_emdURL;
  }

  public String getOuiPlatform()
  {
    return m_ouiPlatform;
  }

  public String getAdHocClonable()
  {
    return m_adHocClonable;
  }

  public String getProductVersions()
  {
    return m_productVersions;
  }

  public String getHomeKind()
  {
    return m_homeKind;
  }

  public boolean getRetainWorkingDir()
  {
    return m_retainWdir;
  }

  /**
   * Not set by either constructor; it stays false until setCloneToDiffHostFlag is called.
   */
  public boolean getCloneToDiffHostFlag()
  {
    return m_cloneHomeToDiffHost;
  }

  public void setCloneToDiffHostFlag(boolean bool)
  {
    m_cloneHomeToDiffHost = bool;
  }

}
