package oracle.sysman.emSDK.targetData;

import java.util.Date;

/**
 * Holds the details of a blackout. All fields start as null except jobsAllowed, which defaults to
 * true, and duration, which defaults to 0. No start time is ever set or read through this class.
 * The duration has no unit or range check and is stored exactly as the caller gives it.
 */
public class Blackout
{
  /**
   * Constructor
   */
  public Blackout(String name)
  {
    setName(name);
  }

  /**
   * Constructor
   */
  public Blackout()
  {
  }

  /**
   * Set the blackout name
   */
  public void setName(String n)
  {
    m_name = n;
  }

  /**
   * Get the blackout name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Set the blackout display name
   */
  public void setDisplayName(String dn)
  {
    m_dispName = dn;
  }

  /**
   * Get the blackout display name
   */
  public String getDisplayName()
  {
    return m_dispName;
  }

  /**
   * Set the blackout reason
   */
  public void setReason(String r)
  {
    m_reason = r;
  }

  /**
   * Get the blackout reason
   */
  public String getReason()
  {
    return m_reason;
  }

  /**
   * Set the blackout description
   */
  public void setDescription(String d)
  {
    m_description = d;
  }

  /**
   * Get the blackout description
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Set the blackout jobsAllowed
   */
  public void setJobsAllowed(boolean ja)
  {
    m_jobsAllowed = ja;
  }

  /**
   * Get the blackout jobsAllowed
   */
  public boolean isJobsAllowed()
  {
    return m_jobsAllowed;
  }
  
  /**
   * Set the blackout id
   */
  public void setID(String id)
  {
    m_id = id;
  }

  /**
   * Set the blackout duration
   */
  public void setDuration(int d)
  {
    m_duration = d;
    
  }

  /**
   * Get the blackout duration
   */
  public int getDuration()
  {
    return m_duration;    
  }

  /**
   * Get the blackout id
   */
  public String getID()
  {
    return m_id;
  }

  /**
   * Blackout start time
   */
  private Date    m_startTime       = null;

  /**
   * Blackout name string
   */
  private String  m_name            = null;

  /**
   * Blackout displayName string
   */
  private String  m_dispName        = null;

  /**
   * Blackout id
   */
  private String  m_id        = null;

  /**
   * Blackout reason string
   */
  private String  m_reason          = null;

  /**
   * Blackout  description string
   */
  private String  m_description     = null;

  /**
   * Blackout jobsAllowed boolean
   */
  private boolean m_jobsAllowed     = true;

  /**
   * Blackout duration int
   */
  private int m_duration  ;

} // Blackout
