package oracle.sysman.emportlets.beans.util.dataSource;

import java.text.NumberFormat;
import java.util.Vector;

/**
 * Container for target data that will be used to create one display row.
 */
public class TargetAvailData
{

  /**
   * Constructor.
   */
  public TargetAvailData(String name, String type, String guid)
  {
    this.m_targetName = name;
    this.m_targetType = type;
    this.m_targetGuid = guid;

    // The key is "name&type"; a null name throws NullPointerException.
    StringBuffer key = new StringBuffer(name);
    key.append("&");
    key.append(type);  

    this.m_key = key.toString();
  }
  public TargetAvailData(String name, String type)
  {
    this.m_targetName = name;
    this.m_targetType = type;
    this.m_displayName = name;
    this.m_displayType = type;

    StringBuffer key = new StringBuffer(name);
    key.append("&");
    key.append(type);  

    this.m_key = key.toString();
  }
  public TargetAvailData(String name, String type, String guid, String display_name, String display_type)
  {
    this.m_targetName = name;
    this.m_targetType = type;
    this.m_targetGuid = guid;
    this.m_displayName = display_name;
    this.m_displayType = display_type;
  
    StringBuffer key = new StringBuffer(name);
    key.append("&");
    key.append(type);  
  
    this.m_key = key.toString();
  }
  /**
   * The timeframe defaults to 1 day, so percentages and widths are not scaled unless setTimeframe
   * is called first.
   */
  public TargetAvailData()
  {
  }
  /**
   * A target name.
   * @return String containing the target name.
   */
  public String getName()
  {
    return this.m_targetName;
  }

  /**
   * The target name
   * @param String containing the target name.
   */
  public void setName(String name)
  {
    this.m_targetName = name;
  }

  /**
   * A target Display name.
   * @return String containing the target display name.
   */
  public String getDisplayName()
  {
    return this.m_displayName;
  }

  /**
   * The target display name
   * @param String containing the target display name.
   */
  public void setDisplayName(String name)
  {
    this.m_displayName = name;
  }
  
  /**
   * A target type.
   * @return String contianing the target type.
   */
  public String getType()
  {
    return this.m_targetType;
  }

  /**
   * The target type
   * @param String containing the target type.
   */
  public void setType(String type)
  {
    this.m_targetType = type;
  }
  
  
  /**
   * A target Display type.
   * @return String contianing the target Display type.
   */
  public String getDisplayType()
  {
    return this.m_displayType;
  }

  /**
   * The target Display type
   * @param String containing the target Display type.
   */
  public void setDisplayType(String type)
  {
    this.m_displayType = type;
  }

  /**
   * A target globally unique identifier.
   * @return String contianing the target guid.
   */
  public String getGuid()
  {
    return this.m_targetGuid;
  }

  /**
   * The target guid
   * @param String containing the target guid.
   */
  public void setGuid(String guid)
  {
    this.m_targetGuid = guid;
  }

  /**
   *   The target's current status.
   *  
   *  @return int containing the bucket uptime state.
   */
  public int getCurrState()
  {
    return this.m_currentStatus;
  }

  /**
   * Set the current status of the target.
   *  @param flag Bucket uptime state.
   */
  public void setCurrState(int flag)
  {
    this.m_currentStatus = flag;
  }

