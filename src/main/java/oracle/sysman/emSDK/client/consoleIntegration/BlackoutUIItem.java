package oracle.sysman.emSDK.client.consoleIntegration;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.EMSchedule;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class BlackoutUIItem
{

  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtcb");
  private static int           nextID      = 1;

  // BLACKOUT_TYPE_*
  /**
   * Blackout type immediate
   */
  public final static int BLACKOUT_TYPE_IMMEDIATE = 1;
  /**
   * Blackout type once
   */
  public final static int BLACKOUT_TYPE_ONCE      = 2;
  /**
   * Blackout type interval
   */
  public final static int BLACKOUT_TYPE_INTERVAL  = 3;
  /**
   * Blackout type day of week
   */
  public final static int BLACKOUT_TYPE_DAYOFWEEK = 4;
  /**
   * Blackout type day of month
   */
  public final static int BLACKOUT_TYPE_DAYOFMONTH = 5;

  /**
   * The preference mode is custom calendar.
   */
  public static final int BLACKOUT_CALENDAR        = 1;

  /**
   * The preference mode is length.
   */
  public static final int BLACKOUT_LENGTH          = 2;

  /**
   * The preference mode is an indefinite duration.
   */
  public static final int BLACKOUT_INDEFINITE      = 3;

  /**
   * One time unit is a minute.
   */
  public static final int BLACKOUT_UNIT_MINUTE     = 1;

  /**
   * One time unit is an hour
   */
  public static final int BLACKOUT_UNIT_HOUR       = 2;

  /**
   * One time unit is a day
   */
  public static final int BLACKOUT_UNIT_DAY        = 3;

  /**
   * One time unit is a week
   */
  public static final int BLACKOUT_UNIT_WEEK       = 4;

  /**
   * One time unit is a year
   */
  public static final int BLACKOUT_UNIT_YEAR       = 5;

  /**
   * Indefinite Blackout Year / Month / Date
   */
  public static int             INDEFINITE_YEAR   = 3980;
  public static int             INDEFINITE_MONTH  = Calendar.MAY;
  public static int             INDEFINITE_DATE   = 25;


  /**
   * unique id of this blackout item
   */
  private int                   id;
  /**
   * status of the blackout
   */
  private boolean               statusB;
  /**
   * true if the blackout is inherited rather than ad-hoc
   */
  private boolean               inheritedB;
  /**
   * name of the blackout
   */
  private String                name;
  /**
   * target name of the blackout if it is target specific
   */
  private String                targetName;
  /**
   * dirty bit
   */
  private boolean               dirtyB;
  /**
   * valid bit
   */
  private boolean               validB;
  /**
   * Blackout frequency type: immediate, once, interval, day of week, or day of month
   */
  private int                   blackoutTypeI;
  /**
   * Start date of the blackout
   */
  private Calendar              startDateCal        = null;
  /**
   * End date of the blackout
   */
  private Calendar              endDateCal          = null;

  //=================================================================================
  /**
   * Preferred mode
   */
  private int                   IMDT_prefModeI;
  /**
   * Until / end date
   */
  private Calendar              IMDT_untilCal;
  /**
   * Length value
   */
  private int                   IMDT_lengthI;
  /**
   * Length value unit
   */
  private int                   IMDT_prefLengthUnitI;

  //=================================================================================
  /**
   * Preferred mode
   */
  private int                   ONCE_prefModeI;
  /**
   * Start date
   */
  private Calendar              ONCE_startCal;
  /**
   * Until / end date
   */
  private Calendar              ONCE_untilCal;
  /**
   * Length value
   */
  private int                   ONCE_lengthI;
  /**
   * Length value unit
   */
  private int                   ONCE_prefLengthUnitI;

  //=================================================================================
  /**
   * Hours or minutes mode
   */
  private boolean               INTV_HMIntervalB;
  /**
   * Spec number of hours
   */
  private int                   INTV_everyNHourI;
  /**
   * Spec number of minutes
   */
  private int                   INTV_everyNMinuteI;
  /**
   * Spec number of days
   */
  private int                   INTV_everyNDayI;

  /**
   * Preferred mode
   */
  private int                   INTV_prefModeI;
  /**
   * Start date
   */
  private Calendar              INTV_startCal;
  /**
   * Until / end date
   */
  private Calendar              INTV_untilCal;
  /**
   * Length value
   */
  private int                   INTV_lengthI;
  /**
   * Length value unit
   */
  private int                   INTV_prefLengthUnitI;

  //--Day of week---------------------------------------------------------------------
  /**
   * Preferred mode
   */
  private int                   DOFW_prefModeI;
  /**
   * Start date / time
   */
  private Calendar              DOFW_startCal;
  /**
   * Until / end date
   */
  private Calendar              DOFW_untilCal;
  /**
   * Length value
   */
  private int                   DOFW_lengthI;
  /**
   * Length value unit
   */
  private int                   DOFW_prefLengthUnitI;
  /*
   * DAY OF WEEK ARRAY  7 values
   * Sun Mon Tue Wed Thu Fri Sat
   */
  private boolean [] 		   DOFW_Array;
  
  //--Day of month---------------------------------------------------------------------
  /**
   * Preferred mode
   */
  private int                   DOFM_prefModeI;
  /**
   * Start date / time
   */
  private Calendar              DOFM_startCal;
  /**
   * Until / end date
   */
  private Calendar              DOFM_untilCal;
  /**
   * Length value
   */
  private int                   DOFM_lengthI;
  /**
   * Length value unit
   */
  private int                   DOFM_prefLengthUnitI;
  /*
   * DAY OF Month ARRAY  31 values, index 0 is day 1
   */
  private boolean [] 		     DOFM_Array;

  /**
   * default ctor that takes in no arguments
   */
  public BlackoutUIItem()
  {
    // Ids start at 1 and go up by one for each object built by either constructor, so a copy never
    // shares its source's id.
    id                      = nextID++;
    statusB                 = true;
    inheritedB              = false;
    // The default name comes from message "1000" of the "Vtcb" bundle, so it follows the bundle's
    // locale and not a literal string.
    name                    = m_msgBundle.getMessage("1000", false);
    targetName              = "";
    dirtyB                  = false;
    validB                  = true;

    // A new item starts as a one-time blackout, so the _BP getters read the ONCE fields until
    // setFrequency is called.
    blackoutTypeI           = BLACKOUT_TYPE_ONCE;
    // The start begins at the current date and time. The setters below later overwrite only its
    // year, month, day, hour, minute and AM/PM fields.
    startDateCal            = new GregorianCalendar();
    // The default end is built from the INDEFINITE_* values. Calendar months count from zero, so
    // with the values above this is 25 May 3980.
    endDateCal              = new GregorianCalendar(INDEFINITE_YEAR, INDEFINITE_MONTH, INDEFINITE_DATE);

    // blackout pattern variables
    IMDT_prefModeI           = BLACKOUT_LENGTH;
    // Every pattern gets its own calendars, so editing one frequency's times never changes
    // another's. Each pattern defaults to a length of one hour.
    IMDT_untilCal            = new GregorianCalendar();
    IMDT_lengthI             = 1;
    IMDT_prefLengthUnitI     = BLACKOUT_UNIT_HOUR;

    ONCE_prefModeI           = BLACKOUT_LENGTH;
    ONCE_startCal            = new GregorianCalendar();
    ONCE_untilCal            = new GregorianCalendar();
    ONCE_lengthI             = 1;
    ONCE_prefLengthUnitI     = BLACKOUT_UNIT_HOUR;

    // The interval pattern defaults to the hours/minutes mode with a step of 1 hour 0 minutes. The
    // day step of 1 is kept for when the mode is switched.
    INTV_HMIntervalB         = true;
    INTV_everyNHourI         = 1;
    INTV_everyNMinuteI       = 0;
    INTV_everyNDayI          = 1;

    INTV_prefModeI           = BLACKOUT_LENGTH;
    INTV_startCal            = new GregorianCalendar();
    INTV_untilCal            = new GregorianCalendar();
    INTV_lengthI             = 1;
    INTV_prefLengthUnitI     = BLACKOUT_UNIT_HOUR;

    DOFW_prefModeI           = BLACKOUT_LENGTH;
    DOFW_startCal            = new GregorianCalendar();
    DOFW_untilCal            = new GregorianCalendar();
    DOFW_lengthI             = 1;
    DOFW_prefLengthUnitI     = BLACKOUT_UNIT_HOUR;
    // Seven flags, with index 0 as Sunday, all off. getDaysOfWeek turns the set flags into
    // Calendar day numbers.
    DOFW_Array = new boolean[7];

    DOFM_prefModeI           = BLACKOUT_LENGTH;
    DOFM_startCal            = new GregorianCalendar();
    DOFM_untilCal            = new GregorianCalendar();
    DOFM_lengthI             = 1;
    DOFM_prefLengthUnitI     = BLACKOUT_UNIT_HOUR;
    // Thirty-one flags, with index 0 as day 1 of the month, all off.
    DOFM_Array = new boolean[31];
  }

  /**
   * copy constructor
   * @param i object to copy
   */
  public BlackoutUIItem(BlackoutUIItem i)
  {
    // The copy gets a fresh id and is not given the source's id. Every Calendar getter used here
    // returns a clone, so the copy's calendars are separate objects from the source's.
    id                       = nextID++;
    statusB                  = i.getStatus();
    inheritedB               = i.isInherited();
    name                     = i.getName();
    targetName               = i.getTargetName();
    dirtyB                   = i.isDirty();
    validB                   = i.isValid();

    blackoutTypeI            = i.getFrequency();
    // The casts require the source's calendars to be GregorianCalendar instances. That holds for
    // every calendar this class creates itself.
    startDateCal             = (GregorianCalendar)i.getStartDateTime();
    endDateCal               = (GregorianCalendar)i.getEndDateTime();

    // blackout pattern variables
    IMDT_prefModeI            = i.getPrefMode_IMDT();
    IMDT_untilCal             = i.getUntilCal_IMDT();
    IMDT_lengthI              = i.getLength_IMDT();
    IMDT_prefLengthUnitI      = i.getPrefLengthUnit_IMDT();

    ONCE_prefModeI            = i.getPrefMode_ONCE();
    ONCE_startCal             = i.getStartCal_ONCE();
    ONCE_untilCal             = i.getUntilCal_ONCE();
    ONCE_lengthI              = i.getLength_ONCE();
    ONCE_prefLengthUnitI      = i.getPrefLengthUnit_ONCE();

    INTV_HMIntervalB          = i.isHMInterval_INTV();
    INTV_everyNHourI          = i.getEveryNHour_INTV();
    INTV_everyNMinuteI        = i.getEveryNMinute_INTV();
    INTV_everyNDayI           = i.getEveryNDay_INTV();
    INTV_prefModeI            = i.getPrefMode_INTV();
    INTV_startCal             = i.getStartCal_INTV();
    INTV_untilCal             = i.getUntilCal_INTV();
    INTV_lengthI              = i.getLength_INTV();
    INTV_prefLengthUnitI      = i.getPrefLengthUnit_INTV();

    DOFW_prefModeI            = i.getPrefMode_DOFW();
    DOFW_startCal             = i.getStartCal_DOFW();
    DOFW_untilCal             = i.getUntilCal_DOFW();
    DOFW_lengthI              = i.getLength_DOFW();
    DOFW_prefLengthUnitI      = i.getPrefLengthUnit_DOFW();
    // The flag arrays are rebuilt element by element, so later changes to the source's days do not
    // show up in the copy.
    DOFW_Array = new boolean[7];
    for( int x = 0 ; x < i.DOFW_Array.length ; x++)
        {
    	   DOFW_Array[ x ] = i.DOFW_Array [ x ];
        }
    
    DOFM_prefModeI            = i.getPrefMode_DOFM();
    DOFM_startCal             = i.getStartCal_DOFM();
    DOFM_untilCal             = i.getUntilCal_DOFM();
    DOFM_lengthI              = i.getLength_DOFM();
    DOFM_prefLengthUnitI      = i.getPrefLengthUnit_DOFM();
    DOFM_Array = new boolean[31];
    for( int x = 0 ; x < i.DOFM_Array.length; x++)
    {
    	DOFM_Array[ x ] = i.DOFM_Array [ x ];
    }
  }

  /**
   * return the blackout item unique id
   */
  public int getID()
  {
    return id;
  }

  /**
   * Set the start date (year, month, day)
   * @param cal date to set
   */
  public void setStartDate(Calendar cal)
  {
    // Only year, month and day are replaced. The hour, minute and AM/PM already held by the start
    // calendar stay as they were.
    startDateCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
  }

  /**
   * Set the start time (hour, minute, AM/PM)
   * @param cal time to set
   */
  public void setStartTime(Calendar cal)
  {
    // Calendar.HOUR is the 12-hour field, so AM_PM must be copied too. Without it, 3 PM would
    // become 3 AM whenever the target was in the morning. Seconds and milliseconds are left
    // unchanged.
    startDateCal.set(Calendar.HOUR,   cal.get(Calendar.HOUR));
    startDateCal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
    startDateCal.set(Calendar.AM_PM,  cal.get(Calendar.AM_PM));
  }

  /**
   * Set the start date and time
   * @param cal date and time to set
   */
  public void setStartDateTime(Calendar cal)
  {
    // The date is set first and the time fields after it. The result holds the caller's date and
    // time with the target's own seconds and milliseconds.
    startDateCal.set(cal.get(Calendar.YEAR),    cal.get(Calendar.MONTH),  cal.get(Calendar.DATE));
    startDateCal.set(Calendar.HOUR,    cal.get(Calendar.HOUR));
    startDateCal.set(Calendar.MINUTE,  cal.get(Calendar.MINUTE));
    startDateCal.set(Calendar.AM_PM,   cal.get(Calendar.AM_PM));
  }
  /**
   * @return copy of the start calendar
   */
  public Calendar getStartDateTime()
  {
    // return a copy of the calendar
    return (GregorianCalendar)startDateCal.clone();
  }

  /**
   * Sets only year, month and day of the end, with the same rule as setStartDate.
   */
  public void setEndDate(Calendar cal)
  {
    endDateCal.set(cal.get(Calendar.YEAR),  cal.get(Calendar.MONTH),  cal.get(Calendar.DATE));
  }

  /**
   * Copies the 12-hour HOUR together with AM_PM, with the same rule as setStartTime.
   */
  public void setEndTime(Calendar cal)
  {
    endDateCal.set(Calendar.HOUR,   cal.get(Calendar.HOUR));
    endDateCal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
    endDateCal.set(Calendar.AM_PM,  cal.get(Calendar.AM_PM));
  }

  /**
   * Copies the date and then the time into the existing end calendar. The caller's Calendar object
   * is never kept.
   */
  public void setEndDateTime(Calendar cal)
  {
    endDateCal.set(cal.get(Calendar.YEAR),    cal.get(Calendar.MONTH),  cal.get(Calendar.DATE));
    endDateCal.set(Calendar.HOUR,    cal.get(Calendar.HOUR));
    endDateCal.set(Calendar.MINUTE,  cal.get(Calendar.MINUTE));
    endDateCal.set(Calendar.AM_PM,   cal.get(Calendar.AM_PM));
  }

  /**
   * Returns a clone, so callers cannot change the stored end by editing the result.
   */
  public Calendar getEndDateTime()
  {
    // return a copy of the calendar
    return (GregorianCalendar)endDateCal.clone();
  }


  //----------------------------------------------------------------
  // Setters / Getters for BlackoutItem variables
  //----------------------------------------------------------------

  /**
   * Return the status of the blackout item
   * @return status of the blackout item
   */
  public boolean getStatus()
  {
    return statusB;
  }

  /**
   * Set the status of the blackout item
   * @param s status of the blackout item
   */
  public void setStatus(boolean s)
  {
    statusB = s;
  }

  /**
   * Return whether this blackout item is inherited or not
   * @return true if it is an inherited blackout
   */
  public boolean isInherited()
  {
    return inheritedB;
  }

  /**
   * Set whether this blackout is inherited or not
   * @param i inherited if true, not inherited if false
   */
  public void setInherited(boolean i)
  {
    inheritedB = i;
  }

  /**
   * get the name of this blackout item
   * @return current name of this blackout item
   */
  public String getName()
  {
    return name;
  }

  /**
   * set the name of this blackout item
   * @param s new name of this blackout item
   */
  public void setName(String s)
  {
    name = s;
  }

  /**
   * get the name of the blackout's target (if target specific)
   * @return the name of the blackout's target
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   * set the name of the blackout's target (if target specific)
   * @param s new name of this blackout's target
   */
  public void setTargetName(String s)
  {
    targetName = s;
  }

  /**
   * check the dirty status of the object
   * @return true if dirty
   */
  public boolean isDirty()
  {
    return dirtyB;
  }

  /**
   * set the dirty status of the object
   * @param i new dirty status value
   */
  public void setDirty(boolean i)
  {
    dirtyB = i;
  }

  /**
   * check the valid status of the object
   * @return true if this object is valid
   */
  public boolean isValid()
  {
    return validB;
  }

  /**
   * set the valid status of the object
   * @param i new valid status value
   */
  public void setValid(boolean i)
  {
    validB = i;
  }

  /**
   * return the frequency of the blackout
   */
  public int getFrequency()
  {
    return blackoutTypeI;
  }

  /**
   * set the frequency of the blackout
   */
  public void setFrequency(int i)
  {
    blackoutTypeI = i;
  }

  /**
   * get preference mode (based on frequency)
   */
  public int getPrefMode_BP()
  {
    // Picks the field of whichever pattern the frequency selects. Any value other than 1 to 4,
    // including unknown ones, falls through to the day-of-month fields.
    int freq = this.getFrequency();
    if (freq == BLACKOUT_TYPE_IMMEDIATE) {
      return IMDT_prefModeI;
    } else if (freq == BLACKOUT_TYPE_ONCE) {
      return ONCE_prefModeI;
    } else if (freq == BLACKOUT_TYPE_INTERVAL) {
      return INTV_prefModeI;
    } else if (freq == BLACKOUT_TYPE_DAYOFWEEK) {
      return DOFW_prefModeI;
    } else {
      return DOFM_prefModeI;
    }
  }

  /**
   * Returns the selected pattern's start as a clone. An immediate blackout has no start calendar,
   * so callers must handle null for BLACKOUT_TYPE_IMMEDIATE. Unknown frequencies use day of month.
   */
  public Calendar getStartCal_BP()
  {
    int freq = this.getFrequency();
    if (freq == BLACKOUT_TYPE_IMMEDIATE) {
      return null;
    } else if (freq == BLACKOUT_TYPE_ONCE) {
      return (GregorianCalendar)ONCE_startCal.clone();
    } else if (freq == BLACKOUT_TYPE_INTERVAL) {
      return (GregorianCalendar)INTV_startCal.clone();
    } else if (freq == BLACKOUT_TYPE_DAYOFWEEK) {
      return (GregorianCalendar)DOFW_startCal.clone();
    } else {
      return (GregorianCalendar)DOFM_startCal.clone();
    }
  }

  /**
   * Returns the selected pattern's until calendar as a clone. Unlike the start, every frequency
   * has one, including immediate.
   */
  public Calendar getUntilCal_BP()
  {
    int freq = this.getFrequency();
    if (freq == BLACKOUT_TYPE_IMMEDIATE) {
      return (GregorianCalendar)IMDT_untilCal.clone();
    } else if (freq == BLACKOUT_TYPE_ONCE) {
      return (GregorianCalendar)ONCE_untilCal.clone();
    } else if (freq == BLACKOUT_TYPE_INTERVAL) {
      return (GregorianCalendar)INTV_untilCal.clone();
    } else if (freq == BLACKOUT_TYPE_DAYOFWEEK) {
      return (GregorianCalendar)DOFW_untilCal.clone();
    } else {
      return (GregorianCalendar)DOFM_untilCal.clone();
    }
  }

  /**
   * Length value for the current frequency. Read it together with getPrefLengthUnit_BP; for
   * example, 1 with BLACKOUT_UNIT_HOUR means one hour.
   */
  public int getLength_BP()
  {
    int freq = this.getFrequency();
    if (freq == BLACKOUT_TYPE_IMMEDIATE) {
      return IMDT_lengthI;
    } else if (freq == BLACKOUT_TYPE_ONCE) {
      return ONCE_lengthI;
    } else if (freq == BLACKOUT_TYPE_INTERVAL) {
      return INTV_lengthI;
    } else if (freq == BLACKOUT_TYPE_DAYOFWEEK) {
      return DOFW_lengthI;
    } else {
      return DOFM_lengthI;
    }
  }

  /**
   * Unit for the current frequency's length. The value is one of the BLACKOUT_UNIT_* constants.
   */
  public int getPrefLengthUnit_BP()
  {
    int freq = this.getFrequency();
    if (freq == BLACKOUT_TYPE_IMMEDIATE) {
      return IMDT_prefLengthUnitI;
    } else if (freq == BLACKOUT_TYPE_ONCE) {
      return ONCE_prefLengthUnitI;
    } else if (freq == BLACKOUT_TYPE_INTERVAL) {
      return INTV_prefLengthUnitI;
    } else if (freq == BLACKOUT_TYPE_DAYOFWEEK) {
      return DOFW_prefLengthUnitI;
    } else {
      return DOFM_prefLengthUnitI;
    }
  }



  //----------------------------------------------------------------
  // Setters / Getters for Immediate blackout pattern
  //----------------------------------------------------------------


  BlackoutUIItem(EMSchedule i)
  {
  }

  /**
   * get preference mode for immediate blackout pattern
   */
  public int getPrefMode_IMDT()
  {
    return IMDT_prefModeI;
  }

  /**
   * set preference mode for immediate blackout pattern
   */
  public void setPrefMode_IMDT(int i)
  {
    IMDT_prefModeI = i;
  }

  /**
   * get length value for immediate blackout pattern
   */
  public int getLength_IMDT()
  {
    return IMDT_lengthI;
  }

  /**
   * set length value for immediate blackout pattern
   */
  public void setLength_IMDT(int i)
  {
    IMDT_lengthI = i;
  }

  /**
   * get length value unit for immediate blackout pattern
   */
  public int getPrefLengthUnit_IMDT()
  {
    return IMDT_prefLengthUnitI;
  }

  /**
   * set length value unit for immediate blackout pattern
   */
  public void setPrefLengthUnit_IMDT(int i)
  {
    IMDT_prefLengthUnitI = i;
  }

  /**
   * Return the until calendar
   * @return until calendar
   */
  public Calendar getUntilCal_IMDT()
  {
    // Returns a clone, so edits by the caller are not written back. Use the setters to change the
    // stored until time.
    return (GregorianCalendar)IMDT_untilCal.clone();
  }

  /**
   * Set until date
   * @param c date to set
   */
  public void setUntilDate_IMDT(Calendar c)
  {
    // Only the date part is replaced. The until time of day is kept.
    IMDT_untilCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  /**
   * Set until time
   * @param c date to set
   */
  public void setUntilTime_IMDT(Calendar c)
  {
    // HOUR is the 12-hour field and needs AM_PM beside it to keep morning and afternoon apart.
    IMDT_untilCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    IMDT_untilCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    IMDT_untilCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  /**
   * set until calendar
   * @param c until calendar
   */
  public void setUntilCal_IMDT(Calendar c)
  {
    // Copies date and time into the existing calendar instead of keeping the caller's object.
    IMDT_untilCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    IMDT_untilCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    IMDT_untilCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    IMDT_untilCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }


  //----------------------------------------------------------------
  // Setters / Getters for Once blackout pattern
  //----------------------------------------------------------------

  /**
   * get preference mode for once blackout pattern
   */
  public int getPrefMode_ONCE()
  {
    return ONCE_prefModeI;
  }

  /**
   * set preference mode for once blackout pattern
   */
  public void setPrefMode_ONCE(int i)
  {
    ONCE_prefModeI = i;
  }

  /**
   * get length value for once blackout pattern
   */
  public int getLength_ONCE()
  {
    return ONCE_lengthI;
  }

  /**
   * set length value for once blackout pattern
   */
  public void setLength_ONCE(int i)
  {
    ONCE_lengthI = i;
  }

  /**
   * get length value unit for once blackout pattern (e.g. Minute, Hour, Day)
   */
  public int getPrefLengthUnit_ONCE()
  {
    return ONCE_prefLengthUnitI;
  }

  /**
   * set length value unit for once blackout pattern (e.g. Minute, Hour, Day)
   */
  public void setPrefLengthUnit_ONCE(int i)
  {
    ONCE_prefLengthUnitI = i;
  }

  /**
   * Return start calendar
   * @return start calendar
   */
  public Calendar getStartCal_ONCE()
  {
    return (GregorianCalendar)ONCE_startCal.clone();
  }

  /**
   * set start date
   * @param c date to set
   */
  public void setStartDate_ONCE(Calendar c)
  {
    // Only the date part is replaced. The start time of day is kept.
    ONCE_startCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  /**
   * set start time
   * @param c date to set
   */
  public void setStartTime_ONCE(Calendar c)
  {
    // HOUR is the 12-hour field, so AM_PM is copied with it.
    ONCE_startCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    ONCE_startCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    ONCE_startCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  /**
   * Set start calendar
   * @param c start calendar
   */
  public void setStartCal_ONCE(Calendar c)
  {
    // Copies date and time into the existing calendar instead of keeping the caller's object.
    ONCE_startCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    ONCE_startCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    ONCE_startCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    ONCE_startCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }

  /**
   * Return until calendar
   * @return until calendar
   */
  public Calendar getUntilCal_ONCE()
  {
    return (GregorianCalendar)ONCE_untilCal.clone();
  }

  /**
   * Set until date
   * @param c set date
   */
  public void setUntilDate_ONCE(Calendar c)
  {
    ONCE_untilCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  /**
   * Set until time
   * @param c date to set
   */
  public void setUntilTime_ONCE(Calendar c)
  {
    ONCE_untilCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    ONCE_untilCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    ONCE_untilCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  /**
   * Set until calendar
   * @param c until calendar
   */
  public void setUntilCal_ONCE(Calendar c)
  {
    ONCE_untilCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    ONCE_untilCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    ONCE_untilCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    ONCE_untilCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }


  //----------------------------------------------------------------
  // Setters / Getters for Interval blackout pattern
  //----------------------------------------------------------------

  public boolean isHMInterval_INTV()
  {
    return INTV_HMIntervalB;
  }

  public void setHMInterval_INTV(boolean i)
  {
    INTV_HMIntervalB = i;
  }

  public int getEveryNHour_INTV()
  {
    return INTV_everyNHourI;
  }

  public void setEveryNHour_INTV(int i)
  {
    INTV_everyNHourI = i;
  }

  public int getEveryNMinute_INTV()
  {
    return INTV_everyNMinuteI;
  }

  public void setEveryNMinute_INTV(int i)
  {
    INTV_everyNMinuteI = i;
  }

  public int getEveryNDay_INTV()
  {
    return INTV_everyNDayI;
  }

  public void setEveryNDay_INTV(int i)
  {
    INTV_everyNDayI = i;
  }

  /**
   * get preference mode for interval blackout pattern
   */
  public int getPrefMode_INTV()
  {
    return INTV_prefModeI;
  }

  /**
   * set preference mode for interval blackout pattern
   */
  public void setPrefMode_INTV(int i)
  {
    INTV_prefModeI = i;
  }

  /**
   * get length value for interval blackout pattern
   */
  public int getLength_INTV()
  {
    return INTV_lengthI;
  }

  /**
   * set length value for interval blackout pattern
   */
  public void setLength_INTV(int i)
  {
    INTV_lengthI = i;
  }

  /**
   * get length value unit for interval blackout pattern (e.g. Minute, Hour, Day)
   */
  public int getPrefLengthUnit_INTV()
  {
    return INTV_prefLengthUnitI;
  }

  /**
   * set length value unit for interval blackout pattern (e.g. Minute, Hour, Day)
   */
  public void setPrefLengthUnit_INTV(int i)
  {
    INTV_prefLengthUnitI = i;
  }

  /**
   * Return start calendar
   * @return start calendar
   */
  public Calendar getStartCal_INTV()
  {
    return (GregorianCalendar)INTV_startCal.clone();
  }

  /**
   * set start date
   * @param c date to set
   */
  public void setStartDate_INTV(Calendar c)
  {
    // Only the date part is replaced. The start time of day is kept.
    INTV_startCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  /**
   * set start time
   * @param c date to set
   */
  public void setStartTime_INTV(Calendar c)
  {
    // HOUR is the 12-hour field, so AM_PM is copied with it.
    INTV_startCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    INTV_startCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    INTV_startCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  /**
   * Set start calendar
   * @param c start calendar
   */
  public void setStartCal_INTV(Calendar c)
  {
    INTV_startCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    INTV_startCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    INTV_startCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    INTV_startCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }

  /**
   * Return until calendar
   * @return until calendar
   */
  public Calendar getUntilCal_INTV()
  {
    return (GregorianCalendar)INTV_untilCal.clone();
  }

  /**
   * Set until date
   * @param c set date
   */
  public void setUntilDate_INTV(Calendar c)
  {
    INTV_untilCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  /**
   * Set until time
   * @param c date to set
   */
  public void setUntilTime_INTV(Calendar c)
  {
    INTV_untilCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    INTV_untilCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    INTV_untilCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  /**
   * Set until calendar
   * @param c until calendar
   */
  public void setUntilCal_INTV(Calendar c)
  {
    INTV_untilCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    INTV_untilCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    INTV_untilCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    INTV_untilCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }


  //----------------------------------------------------------------
  // Setters / Getters for Day Of Week blackout pattern
  //----------------------------------------------------------------

  public int getPrefMode_DOFW()
  {
    return DOFW_prefModeI;
  }

  public void setPrefMode_DOFW(int i)
  {
    DOFW_prefModeI = i;
  }

  public int getLength_DOFW()
  {
    return DOFW_lengthI;
  }

  public void setLength_DOFW(int i)
  {
    DOFW_lengthI = i;
  }

  public int getPrefLengthUnit_DOFW()
  {
    return DOFW_prefLengthUnitI;
  }

  public void setPrefLengthUnit_DOFW(int i)
  {
    DOFW_prefLengthUnitI = i;
  }

  public Calendar getStartCal_DOFW()
  {
    // Returns a clone; the stored start changes only through the setters.
    return (GregorianCalendar)DOFW_startCal.clone();
  }

  public void setStartDate_DOFW(Calendar c)
  {
    // Only the date part is replaced. The start time of day is kept.
    DOFW_startCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  public void setStartTime_DOFW(Calendar c)
  {
    // HOUR is the 12-hour field, so AM_PM is copied with it.
    DOFW_startCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    DOFW_startCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    DOFW_startCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  public void setStartCal_DOFW(Calendar c)
  {
    DOFW_startCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    DOFW_startCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    DOFW_startCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    DOFW_startCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }

  public Calendar getUntilCal_DOFW()
  {
    return (GregorianCalendar)DOFW_untilCal.clone();
  }

  public void setUntilDate_DOFW(Calendar c)
  {
    DOFW_untilCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  public void setUntilTime_DOFW(Calendar c)
  {
    DOFW_untilCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    DOFW_untilCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    DOFW_untilCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  public void setUntilCal_DOFW(Calendar c)
  {
    DOFW_untilCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    DOFW_untilCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    DOFW_untilCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    DOFW_untilCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }
  
  
  /**
   * pos is an index from 0 (Sunday) to 6 (Saturday). An index outside that range is reported on
   * stdout and changes nothing.
   */
  public void setWeekDataAt( int pos, boolean value)
     {
	   if( ( pos < 0)  || ( pos >= DOFW_Array.length ) )
	   {
	     System.out.println("ERROR: Index out of bound at setWeekDataAt...");
	     return;
	   }
	  DOFW_Array[ pos ] = value;  
     }
  
  /**
   * Copies flags from index 0 up to the length of weekData. A shorter array leaves the later days
   * unchanged.
   */
  public void setWeekData(  boolean[] weekData )
  {
	  for(int x = 0; x < weekData.length ; x++)
		  {
		     DOFW_Array[ x ] = weekData[ x ];
		  }
  }
  
  /**
   * Returns a new array, so changes the caller makes are not stored.
   */
  public boolean[] getWeekData() 
  {
  
	  boolean [] tmpArray = new boolean[ DOFW_Array.length ] ;
	  for ( int x = 0 ; x < DOFW_Array.length ; x++ )
	      {
	          tmpArray[ x ] = DOFW_Array[ x ];
	      }
	  
   	return(  tmpArray );	
  }
  
  /*
   * Return  int[] of selected days of week
   * Where 1 = Sunday
   */
  public int[] getDaysOfWeek()
  {
	  // Stays null only if the conversion below throws, so callers may get null instead of an
	  // array.
	  int [] tmpArray = null;
	  Vector v = new Vector(DOFW_Array.length);
	  try
	  {
		  for(int x = 0; x < DOFW_Array.length ; x++)
		  {
			  if ( DOFW_Array[x] )
			  {
				  // Index x maps to day number x + 1, so Sunday is 1 and Saturday is 7, which
				  // matches Calendar.SUNDAY through Calendar.SATURDAY. For example, flags set at 1
				  // and 5 give {2, 6}.
				  if ( x== 0)
				  {
					  v.addElement( new Integer(1));
				  }
				  else if ( x == 1)
				  {
					  v.addElement( new Integer(2));
				  }
				  else if ( x== 2)
				  {
					  v.addElement( new Integer( 3));
				  }
				  else if ( x== 3)
				  {
					  v.addElement( new Integer( 4) );
				  }
				  else if ( x== 4)
				  {
					  v.addElement( new Integer(5) );
				  }
				  else if ( x== 5)
				  {
					  v.addElement( new Integer(6) );
				  }
				  else if ( x== 6)
				  {
					  v.addElement( new Integer(7));
				  }
			  }
		  }
		  // Results are in ascending day order. If no flag is set, the result is an empty array,
		  // not null.
		  tmpArray = new int[ v.size() ];
		  for(int x = 0 ; x < v.size()  ; x++)
		  {
			  tmpArray[x] = ( (Integer)v.elementAt(x) ).intValue();
		  }
	  }
	  catch(Exception e)
	  {
		  VxxtTRACE.out("Exception occured");
	  }
	  return( tmpArray );	 	  
  }
  
  //----------------------------------------------------------------
  // Setters / Getters for Day Of Month blackout pattern
  //----------------------------------------------------------------

  public int getPrefMode_DOFM()
  {
    return DOFM_prefModeI;
  }

  public void setPrefMode_DOFM(int i)
  {
    DOFM_prefModeI = i;
  }

  public int getLength_DOFM()
  {
    return DOFM_lengthI;
  }

  public void setLength_DOFM(int i)
  {
    DOFM_lengthI = i;
  }

  public int getPrefLengthUnit_DOFM()
  {
    return DOFM_prefLengthUnitI;
  }

  public void setPrefLengthUnit_DOFM(int i)
  {
    DOFM_prefLengthUnitI = i;
  }

  public Calendar getStartCal_DOFM()
  {
    return (GregorianCalendar)DOFM_startCal.clone();
  }

  public void setStartDate_DOFM(Calendar c)
  {
    DOFM_startCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  public void setStartTime_DOFM(Calendar c)
  {
    DOFM_startCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    DOFM_startCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    DOFM_startCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  public void setStartCal_DOFM(Calendar c)
  {
    DOFM_startCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    DOFM_startCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    DOFM_startCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    DOFM_startCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }

  public Calendar getUntilCal_DOFM()
  {
    return (GregorianCalendar)DOFM_untilCal.clone();
  }

  public void setUntilDate_DOFM(Calendar c)
  {
    DOFM_untilCal.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
  }

  public void setUntilTime_DOFM(Calendar c)
  {
    DOFM_untilCal.set(Calendar.HOUR,   c.get(Calendar.HOUR));
    DOFM_untilCal.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
    DOFM_untilCal.set(Calendar.AM_PM,  c.get(Calendar.AM_PM));
  }

  public void setUntilCal_DOFM(Calendar c)
  {
    DOFM_untilCal.set(c.get(Calendar.YEAR),    c.get(Calendar.MONTH),  c.get(Calendar.DATE));
    DOFM_untilCal.set(Calendar.HOUR,    c.get(Calendar.HOUR));
    DOFM_untilCal.set(Calendar.MINUTE,  c.get(Calendar.MINUTE));
    DOFM_untilCal.set(Calendar.AM_PM,   c.get(Calendar.AM_PM));
  }

  /**
   * pos is an index from 0 (day 1) to 30 (day 31). An index outside that range is reported on
   * stdout and changes nothing.
   */
  public void setMonthDataAt( int pos, boolean value)
  {
	  if( ( pos < 0)  || ( pos >= DOFM_Array.length ) )
	  {
		  System.out.println("ERROR: Index out of bound at setMonthDataAt...");
		  return;
	  }
	  DOFM_Array[ pos ] = value;	  
  }
  
  /**
   * Copies flags from index 0 up to the length of monthData. A shorter array leaves the later days
   * unchanged.
   */
  public void setMonthData(  boolean[] monthData )
  {
	  for(int x = 0; x < monthData.length ; x++)
	  {
		  DOFM_Array[ x ] = monthData[ x ];
	  }
  }

  /**
   * Returns a new array, so changes the caller makes are not stored.
   */
  public boolean[] getMonthData() 
  {
	  boolean [] tmpArray = new boolean[ DOFM_Array.length ] ;
	  for ( int x = 0 ; x < DOFM_Array.length ; x++ )
	  {
		  tmpArray[ x ] = DOFM_Array[ x ];
	  }
	  
   return( tmpArray );	
  }
  
  /**
   * Converts the set flags to day numbers in ascending order. For example, flags set at 0 and 30
   * give {1, 31}. No set flags give an empty array, and an exception during conversion gives null.
   */
  public int[] getDaysOfMonth()
  {
	  int [] tmpArray = null;
	  Vector v = new Vector(DOFM_Array.length);
	  try
	  {
		  for(int x = 0; x < DOFM_Array.length ; x++)
		  {
			  if ( DOFM_Array[x] )
			  {
				  // The array is indexed from zero, so one is added to get the calendar day of the
				  // month.
				  v.addElement( new Integer(x + 1 ));
			  }
		  }
		  tmpArray = new int[ v.size() ];
		  for(int x = 0 ; x < v.size()  ; x++)
		  {
			  tmpArray[x] = ( (Integer)v.elementAt(x) ).intValue();
		  }
	  }
	  catch(Exception e)
	  {
		  VxxtTRACE.out("Exception occured");
	  }
	
	  return( tmpArray );	  
}  
  
  
}
