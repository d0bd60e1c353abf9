package oracle.sysman.emdrep.dbjava.availability;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * EmdTargetDesc maintains the target meta-data corresponding to a target for which 
 * rollups and aggregations of the data are generated.
 *
 */
public class EmdTargetDesc
{
  /**
   * c'tor creates an instance of the <code>EmdTargetDesc</code> class based
   * upon passed in target information.
   *
   * @param strName A <code>String</code> object containig target name.
   * @param strType A <code>String</code> object containing target type information.
   * @param strGUID A <code>String</code> object containing target GUID.
   * @param iTZDelta An <code>int</code> containing the TZ delta.
   */
  EmdTargetDesc(String strName, String strType, String strGUID, int iTZDelta)
  {
    m_targetName = strName;
    m_targetType = strType;
    m_targetGuid = strGUID;
    m_targetTZDelta = iTZDelta;
  }
  
  /**
   * Gets the name for the corresponding target.
   *
   * @return A <code>String</code> object containing the name of the target.
   * @see #setName
   */
  public String getName()
  {
      return m_targetName;
  }

  /**
   * Sets the name for the corresponding target.
   *
   * @param strName A <code>String</code> object containing the name of the target.
   * @see #getName
   */
  public void setName(String strName)
  {
      m_targetName = strName;
  }
  
  /**
   * Gets the type for the corresponding target.
   * 
   * @return A <code>String</code> object containing the target type.
   * @see #setType
   */
  public String getType()
  { 
      return m_targetType; 
  }

  /**
   * Sets the type for the corresponding target.
   *
   * @param strType A <code>String</code> object containing the target type.
   * @see #getType
   */
  public void setType(String strType)
  {
      m_targetType = strType;
  }
  
  /**
   * Gets the GUID for the corresponding target.
   * @return A <code>String</code> object containing the target GUID.
   * @see #setGuid
   */
  public String getGuid() 
  {
      return m_targetGuid;
  }

  /**
   * Sets the GUID for the corresponding target.
   * @param strGuid A <code>String</code> object containing the target GUID.
   * @see #getGuid
   */
  public void setGuid(String strGuid)
  {
      m_targetGuid = strGuid;
  }

   /**
    * Gets the TZ delta diff between the agent that monitors the target and Management Service
    *
    * @return An <code>int</code> containing TZ delta.
    * @see #setTZDelta
    */
   public int getTZDelta()
   {
     return m_targetTZDelta;
   }

   /**
    * Holds whatever text was last passed to setTZDelta(String); it is independent of the int delta
    * and stays null until that setter is called.
    */
   public String getTZDeltaStr()
   {
       return m_targetTZDeltaStr;
   }

   /**
    * Sets the TZ delta diff between the agent that monitors the target and Management Service
    *
    * @param iTZDelta An <code>int</code> containing the TZ delta.
    * @see #getTZDelta
    */
   public void setTZDelta(int iTZDelta)
   {
       m_targetTZDelta = iTZDelta;
   }

   /**
    * Overload that only stores the text form; it does not update the int value returned by
    * getTZDelta().
    */
   public void setTZDelta(String strTZDelta)
   {
     m_targetTZDeltaStr = strTZDelta;
   }

   /**
    * Sets bool if the target is switching from hourly to daily collection
    */
   public void setInitialDailyForTarget()
   {
      // One-way flag: nothing in this class resets it to false once set.
      m_boolInitialDailyForTarget = true;
   }

   public boolean isInitialDailyForTarget()
   {
       return m_boolInitialDailyForTarget;
   }

    /**
     * Formats the stored local date with the "MM-d-yyyy" pattern, so the day has no leading zero,
     * e.g. March 5 2024 gives "03-5-2024".
     */
    public String getLocalDateStr()
    {
        StringBuffer strDate = new StringBuffer();
        // The shared template and FieldPosition are instance fields, so concurrent callers on one
        // instance share one SimpleDateFormat.
        strDate = dateTemplate.format(getLocalDate() , strDate, fpos);
        return strDate.toString();   
    }

   /**
    * Moves the stored local date back one day and sets hour and minute to 0 before formatting, so
    * each call shifts the date again: two calls from March 5 yield "03-4-yyyy" then "03-3-yyyy".
    */
   public String getRollupDateStr()
   {
       //Default to be the date for the previous day
       Calendar tmpCal = new GregorianCalendar();
       tmpCal.setTime(getLocalDate());

       tmpCal.add(Calendar.DATE, -1);
       // Seconds and milliseconds are left as they were; only hour and minute are reset.
       tmpCal.set(Calendar.HOUR_OF_DAY, 0);
       tmpCal.set(Calendar.MINUTE, 0);
       // Writes the shifted date back into this object, so later getLocalDate() calls see the
       // rollup day, not the original date.
       setLocalDate(tmpCal.getTime());
       return getLocalDateStr();
   }

    
    public Date getLocalDate()
    {
        // Returns a new Date built from the calendar, so changing the result does not alter this
        // object's stored date.
        return m_targetLocalDate.getTime();
    }

    public void setLocalDate(Date lclDate)
    {
        m_targetLocalDate.setTime(lclDate);

    }

    private String     m_targetName = null;
    private String     m_targetType = null;
    private String     m_targetGuid = null;
    private int        m_targetTZDelta = 0;
    private String     m_targetTZDeltaStr = null; 
    private boolean    m_boolInitialDailyForTarget = false;  

    /**
     * Starts at the current time of construction until setLocalDate is called.
     */
    private Calendar   m_targetLocalDate = new GregorianCalendar(); 
    private SimpleDateFormat dateTemplate = new SimpleDateFormat( "MM-d-yyyy" );
    private FieldPosition fpos = new FieldPosition(0);
}