  /**
   *   Get the percentage of time uptime.
   *  
   *  @return float containing the percent of time uptime.
   */
  public float getUptime()
  {
    return this.m_up;
  }
  /**
   * Get the uptime percentage as a string.
   * @return String Containg the percentage uptime. 
   */
  public String getUptimePctStr()
  {
    // The fraction is multiplied by 100 and shown with two decimals in the default locale, e.g.
    // 0.98765 gives "98.77%".
    NumberFormat nf = NumberFormat.getNumberInstance();
    nf.setMinimumFractionDigits(2);
    nf.setMaximumFractionDigits(2);
    String strFmtUp = nf.format(this.m_up * 100);

    StringBuffer sbUpPercent = new StringBuffer(strFmtUp);
    sbUpPercent.append("%");

    return sbUpPercent.toString();
  }  
  /**
   * Get the group availability percentage computed from the down intervals.
   * @return String Containg the percentage uptime. 
   */
  public String getGroupPctStr()
  {
    // The counters are doubles, so each duration is added without truncation.
    double iUptime = 0;
    double iDowntime = 0;
    double iAgentDown = 0;
    double iBlackout = 0;
    double iUnknown = 0;
    double iStatusError = 0;
    double iUnreachable = 0;
    double iIntervalTotal = 0;

    // The expected total is days times 86400 seconds, e.g. 7 days is 604800.
    int iTotalTimeframeSeconds = m_days * 86400;
    
    // This throws NullPointerException if no interval was ever added or set.
    Vector vDownIntervals = getDownIntervals();
    for(int j=0; j < vDownIntervals.size(); j++)
    {
        DownDetailsData ddd = (DownDetailsData)vDownIntervals.elementAt(j);

        // Status 6 and any unrecognised status both count as unknown time.
        switch(ddd.getCurrentStatus())
        {
            case 0:
                iDowntime += ddd.getDblDuration();  
                iIntervalTotal += ddd.getDblDuration();
                break;
            case 1:
                iUptime += ddd.getDblDuration();
                iIntervalTotal += ddd.getDblDuration();
                break;
            case 2:
                iStatusError += ddd.getDblDuration();
                iIntervalTotal += ddd.getDblDuration();
                break;
            case 3:
                iAgentDown +=  ddd.getDblDuration();
                iIntervalTotal +=  ddd.getDblDuration();
                break;
            case 4:
                iUnreachable +=  ddd.getDblDuration();
                iIntervalTotal +=  ddd.getDblDuration();
                break;
            case 5:
                iBlackout +=  ddd.getDblDuration();
                iIntervalTotal +=  ddd.getDblDuration();
                break;
            case 6:
                iUnknown +=  ddd.getDblDuration();
                iIntervalTotal +=  ddd.getDblDuration();
                break;
            default:
                iUnknown +=  ddd.getDblDuration();
                iIntervalTotal +=  ddd.getDblDuration();
        }
    }
    
    // count time not covered by any interval as unknown
    if(iTotalTimeframeSeconds > iIntervalTotal)
    {
        iUnknown += (iTotalTimeframeSeconds - iIntervalTotal);
    }
    
    double iNumerator = iUptime;
    // Availability counts only up, down and agent-down time; status error, unreachable, blackout
    // and unknown time are left out of both sides.
    double iDenominator = iUptime + iDowntime + iAgentDown;
    double pct = 0d;
    if( iDenominator != 0.0 )
    {
        pct = ((iNumerator/iDenominator) * 100d);
    }
    else
    {
        // With no counted time, the result is 100% only when blackout covers the whole timeframe,
        // else 0%.
        if( iBlackout == iTotalTimeframeSeconds )
        {
            pct = 100d;
        }
        else
        {
            pct = 0d;
        }
    }

    NumberFormat nf = NumberFormat.getNumberInstance();
    nf.setMinimumFractionDigits(2);
    nf.setMaximumFractionDigits(2);
    String strFmtUp = nf.format(pct);

    StringBuffer sbUpPercent = new StringBuffer(strFmtUp);

    sbUpPercent.append("%");
    
    return sbUpPercent.toString();
  }

  /**
   * Get the uptime bar width in the availability image.
   * @return int Containg the number of pixels that the uptime image will do.
   */

  public int getUptimeBarWidth()
  {
    return m_upWidth;
  }

  /**
   * Set the uptime percentage
   * @param value The uptime in percentage
   */
  public void setUptime(float value)
   {
      // The value is divided by the timeframe in days, so setTimeframe must come first, e.g. 3.5
      // over 7 days gives 0.5.
      m_up = value/(float)m_days;

      //scale up to minutes
      float minutes =  value * MINS_IN_DAY;

      //convert that to a bar width in pixels
      m_upWidth = (int)Math.rint((minutes/MINS_IN_DAY) * IMAGE_WIDTH/(float)m_days);

  }

  /**
   * Get the percentage of time down.
   * @return float containing the percentage of time down.
   */
  public float getDowntime()
  {
    return this.m_down;
  }

