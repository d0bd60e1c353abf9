package oracle.sysman.eml.chronos.data;

/**
 * The CollectionUIData class holds collection data. Use of this object
 * is mainly intended for use when prompting the user for collection information
 * in the UI. Its methods always return the string representation of the
 * various collection parameters.
 */
public class CollectionUIData
{
  /**
   * collection interval for the form.
   */
  private String  interval;

  /**
   * Response time warning threshold for the max response time
   */
  private String  maxWarnThreshold;

  /**
   * Response time critical threshold for the max response time
   */
  private String  maxCritThreshold;

  /**
   * Response time warning threshold for the average response time
   */
  private String  avgWarnThreshold;

  /**
   * Response time critical threshold for the average response time
   */
  private String  avgCritThreshold;

  /**
   * The failure string for the transaction
   */
  private String  failureString;

  // Authentication Information (for Http AND Url transactions)
  private String BasicAuthRealm;
  private String BasicAuthUser;
  /**
   * Only whether a password exists is kept, never the password itself; the UI shows a mask in its
   * place.
   */
  private boolean haveBasicAuthPwd;

  private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("eml.chronos.data.CollectionUIData");

  public CollectionUIData()
  {
    haveBasicAuthPwd = false;
  }

  /**
   * Sets the collection interval for the form.
   * @param inInterval the collection interval
   */
  public void setInterval(String inInterval)
  {
    interval = inInterval;
  }

  /**
   * Gets the collection interval for the form.
   * @return String the collection interval
   */
  public String getInterval()
  {
    return interval;
  }

  /**
   * Set the Warning average response time threshold
   * from the UI
   *
   * @param warn the warning average threshold
   */
  public void setAvgWarnThreshold (String warn)
  {
    avgWarnThreshold = warn;
  }

  /**
   * Set average threshold value from raw value that is in milliseconds, as returned from the
   * repository
   */
  public void setAvgWarnThresholdFromRep (String warn)
  {
    // The repository holds milliseconds and the form shows seconds, so "2500" becomes "2.5". A
    // null value throws NullPointerException and text that is not a number throws
    // NumberFormatException.
    avgWarnThreshold = new Float(Float.parseFloat(warn)/1000F).toString();
  }

  /**
   * Get the Warning average response time threshold
   * from the UI
   */
  public String getAvgWarnThreshold ()
  {
    return avgWarnThreshold;
  }

  /**
   * Set the Critical average response time threshold
   * from the UI
   *
   * @param crit the Critical average threshold
   */
  public void setAvgCritThreshold (String crit)
  {
    avgCritThreshold = crit;
  }

  /**
   * Set average threshold value from raw value that is in milliseconds, as returned from the
   * repository
   */
  public void setAvgCritThresholdFromRep (String crit)
  {
    // Same conversion as the warning threshold: milliseconds from the repository to seconds, so
    // "8000" becomes "8.0".
    avgCritThreshold = new Float(Float.parseFloat(crit)/1000F).toString();
  }

  /**
   * Get the Critical average response time threshold
   * from the UI
   */
  public String getAvgCritThreshold ()
  {
    return avgCritThreshold;
  }

  /**
   * Set the Warning Maximum response time threshold
   * from the UI
   *
   * @param warn warning the Maximum response time threshold
   */
  public void setMaxWarnThreshold (String warn)
  {
    maxWarnThreshold = warn;
  }

  /**
   * Converts the repository value in milliseconds to seconds, so "1500" becomes "1.5".
   */
  public void setMaxWarnThresholdFromRep (String warn)
  {
    maxWarnThreshold = new Float(Float.parseFloat(warn)/1000F).toString();
  }

  /**
   * Get the Warning Maximum response time threshold
   * from the UI
   */
  public String getMaxWarnThreshold ()
  {
    return maxWarnThreshold;
  }

  /**
   * Set the Critical Maximum response time threshold
   * from the UI
   *
   * @param crit the Critical Maximum response time threshold
   */
  public void setMaxCritThreshold (String crit)
  {
    maxCritThreshold = crit;
  }

  /**
   * Converts the repository value in milliseconds to seconds, so "10000" becomes "10.0".
   */
  public void setMaxCritThresholdFromRep (String crit)
  {
    maxCritThreshold = new Float(Float.parseFloat(crit)/1000F).toString();
  }

  /**
   * Get the Critical Maximum response time threshold
   * from the UI
   */
  public String getMaxCritThreshold ()
  {
    return maxCritThreshold;
  }

  /**
   * Sets the failureString for the transaction
   * @param failureString the failure string to use.
   */
  public void setFailureString (String failureString)
  {
    this.failureString = failureString;
  }

  /**
   * Gets the failureString for the transaction
   */
  public String getFailureString ()
  {
    return failureString;
  }

  // Authentication Information (for Http AND Url transactions)

  public void setAuthRealm(String realm)
  {
    this.BasicAuthRealm = realm;
  }
  public String getAuthRealm()
  {
    return BasicAuthRealm;
  }

  public void setAuthUser(String user)
  {
    this.BasicAuthUser = user;
  }
  public String getAuthUser()
  {
    return BasicAuthUser;
  }

  public void setHaveAuthPasswd(boolean haveAuthPasswd)
  {
    this.haveBasicAuthPwd = haveAuthPasswd;
  }

  /**
   * Returns a fixed mask when a password is set and an empty string otherwise, so the page never
   * shows the password or its length.
   */
  public String getHiddenAuthPasswd()
  {
    String pwdString = "";
    if (haveBasicAuthPwd)
      pwdString = "******";
    return pwdString;
  }

}