  /**
   * Get the downtime bar width in the availability image.
   * @return int Containg the number of pixels that the downtime image will do.
   */
  public int getDowntimeBarWidth()
  {
    return m_downWidth;
  }

  /**
   * Available method to set the downtime, displayed as a percentage.
   * @param value Downtime in percent.
   */
  public void setDowntime(float value)
  {
    m_down =  value/(float)m_days;

    float minutes = value * MINS_IN_DAY;
    // Here the division by days comes after rounding, then truncates, so widths can differ by a
    // pixel from setUptime's.
    m_downWidth = (int)(Math.rint((minutes/MINS_IN_DAY) * IMAGE_WIDTH)/(float)m_days);
  }

  /**
   * Get the percentage of time the target was blacked out.
   * @return float containing the percentage of time the target was out.
   */
  public float getBlackout()
  {
    return this.m_black;
  }

  /**
   * Get the blackout bar width in the availability image.
   * @return int Containg the number of pixels that the blackout image will do.
   */
  public int getBlackoutBarWidth()
  {
    return m_blackWidth;
  }

  /**
   * Avaliable method to set the blackout, displayed as a percentage.
   * @param value Blackout percentage.
   */
  public void setBlackout(float value)
  {
    m_black = value/(float)m_days;
    float minutes = value * MINS_IN_DAY;
    m_blackWidth = (int)(Math.rint((minutes/MINS_IN_DAY)* IMAGE_WIDTH)/(float)m_days);
  }

  /**
   * Get the unknown bar width in the availability image.
   * @return int Containg the number of pixels that the unkown image will do.
   */
  public int getUnknownBarWidth()
  {
    // Unknown takes whatever pixels remain of 480, and can go negative if the other widths exceed
    // it.
    return ((int)IMAGE_WIDTH) - (m_upWidth + m_downWidth + m_blackWidth);
  }

  /**
   * Get the timeframe
   * @return int timeframe in Days
   */
  public int getTimeframe()
  {
    return m_days;
  }

  /**
   * Set the timeframe
   * @param days timeframe in Days
   */
  public void setTimeframe(int days)
  {
    m_days = days;
  }

  /**
   * Get the timezone delta which will be added to the dates being returned
   * @return int delta in hours.
   */
  public int getTZDelta()
  {
      return m_tzDeltaHours;
  }

  /**
   * Get the timezone delta string in the defined format, to be added to the dates
   * being returned in the xml from the time format spec.
   * @return String delta in format GMT +00
   */
  public String getTZDeltaStr()
  {
      // The format is "GMT +5" for positive hours, "GMT -3" for negative and "GMT 0" for zero.
      StringBuffer sbDelta = new StringBuffer("GMT ");
      
      Integer iDelta = new Integer(m_tzDeltaHours);
      if( m_tzDeltaHours > 0 )
      {
          sbDelta.append("+");
      }

      sbDelta.append(iDelta.toString());
      return sbDelta.toString();
  }
  
  /**
   * Set the delta in minutes
   * @param delta_minutes - the time zone delta in mins.
   */
  public void setTZDelta(int delta_minutes)
  {
      // Integer division truncates toward zero, so 330 minutes gives 5 and -90 gives -1.
      m_tzDeltaHours = delta_minutes / 60;
  }

  /**
   * Get the down intervals with respect to timezones.
   * @return Vector full of DownDetailsData.
   */
  public Vector getDownIntervals()
  {
      return m_vDownIntervals;
  }

  /**
   * Set the down intervals.
   * @param vDownIntervals Vector full of DownDetailsData.
   */
  public void setDownIntervals(Vector vDownIntervals)
  {
      m_vDownIntervals = vDownIntervals;
  }

  /**
   * Get the raw availability formatted as a percentage. E.g., "2.222",
   * or "-1" which means no availability and is shown as 0.
   * @return String rawAvail
   */
  public String getRawAvailStr()
  {
      // "-1" is replaced in the field itself, so the stored value changes after the first call; a
      // null value throws NullPointerException.
      if (m_strRawAvail.equals("-1"))
      {
          m_strRawAvail = "0";
      }

      Float flAvailPct = new Float(m_strRawAvail);
  
      NumberFormat nf = NumberFormat.getNumberInstance();
      nf.setMinimumFractionDigits(2);
      nf.setMaximumFractionDigits(2);
    
      String strFmtUp = nf.format(flAvailPct.floatValue());
      StringBuffer sbUpPercent = new StringBuffer(strFmtUp);

      sbUpPercent.append("%");

      return sbUpPercent.toString();
  }

  /**
   * Set the raw availability string.
   * @param strRawAvail String
   */
  public void setRawAvailStr(String strRawAvail)
  {
      m_strRawAvail = strRawAvail;
  }

  /**
   * Add a downtime interval to the list of down intervals.
   * @param ddd DownDetailsData
   */
  public void addADowntimeInternal(DownDetailsData ddd)
  {
      // The vector is created on first add, so getDownIntervals stays null until then.
      if( m_vDownIntervals == null )
      {
          m_vDownIntervals = new Vector();
      }
      
      m_vDownIntervals.addElement(ddd);
  }

  /**
   * Tweak the bar widths to give them a minimum pixel width of 1, taking a pixel from the bucket with
   * the most pixels if needs be.
   */
  public void tweakBarWidths()
   {
      // Gives a down or blackout bar 1 pixel when its share is above 0 and below 0.5 but rounded
      // to zero width, taking that pixel from the widest bar.
      int largestBucketWidth = 0;
      int largestBucketFlag = UP;

      // check for hightest count in each
      //start with largest
      largestBucketWidth = m_upWidth;
      if(m_downWidth > largestBucketWidth)
      {
          largestBucketFlag = DOWN;
      }
      if(m_blackWidth > largestBucketWidth)
      {
          largestBucketFlag = BLACKOUT;
      }
      if(m_unknownWidth > largestBucketWidth)
      {
          largestBucketFlag = UNKNOWN;
      }

     // This runs before the blackout check, so a pixel added to down can later be taken back when
     // down holds the flag.
     if(m_down < 0.5 && m_down > 0 && m_downWidth == 0)
     {
         switch(largestBucketFlag)
         {
              case UP:
                  m_upWidth--;
                  break;
              case DOWN:
                  break;
              case BLACKOUT:
                  m_blackWidth--;
                  break;
              case UNKNOWN:
                  m_unknownWidth--;
                  break;
              default:
                  break;
          }

          m_downWidth = 1;
       }
       if(m_black < 0.5 && m_black > 0 && m_blackWidth == 0)
       {
           switch(largestBucketFlag)
           {
              case UP:
                  m_upWidth--;
                  break;
              case DOWN:
                  m_downWidth--;
                  break;
              case BLACKOUT:
                  break;
              case UNKNOWN:
                  m_unknownWidth--;
                  break;
              default:
                  break;
          }

          m_blackWidth = 1;
      }
   }

   public boolean isComposite()
   {
       return m_isComposite;
   }

   public void isComposite(boolean flag)
   {
       m_isComposite = flag;
   }


  public String getKey()
  {
    return this.m_key;
  }

  private Vector m_vDownIntervals = null;
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_displayName = null;
  private String m_displayType = null;
  private String m_targetGuid = null;
  private String m_key = null;

  private String m_strUptime = null;
  private String m_strRawAvail = null;
  private int m_tzDeltaHours = 0;

  private float m_up = 0;
  private float m_down = 0;
  private float m_black = 0;
  private int m_unknown = 0;

  private int m_upWidth = 0;
  private int m_downWidth = 0;
  private int m_blackWidth = 0;
  private int m_unknownWidth = 0;
  private int m_currentStatus = 0;

  private int m_days = 1;
  private boolean m_isComposite = false;
  //BUSINESS CONSTANTS
  
  //timeframe specific   
  private static final float MINS_IN_DAY = 24*60;
  private static final float SECS_IN_DAY = 24*60*60;
  private static final float IMAGE_WIDTH = 480;
  private static final int UP = 1;
  private static final int DOWN = 0;
  private static final int UNKNOWN = 2;
  private static final int UNMONITORED = 3;
  private static final int BLACKOUT = 5;
 }
