package oracle.sysman.emSDK.client.consoleIntegration;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.AttrNotModifyableException;
import oracle.sysman.emSDK.client.omsClient.AuthorizationException;
import oracle.sysman.emSDK.client.omsClient.BadAttributeException;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.BlackoutPeriod;
import oracle.sysman.emSDK.client.omsClient.BlackoutSchedule;
import oracle.sysman.emSDK.client.omsClient.DailyScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.DateOfMonthScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.DayOfWeekScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.DuplicateScheduleException;
import oracle.sysman.emSDK.client.omsClient.Duration;
import oracle.sysman.emSDK.client.omsClient.EMSchedule;
import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.IntervalScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.NotFoundException;
import oracle.sysman.emSDK.client.omsClient.OneTimeScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.ScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.UpdateFailException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxx.VxxTypes;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The class acts as a bridge between the BO GUI classes and SDK objects
 */

class TargetBlackoutUIObject
{
  // getMessageBundle returns the specified message bundle
  // For Blackouts, message bundle is "Vtcb"

  private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle(
    "Vtcb");
  private BlackoutPeriod m_blackoutPeriod = null;
  private boolean m_totalBlackoutB;
  private String m_sourceName;
  private boolean m_launchedFromTargetB = false;
  private Hashtable m_scheduleContainerList = null;
  private Hashtable m_backendBPList = null;
  private Vector m_totalBlackoutTargets = null;

  /**
    * Constructor for the class.
    * @param TargetManager reference to TargetManager
    * @param Target targetObj to display blackout
    * @exception InvalidBlackoutPeriodException The blackout period is invalid
    */

  TargetBlackoutUIObject(TargetManager TargetManager, Target targetObj) throws
    InvalidBlackoutPeriodException
  {
    // Create a Hashtable for m_scheduleContainerList.
    m_scheduleContainerList = new Hashtable(32);
    // Create a Hashtable for m_backendBPList.
    m_backendBPList = new Hashtable(32);
    // Create a Vector for totalBlackoutTargets
    m_totalBlackoutTargets = new Vector();
    // Initialize for displaying the blackout period data for given TargetManager.
    init(TargetManager, targetObj);
  } // End of Constructor.



  /**
   * Gets the ScheduleDetails object based on the frequency.
   * @param currItem current BlackoutUIItem object that contains the schedule information
   * @return ScheduleDetails based on frequency.
   */
  private ScheduleDetails createScheduleDetails(BlackoutUIItem currItem)
  {
    ScheduleDetails schedDetails = null;
    Calendar startCal_UI = null;
    Calendar currCal = null;
    int frequency = currItem.getFrequency();
    // Get the ScheduleDetails object based on frequency.
    // ImmediateScheduleDetails.
    if (frequency == BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE)
    {
      // Create the ScheduleDetails object for Immediate Run.
      schedDetails = new ImmediateScheduleDetails();
    }
    // OneTimeScheduleDetails.
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_ONCE)
    {
      // Create the ScheduleDetails object for Once Run.
      schedDetails = new OneTimeScheduleDetails(currItem.getStartCal_ONCE(), 0);
    }
    // IntervalScheduleDetails and DailyScheduleDetails.
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_INTERVAL)
    {
      // Prepare the Start Time for Interval.
      // Get the start date from currItem.
      currCal = currItem.getStartDateTime();
      // Get the time selected from duration.
      startCal_UI = currItem.getStartCal_INTV();
      // Set the start date to the time selected from duration.
      startCal_UI.set(currCal.get(currCal.YEAR),
                      currCal.get(currCal.MONTH),
                      currCal.get(currCal.DATE));
      // Prepare the End Time for Interval
      // Get the end date from currItem.
      currCal = currItem.getEndDateTime();
      // Set the time to end of the day.
      // Assumption: End date is always supposed to be covered.
      currCal.set(currCal.get(currCal.YEAR),
                  currCal.get(currCal.MONTH),
                  currCal.get(currCal.DATE),
                  23, 59, 59);
      // Get the ScheduleDetails object based on hours and mins
      if (currItem.isHMInterval_INTV())
      {
        // If IntervalScheduleDetails rejects the parameters, the exception is only printed and
        // null is returned, and the EMSchedule built by the caller then wraps null.
        try
        {
          // Create the ScheduleDetails object for IntervalScheduleDetails
          schedDetails = new IntervalScheduleDetails(startCal_UI, currCal,
            currItem.getEveryNHour_INTV(),
            currItem.getEveryNMinute_INTV(), 0, 0);
        }
        catch (BadParameterException bpe)
        {
          bpe.printStackTrace();
        }
      }
      else
      {
        // Create the ScheduleDetails object for DailyScheduleDetails
        schedDetails = new DailyScheduleDetails(startCal_UI, currCal,
                                                currItem.getEveryNDay_INTV(), 0);
      }
    }
    // Days Of Week.
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_DAYOFWEEK)
    {
      // As in the interval branch, a BadParameterException leaves schedDetails null without
      // telling the caller.
      try
      {
        // Prepare the Start Time for Days Of Week.
        // Get the start date from currItem.
        currCal = currItem.getStartDateTime();
        // Get the time selected from duration.
        startCal_UI = currItem.getStartCal_DOFW();
        // Set the start date to the time selected from duration.
        startCal_UI.set(currCal.get(currCal.YEAR),
                        currCal.get(currCal.MONTH),
                        currCal.get(currCal.DATE));
        // Prepare the End Time for Days Of Week
        // Get the end date from currItem.
        currCal = currItem.getEndDateTime();
        // Set the time to end of the day.
        // Assumption: End date is always supposed to be covered.
        currCal.set(currCal.get(currCal.YEAR),
                    currCal.get(currCal.MONTH),
                    currCal.get(currCal.DATE),
                    23, 59, 59);
        // Create the ScheduleDetails object for DayOfWeekScheduleDetails.
        schedDetails = new DayOfWeekScheduleDetails(startCal_UI, currCal,
          currItem.getDaysOfWeek(), 0);
      }
      catch (BadParameterException bpe)
      {
        bpe.printStackTrace();
      }
    }
    // Dates Of Month.
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_DAYOFMONTH)
    {
      try
      {
        // Prepare the Start Time for Dates Of Month.
        // Get the start date from currItem.
        currCal = currItem.getStartDateTime();
        // Get the time selected from duration.
        startCal_UI = currItem.getStartCal_DOFM();
        // Set the start date to the time selected from duration.
        startCal_UI.set(currCal.get(currCal.YEAR),
                        currCal.get(currCal.MONTH),
                        currCal.get(currCal.DATE));
        // Prepare the End Time for Dates Of Month
        // Get the end date from currItem.
        currCal = currItem.getEndDateTime();
        // Set the time to end of the day.
        // Assumption: End date is always supposed to be covered.
        currCal.set(currCal.get(currCal.YEAR),
                    currCal.get(currCal.MONTH),
                    currCal.get(currCal.DATE),
                    23, 59, 59);
        // Create the ScheduleDetails object for DateOfMonthScheduleDetails.
        schedDetails = new DateOfMonthScheduleDetails(startCal_UI, currCal,
          currItem.getDaysOfMonth(), 0);
      }
      catch (BadParameterException bpe)
      {
        bpe.printStackTrace();
      }
    }
    // Return the ScheduleDetails object.
    return schedDetails;
  }


  /**
   * Fills the given Duration object based on the values in currItem.
   * @param currItem the current blackout schedule UI item container
   * @param durationOut Duration object which gets set with the values from currItem.
   */
  private void setDurationValue(BlackoutUIItem currItem, Duration
    durationOut) throws
    BadParameterException
  {
    // Get the starttime - end time /length depending on enum values.
    boolean indefiniteModeB = false;
    int preference = 0;

    // Frequency 1 (immediate) always starts now, and any start time stored on the item is ignored.
    if (currItem.getFrequency() == BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE)
    {
      // Set start time to current time
      durationOut.setStartTime(new GregorianCalendar());
    }
    else
    {
      // Set start time
      durationOut.setStartTime(currItem.getStartCal_BP());
    }
    // Set preference mode and start/end time, unit, and length depending on get pref mode.
    preference = currItem.getPrefMode_BP();
    // Indefinite Mode.
    if (preference == BlackoutUIItem.BLACKOUT_INDEFINITE)
    {
      // Set preference mode.
      durationOut.setPreferredMode(Duration.MODE_INDEFINITE);
      // Indefinite mode has no end, so the block below that sets units and end time or length is
      // skipped.
      indefiniteModeB = true;
    }
    // Calendar Mode.
    else if (preference == BlackoutUIItem.BLACKOUT_CALENDAR)
    {
      // Set preference mode.
      durationOut.setPreferredMode(Duration.MODE_CALENDAR);
    }
    // Elapsed Time Mode.
    else
    {
      // Set preference mode.
      durationOut.setPreferredMode(Duration.MODE_UNITS);
    }
    // Units, end time and length are set only when the mode is not indefinite.
    if (indefiniteModeB == false)
    {
      // Set the units.
      preference = currItem.getPrefLengthUnit_BP();
      // Hour
      if (preference == BlackoutUIItem.BLACKOUT_UNIT_HOUR)
      {
        // UI unit codes differ from Duration unit codes: UI 2 (hour) maps to 0, UI 3 (day/week)
        // maps to 2, and anything else maps to 1 (minute). getDurationValue applies the reverse
        // mapping.
        durationOut.setUnits(0);
      }
      // Day/Week
      else if (preference == BlackoutUIItem.BLACKOUT_UNIT_DAY)
      {
        durationOut.setUnits(2);
      }
      // Minute
      else
      {
        durationOut.setUnits(1);
      }
      // Set the end time/length.
      if (currItem.getPrefMode_BP() == BlackoutUIItem.BLACKOUT_CALENDAR)
      {
        // In calendar mode (UI mode 1) the blackout ends at a fixed time; in every other
        // non-indefinite mode only a length is sent.
        durationOut.setEndTime(currItem.getUntilCal_BP());
      }
      else
      {
        durationOut.setLength(currItem.getLength_BP());
      }
    }
  }



  /**
   * Sets the class attributes for the given currItem object based on the result of the
   * getDuration method.
   * @param currItem current BlackoutUIItem object.
   * @param durationObj the current duration that contains the time related data.
   * @param frequency the frequency of the blackout schedule.
   */
  private void getDurationValue(BlackoutUIItem currItem, Duration
    durationObj, int frequency)
    throws BadParameterException
  {
    boolean indefiniteModeB = false;
    // The Duration mode constants are mapped back to UI codes: indefinite 3, calendar 1, elapsed
    // time 2, the same codes that setDurationValue reads.
    int preference = durationObj.getPreferredMode();
    // Set preference mode based on get pref mode.
    if (preference == Duration.MODE_INDEFINITE)
    {
      // Indefinite Mode.
      preference = BlackoutUIItem.BLACKOUT_INDEFINITE;
      indefiniteModeB = true;
    }
    else if (preference == Duration.MODE_CALENDAR)
    {
      // Calendar Mode.
      preference = BlackoutUIItem.BLACKOUT_CALENDAR;
    }
    else
    {
      // Elapsed Time Mode.
      preference = BlackoutUIItem.BLACKOUT_LENGTH;
    }
    // Set units based on get Units.
    int units = durationObj.getUnits();
    // Hour Unit.
    if (units == 0)
    {
      // This reverses setDurationValue: Duration unit 0 becomes UI 2 (hour), 2 becomes UI 3
      // (day/week), and everything else becomes UI 1 (minute).
      units = BlackoutUIItem.BLACKOUT_UNIT_HOUR;
    }
    // Day/Week Unit.
    else if (units == 2)
    {
      units = BlackoutUIItem.BLACKOUT_UNIT_DAY;
    }
    else
    {
      // Minute Unit.
      units = BlackoutUIItem.BLACKOUT_UNIT_MINUTE;
    }
    // Set Duration values.
    if (frequency == BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE)
    {
      // Frequency 1 copies values into the IMDT fields; it has no start time because
      // setDurationValue starts immediate blackouts at the current time.
      currItem.setUntilCal_IMDT(durationObj.getEndTime());
      currItem.setLength_IMDT(durationObj.getLength());
      currItem.setPrefMode_IMDT(preference);
      currItem.setPrefLengthUnit_IMDT(units);
    }
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_ONCE)
    {
      currItem.setStartCal_ONCE(durationObj.getStartTime());
      // For a one-time schedule in indefinite mode, the until time is reset to now and the length
      // to 0, so the UI shows defaults instead of the backend values.
      if (indefiniteModeB)
      {
        // Indefinite Mode: keep the mode and reset the end time/length
        // to default values.
        currItem.setPrefMode_ONCE(BlackoutUIItem.BLACKOUT_INDEFINITE);
        currItem.setUntilCal_ONCE(new GregorianCalendar());
        currItem.setLength_ONCE(0);
        currItem.setPrefLengthUnit_ONCE(units);
      }
      else
      {
        currItem.setUntilCal_ONCE(durationObj.getEndTime());
        currItem.setLength_ONCE(durationObj.getLength());
        currItem.setPrefMode_ONCE(preference);
        currItem.setPrefLengthUnit_ONCE(units);
      }
    }
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_INTERVAL)
    {
      currItem.setStartCal_INTV(durationObj.getStartTime());
      currItem.setUntilCal_INTV(durationObj.getEndTime());
      currItem.setLength_INTV(durationObj.getLength());
      currItem.setPrefMode_INTV(preference);
      currItem.setPrefLengthUnit_INTV(units);
    }
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_DAYOFWEEK)
    {
      currItem.setStartCal_DOFW(durationObj.getStartTime());
      currItem.setUntilCal_DOFW(durationObj.getEndTime());
      currItem.setLength_DOFW(durationObj.getLength());
      currItem.setPrefMode_DOFW(preference);
      currItem.setPrefLengthUnit_DOFW(units);
    }
    else if (frequency == BlackoutUIItem.BLACKOUT_TYPE_DAYOFMONTH)
    {
      currItem.setStartCal_DOFM(durationObj.getStartTime());
      currItem.setUntilCal_DOFM(durationObj.getEndTime());
      currItem.setLength_DOFM(durationObj.getLength());
      currItem.setPrefMode_DOFM(preference);
      currItem.setPrefLengthUnit_DOFM(units);
    }
  }




  /**
   * Adds the given schedContainer item.
   * @param schedContainer the current schedule container.
   */
  private void addSchedule(ScheduleContainer schedContainer) throws
    DuplicateScheduleException,
    AttrNotModifyableException, BadParameterException,
    BadAttributeException,
    InternalException
  {
    BlackoutSchedule blackoutSchd = null;
    ScheduleDetails schedDetails = null;
    // Get the BlackoutUIItem.
    BlackoutUIItem currItem = schedContainer.getUIItem();

    // Create the Schedule.
    blackoutSchd = getBackendBPFromKey(schedContainer.getBPHashKey()).createSchedule(currItem.getName());

    // Create the ScheduleDetails object.
    schedDetails = createScheduleDetails(currItem);

    // Set the schedule details into the schedule.
    blackoutSchd.setSchedule(new EMSchedule(schedDetails));
    // Set the schedule status
    blackoutSchd.setActive(currItem.getStatus());

    // Setting the duration.
    // Get the Duration object instance.
    Duration duration = Duration.getInstance();
    setDurationValue(currItem, duration);
    // Set the Duration object to Schedule.
    blackoutSchd.setDuration(duration);
    // Commit the schedule.
    blackoutSchd.commit();
  }

  /**
   * Modifies the given item.
 * @param schedContainer the current schedule container.
 */
  private void modifySchedule(ScheduleContainer schedContainer) throws AttrNotModifyableException,
    DuplicateScheduleException, BadParameterException,
    BadAttributeException,
    InternalException
  {
    BlackoutSchedule blackoutSchd = null;
    ScheduleDetails schedDetails = null;
    // Gets the BlackoutUIItem.
    BlackoutUIItem currItem = schedContainer.getUIItem();

    // Backend schedules are looked up by name, so an unchanged name means an in-place update.
    if (schedContainer.getUIItem().getName().equals(schedContainer.getScheduleItem().getName()))
    {
      // Get the exisiting schedule
      blackoutSchd = getBackendBPFromKey(schedContainer.getBPHashKey()).getExistingSchedule(currItem.getName());
      // If the backend no longer holds a schedule of that name, the edit is saved as a new
      // schedule rather than failing.
      if (blackoutSchd == null)
      {
        // No backend schedule to modify; add it instead.
        addSchedule(schedContainer);
        return;
      }

      // Now work on the schedule; set the frequency values.
      // Create the ScheduleDetails object.
      schedDetails = createScheduleDetails(currItem);
      // Set the schedule details into the schedule.
      blackoutSchd.setSchedule(new EMSchedule(schedDetails));

      // Set the schedule status
      blackoutSchd.setActive(currItem.getStatus());

      // Setting the duration.
      // Gets the Duration object instance.
      Duration duration = Duration.getInstance();
      setDurationValue(currItem, duration);
      // Sets the Duration object to Schedule.
      blackoutSchd.setDuration(duration);

      // Commit the schedule.
      blackoutSchd.commit();
    }
    else
    {
      // User has changed the name of the blackout, we need to use an add call instead

      // delete the existing one
      removeSchedule(schedContainer);

      // add it as a new entry
      addSchedule(schedContainer);
    }
  }



  /**
   * Removes the given item.
   * @param schedContainer the current schedule container.
   */
  private void removeSchedule(ScheduleContainer schedContainer)
  {
    BlackoutPeriod blackoutPrd = getBackendBPFromKey(
      schedContainer.getBPHashKey());
    // The schedule is removed under the name it had on the backend, not the name currently shown
    // in the UI.
    blackoutPrd.removeExistingSchedule(schedContainer.getScheduleItem().getName());
  }


  /**
   * Checks whether the particular schedule is present in the Hashtable.
   * @param schedIn BlackoutSchedule (backend) object
   * @return true if exists, false if not exists.
   */
  private boolean doesScheduleExist(BlackoutSchedule schedIn)
  {
    // Get the schedule name and target name of schedIn.
    String schedName = schedIn.getName();
    String targetName = schedIn.getTarget().name;
    BlackoutUIItem currItem = null;
    // Traverse through hashtable to check whether a schedule with the same
    // name exists for the same target.
    for (Enumeration schedEnum = m_scheduleContainerList.elements();
        schedEnum.hasMoreElements(); )
    {
      currItem = ( (ScheduleContainer) schedEnum.nextElement()).
        getUIItem();
      // Check schedule name and target name; if found return true.
      if (schedName.equalsIgnoreCase(currItem.getName()) &&
          targetName.equalsIgnoreCase(currItem.getTargetName()))
      {
        return true;
      }
    }
    return false;
  }


  /**
   * Creates the hash key, given a blackout period record.
   * @param blackoutPrdIn an instance of BlackoutPeriod.
   * @return the hash key.
   */
  private String createHashKey(BlackoutPeriod blackoutPrdIn)
  {
    // Create the hash key by joining the target name and its type.
    StringBuffer hashKey = new StringBuffer();
    // The key is name followed by type, upper-cased; with no separator, different name/type pairs
    // can join into the same key.
    hashKey.append(blackoutPrdIn.getTarget().name)
      .append(blackoutPrdIn.getTarget().type);
    return hashKey.toString().toUpperCase();
  }



  /**
   * Stores the given BlackoutPeriod object.
   * @param blackoutPeriodIn an instance of BlackoutPeriod.
   * @return the hash key representing this object.
   */
  private String hashBackendBP(BlackoutPeriod blackoutPeriodIn)
  {
    // Create the hash key first.
    String hashKey = createHashKey(blackoutPeriodIn);
    // If the backend record already exists for the given object ...
    if (m_backendBPList.containsKey(hashKey))
    {
      return hashKey;
    }
    // If this is a new object, then add it to the hashtable.
    else
    {
      m_backendBPList.put(hashKey, blackoutPeriodIn);
    }
    return hashKey;
  }



  /**
   * Gets the BlackoutPeriod key for the given schedule id.
   * @param id the schedule id.
   * @return the string representing the BlackoutPeriod key in the Hashtable
   * (m_backendBPList), for the given schedule.
   */
  private String getBackendBPHashKey(int id)
  {
    ScheduleContainer backendVO = (ScheduleContainer) m_scheduleContainerList.
      get(new Integer(id));
    if (backendVO != null)
    {
      return backendVO.getBPHashKey();
    }
    else
    {
      return null;
    }
  }



  /**
   * Gets the blackout period object for the given schedule.
   * @param backendBPKey the hash key
   * @return the blackout period object
   */
  private BlackoutPeriod getBackendBPFromKey(String backendBPKey)
  {
    return (BlackoutPeriod) m_backendBPList.get(backendBPKey);
  }




  /**
   * Initializes for displaying blackout period data for a given TargetManager.
   * @param TargetManager of the application for which the blackout data is to be displayed
   * @param targetObj for which the blackout data is to be displayed
   * @exception InvalidBlackoutPeriodException no blackout period could be retrieved
   */
  private void init(TargetManager omcObj, Target targetObj)
    throws InvalidBlackoutPeriodException
  {
    if (omcObj != null) {
      BlackoutPeriod[] backendBPs = null;
      // Retrieve the schedule from the TargetManager given.
      try
      {
        // Initialize m_launchedFromTargetB
        m_launchedFromTargetB = !VxxTypes.isContainerType(targetObj.type) &&
                                !targetObj.type.equalsIgnoreCase(
          "oracle_sysman_network");
        Target tempObj = new Target(targetObj.name, targetObj.type);

        if (m_launchedFromTargetB == false)
        {
          tempObj.name = null;
          if (targetObj.type.equalsIgnoreCase("oracle_sysman_network"))
            tempObj.type = null;
          else
            tempObj.type = VxxTypes.getInstanceType(
              targetObj.type);
        }
        backendBPs = omcObj.getBlackoutPeriod(tempObj);
      }
      catch (NotFoundException nfe)
      {
        VxxtTRACE.out(nfe);
        throw new InvalidBlackoutPeriodException(m_msgBundle.getMessage("1216",
          false));
      }
      catch (AuthorizationException ae)
      {
        VxxtTRACE.out(ae);
        throw new InvalidBlackoutPeriodException(ae.toString());
      }
      catch (InternalException ie)
      {
        VxxtTRACE.out(ie);
        throw new InvalidBlackoutPeriodException(ie.toString());
      }

      // An empty or null result is treated as an error, the same as NotFoundException, so a usable
      // object always has m_blackoutPeriod set.
      if (backendBPs != null && backendBPs.length != 0)
      {
        // The first BlackoutPeriod is used as the primary one.
        m_blackoutPeriod = backendBPs[0];
        m_totalBlackoutB = m_blackoutPeriod.underTotalBlackout();

        // Store targetObj name
        m_sourceName = targetObj.name;
        // Store backend BlackoutPeriod object.
        String bpHashKey = null;

        // Iterate through all the blackout periods.
        for (int i = 0; i < backendBPs.length; i++)
        {
          // If total blackout add it to m_totalBlackoutTargets vector
          if (backendBPs[i].underTotalBlackout() ||
              backendBPs[i].isParentTotalBlackout())
            m_totalBlackoutTargets.addElement(backendBPs[i].getTarget().name);

          // Now hash the Object.
          // Adds the backend bp to a hashTable, returns the key
          bpHashKey = hashBackendBP(backendBPs[i]);

          // Get an iterator to the list of schedules for this backend bp
          // and iterate over each schedule, adding them to the list
          for (Enumeration schedEnum = backendBPs[i].getSchedules();
               schedEnum.hasMoreElements(); )
          {
            BlackoutSchedule eSched = (BlackoutSchedule) schedEnum.
              nextElement();
            try
            {
              // If coming in from a target we add all schedules
              if (m_launchedFromTargetB)
              {
                addItem(eSched, bpHashKey);
              }
              // If coming from Network blackouts, we only add the BO's we find at the Network level
              else
              {
                // If this is a Network blackout and schedule is not inherited only then add
                if (targetObj.type.equalsIgnoreCase("oracle_sysman_network"))
                {
                  if (eSched.isInherited() == false)
                  {
                    addItem(eSched, bpHashKey);
                  }
                } // End Of if network blackout
                else
                {
                  // Add non-inherited schedules and inherited schedules not yet in the list
                  if (eSched.isInherited() == false)
                  {
                    addItem(eSched,
                            bpHashKey);
                  }
                  else if (doesScheduleExist(eSched) == false)
                  {
                    addItem(eSched, bpHashKey);
                  }
                }
              }
            }
            catch (BadParameterException bpe)
            {
              VxxtTRACE.out(bpe);
              throw new InvalidBlackoutPeriodException(bpe.toString());
            }
            catch (InternalException ie)
            {
              VxxtTRACE.out(ie);
              throw new InvalidBlackoutPeriodException(ie.toString());
            }
          }
        }
      }
      else
      {
        VxxtTRACE.out("init() failed, no BlackoutPeriod received.");
        throw new InvalidBlackoutPeriodException(m_msgBundle.getMessage(
          "1216", false));
      }
    }
    else
    {
      VxxtTRACE.out(
        "Blackout dialog initilization can not proceed with null TargetManager.");
      throw new InvalidBlackoutPeriodException(m_msgBundle.getMessage(
        "1216", false));
    }
  }

  /**
   * return true if the launch point was a target
   */

  public boolean isLaunchedFromTarget()
  {
    return m_launchedFromTargetB;
  }

  /**
   * determien whether or not the name is valid
   */

  public boolean isNameValid(ScheduleContainer sc)
  {
    boolean retValue = true;
    // The container being checked is itself in the list, so one match is expected and a second
    // match means a duplicate.
    int minimumCount = 1;
    int count = 0;

    BlackoutUIItem schedule = sc.getUIItem();

    String nameIn = schedule.getName();

    // An empty name is rejected; a null name would throw NullPointerException here.
    if (nameIn.length() == 0)
      return false;

    String hashKeyIn = sc.getBPHashKey();

    // Loop through the entries in the list, and count those that are not inherited with the
    // same name
    for (Enumeration schedEnum = m_scheduleContainerList.elements();
         schedEnum.hasMoreElements(); )
    {
      ScheduleContainer newSc = (ScheduleContainer) schedEnum.nextElement();
      BlackoutUIItem existingSchedule = newSc.getUIItem();

      // Skip inherited blackouts

      if (!existingSchedule.isInherited())
      {
        String existingNameStr = existingSchedule.getName();
        String existingHashKey = newSc.getBPHashKey();

        // If the blackout names match
        if (nameIn.equalsIgnoreCase(existingNameStr) &&
            hashKeyIn.equalsIgnoreCase(existingHashKey))
        {
          count++;

          // More than one match means the name is duplicated, exit the loop with a false value
          if (count > minimumCount)
          {
            retValue = false;
            break;
          }
        }
      }
    }
    return retValue;
  }

  /**
   * Adds the BlackoutSchedule (backend) object to the list.
   * @param newSchedule the backend blackout schedule that needs to be added to the list.
   * @param backendBPKey key associated with the blackoutperiod item
   */
  private int addItem(BlackoutSchedule newSchedule, String backendBPKey) throws
    BadParameterException,
    InternalException
  {
    // Creates the BlackoutUIItem object to set into ScheduleContainer.
    BlackoutUIItem currItem = new BlackoutUIItem();
    // Sets the inherited value.
    currItem.setInherited(newSchedule.isInherited());
    // Sets the status of current schedule.
    currItem.setStatus(newSchedule.isActive());
    // Sets the Name into BlackoutUIItem object.
    currItem.setName(newSchedule.getName());
    // Set the target name
    currItem.setTargetName(newSchedule.getTarget().name);
    // Sets the isDirty flag into BlackoutUIItem object.
    currItem.setDirty(false);
    // Get the duration from the backend schedule.
    Duration durationObj = newSchedule.getDuration();
    // Get the Schedule details.
    ScheduleDetails schedDetails = newSchedule.getSchedule().getDetails();
    // Gets the frequency and other associated values.
    // Sets the frequency as IMMEDIATE.
    if (schedDetails instanceof ImmediateScheduleDetails)
    {
      currItem.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_IMMEDIATE);
      // Retrieve the values from Duration object and set into BlackoutUIItem object.
      getDurationValue(currItem, durationObj, 1);
    } // Sets the frequency as ONCE.
    else if (schedDetails instanceof OneTimeScheduleDetails)
    {
      currItem.setStartDateTime( ( (OneTimeScheduleDetails) schedDetails).
                                getStartTime());
      currItem.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_ONCE);
      // Retrieve the values from Duration object and set into BlackoutUIItem object.
      getDurationValue(currItem, durationObj, 2);
    } // Sets the frequency as INTERVAL.
    else if (schedDetails instanceof IntervalScheduleDetails)
    {
      currItem.setStartDateTime( ( (IntervalScheduleDetails) schedDetails).
                                getStartTime());
      currItem.setEndDateTime( ( (IntervalScheduleDetails) schedDetails).
                              getEndTime());
      currItem.setEveryNHour_INTV( ( (IntervalScheduleDetails) schedDetails).
                                  getHours());
      // Only minutes below one hour are kept, because the hours are shown separately; if the
      // interval is 1h30, getMinutes gives 30 or 90, and % 60 yields 30 either way.
      currItem.setEveryNMinute_INTV( ( (IntervalScheduleDetails) schedDetails).
                                    getMinutes() % 60);
      // The interval UI is shared between two backend kinds; the HM flag picks
      // IntervalScheduleDetails (true) or DailyScheduleDetails (false) in createScheduleDetails.
      currItem.setEveryNDay_INTV(0);
      currItem.setHMInterval_INTV(true);
      currItem.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_INTERVAL);
      // Retrieve the values from Duration object and set into BlackoutUIItem object.
      getDurationValue(currItem, durationObj, 3);
    }
    else if (schedDetails instanceof DailyScheduleDetails)
    {
      currItem.setStartDateTime( ( (DailyScheduleDetails) schedDetails).
                                getStartTime());
      currItem.setEndDateTime( ( (DailyScheduleDetails) schedDetails).
                              getEndTime());
      currItem.setEveryNHour_INTV(0);
      currItem.setEveryNMinute_INTV(0);
      currItem.setEveryNDay_INTV( ( (DailyScheduleDetails) schedDetails).
                                 getDays());

      currItem.setHMInterval_INTV(false);
      currItem.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_INTERVAL);
      // Retrieve the values from Duration object and set into BlackoutUIItem object.
      getDurationValue(currItem, durationObj, 3);

    }
    else if (schedDetails instanceof DayOfWeekScheduleDetails)
    {
      currItem.setStartDateTime( ( (DayOfWeekScheduleDetails) schedDetails).
                                getStartTime());
      currItem.setEndDateTime( ( (DayOfWeekScheduleDetails) schedDetails).
                              getEndTime());
      int[] daysOfWeek = ( (DayOfWeekScheduleDetails) schedDetails).
        getDaysOfWeek();
      for (int i = 0; i < daysOfWeek.length; i++)
      {
        // Backend weekday values 1 to 7 go into UI slots 0 to 6; any other value is silently
        // dropped.
        if (daysOfWeek[i] == 1)
          currItem.setWeekDataAt(0, true);
        else if (daysOfWeek[i] == 2)
          currItem.setWeekDataAt(1, true);
        else if (daysOfWeek[i] == 3)
          currItem.setWeekDataAt(2, true);
        else if (daysOfWeek[i] == 4)
          currItem.setWeekDataAt(3, true);
        else if (daysOfWeek[i] == 5)
          currItem.setWeekDataAt(4, true);
        else if (daysOfWeek[i] == 6)
          currItem.setWeekDataAt(5, true);
        else if (daysOfWeek[i] == 7)
          currItem.setWeekDataAt(6, true);
      }
      currItem.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_DAYOFWEEK);
      // Retrieve the values from Duration object and set into BlackoutUIItem object.
      getDurationValue(currItem, durationObj, 4);
    }
    else if (schedDetails instanceof DateOfMonthScheduleDetails)
    {
      currItem.setStartDateTime( ( (DateOfMonthScheduleDetails) schedDetails).
                                getStartTime());
      currItem.setEndDateTime( ( (DateOfMonthScheduleDetails) schedDetails).
                              getEndTime());

      int[] daysOfMonth = ( (DateOfMonthScheduleDetails) schedDetails).
        getDatesOfMonth();
      for (int i = 0; i < daysOfMonth.length; i++)
      {
        // Dates of the month are numbered from 1 while the UI array starts at 0, so date 1 goes in
        // slot 0; a date of 0 would give slot -1.
        currItem.setMonthDataAt(daysOfMonth[i] - 1, true);
      }
      currItem.setFrequency(BlackoutUIItem.BLACKOUT_TYPE_DAYOFMONTH);
      // Retrieve the values from Duration object and set into BlackoutUIItem object.
      getDurationValue(currItem, durationObj, 5);
    }
    // Creates a new ScheduleContainer in the initial state.
    ScheduleContainer schedContainer = new ScheduleContainer(currItem,
      12, backendBPKey);
    // Set the schedule item
    schedContainer.setScheduleItem(newSchedule);
    // The key is the UI item's own ID, the same ID that getItem, removeItem and markItemModified
    // look up.
    Integer id = new Integer(schedContainer.getUIItem().getID());
    // Put the schedContainer item into the Hashtable.
    m_scheduleContainerList.put(id, schedContainer);
    return id.intValue();
  }




  /**
   * Commits the blackout schedules to backend.
   * @exception InvalidBlackoutPeriodException The blackout period is invalid
   */

  public void saveBlackoutSchedules() throws
    InvalidBlackoutPeriodException
  {
    boolean finallyError = false;                   // flag to determine if we got here from finally clause or not
    String errorText = "";

    // The total blackout flag is applied regardless of whether the schedule
    // list has changed, so it is done before iterating the schedules.

    try
    {
      if (m_launchedFromTargetB)
      {
        m_blackoutPeriod.setTotalBlackout(m_totalBlackoutB);
      }

      for (Enumeration schedEnum = m_scheduleContainerList.elements();
           schedEnum.hasMoreElements(); )
      {
        ScheduleContainer schedContainer = (ScheduleContainer) schedEnum.
          nextElement();
        // Get the UIItem - BlackoutUIItem
        BlackoutUIItem currItem = schedContainer.getUIItem();
        // Checks whether it is inherited ....
        if (currItem.isInherited() == true)
        {
          // skip to next item in loop
          continue;
        }
        // State 11 is a new item, 13 is deleted, 15 is not validated and is skipped, a loaded
        // item (12) the dialog neither collected (dirty) nor switched on or off is left as the
        // backend holds it, and anything else goes to modifySchedule.
        if (schedContainer.getScheduleState() == 11)
        {
          // Add
          // Need to add current Back End Schedule
          addSchedule(schedContainer);
        }
        else if (schedContainer.getScheduleState() == 13)
        {
          // Deleted
          removeSchedule(schedContainer);
          // A deleted container stays in the list after it is saved, so a second save would try to
          // remove it again.
          continue;
        }
        else if (schedContainer.getScheduleState() == 15)
        {
          // Not validated
          VxxtTRACE.out("Blackout schedule not validated : " +
                        currItem.getName());
        }
        else if (schedContainer.getScheduleState() == 12 && !currItem.isDirty() &&
                 currItem.getStatus() == schedContainer.getScheduleItem().isActive())
        {
          // Untouched
          continue;
        }
        else
        {
          // Modify
          modifySchedule(schedContainer);
        }
      }

      // Commit the changes on all backend blackout periods at once.

      commit();
    }
    catch (DuplicateScheduleException dse)
    {
      VxxtTRACE.out(dse);
      finallyError = true;
      errorText = dse.getMessage();
    }
    catch (AttrNotModifyableException anme)
    {
      VxxtTRACE.out(anme);
      finallyError = true;
      errorText = anme.getMessage();
    }
    catch (BadParameterException bpe)
    {
      VxxtTRACE.out(bpe);
      finallyError = true;
      errorText = bpe.getMessage();
    }
    catch (BadAttributeException bae)
    {
      VxxtTRACE.out(bae);
      finallyError = true;
      errorText = bae.getMessage();
    }
    catch (NotFoundException nfe)
    {
      VxxtTRACE.out(nfe);
      finallyError = true;
      errorText = nfe.getMessage();
    }
    catch (AuthorizationException ae)
    {
      VxxtTRACE.out(ae);
      finallyError = true;
      errorText = ae.getMessage();
    }
    catch (UpdateFailException ufe)
    {
      VxxtTRACE.out(ufe);
      finallyError = true;
      errorText = ufe.getMessage();
    }
    catch (InternalException ie)
    {
      VxxtTRACE.out(ie);
      finallyError = true;
      errorText = ie.getMessage();
    }
    finally
    {
      // Every caught failure is turned into a single InvalidBlackoutPeriodException whose text is
      // message 1120 followed by the detail.
      if (finallyError)
      {
        String newLineStr = "\r\n";
        String msg = m_msgBundle.getMessage("1120", false);

        errorText = msg + newLineStr + errorText;
        throw new InvalidBlackoutPeriodException(errorText);
      }
    }
  }



  /**
   * Commits the blackout data to backend.
   * @exception NotFoundException The blackout period was not found
   * @exception AuthorizationException The user is not authorized
   * @exception UpdateFailException The update failed
   * @exception InternalException An internal error occurred
   */

  private void commit() throws NotFoundException,
    AuthorizationException,
    UpdateFailException,
    InternalException

  {
    // Iterate over the backend BPs and commit each of them.
    for (Enumeration backendEnum = m_backendBPList.elements();
         backendEnum.hasMoreElements(); )
    {
      BlackoutPeriod backendBP = (BlackoutPeriod) backendEnum.nextElement();
      backendBP.commit();
    }
  }


  /**
   * Validates the schedules added.
   * @exception InvalidBlackoutPeriodException a message describing the condition.
   * @exception BadParameterException The parameter is invalid
   */

  public void validateList() throws
    InvalidBlackoutPeriodException,
    BadParameterException
  {
    BlackoutUIItem currItem = null;
    int id = 0;
    ScheduleDetails scheduleDetails = null;
    // Traverse through hashtable to get the schedule details.
    for (Enumeration schedEnum = m_scheduleContainerList.elements();
         schedEnum.hasMoreElements(); )
    {
      ScheduleContainer schedContainer = (ScheduleContainer) schedEnum.
        nextElement();
      currItem = schedContainer.getUIItem();
      id = currItem.getID();

      // Ignore inherited and deleted blackouts
      if ( (currItem.isInherited() == true) ||
          (schedContainer.getScheduleState() == 13))
      {
        // Skip to next item in loop
        continue;
      }

      // Make sure this is a valid name
      if (isNameValid(schedContainer) != true)
      {
        throw new InvalidBlackoutPeriodException(id, m_msgBundle.getMessage(
          "1211", false));
      }

      // Create the schedule details object.
      scheduleDetails = createScheduleDetails(currItem);

      // Check for frequencies other than immediate and once.
      int frequency = currItem.getFrequency();
      // Immediate and once have no end date of their own, so only repeating schedules need start
      // on or before end.
      if (frequency != 1 &&
          frequency != 2)
      {
        // Check for valid Times.
        if (currItem.getStartDateTime().after(currItem.getEndDateTime()))
        {
          throw new InvalidBlackoutPeriodException(id, m_msgBundle.getMessage(
            "1212", false));
        }
      }
      // Get the duration object and check for time validation.
      Duration durationObj = Duration.getInstance();
      setDurationValue(currItem, durationObj);

      // Start and end come from setDurationValue; in elapsed-time and indefinite modes no end time
      // is set here, so this relies on whatever end time the Duration reports by itself.
      if (durationObj.getStartTime().after(durationObj.getEndTime()))
      {
        throw new InvalidBlackoutPeriodException(id, m_msgBundle.getMessage(
          "1214", false));
      }

      // Validate whether interval is greater than or equal to the duration, if not throw exception.
      if (scheduleDetails instanceof IntervalScheduleDetails)
      {
        int interval = ( (IntervalScheduleDetails) scheduleDetails).
          getInterval();
        // getInterval is divided by 60 to compare in minutes, so it is taken to be in seconds; 2
        // hours 30 minutes gives 9000 / 60 = 150.
        interval /= 60;
        int unit = durationObj.getUnits();
        int length = durationObj.getLength();

        // Convert the length in to minutes
        if (unit == 0)
        {
          // Duration unit 0 is hours, so a length of 3 becomes 180 minutes.
          length *= 60;
        }

        else if (unit == 2)
        {
          // Duration unit 2 counts days here, so a length of 2 becomes 2 * 1440 = 2880 minutes.
          length *= 60 * 24;
        }

        else if (unit == 3)
        {
          // Unit 3 is treated as weeks, so a length of 1 becomes 10080 minutes; setDurationValue
          // itself only ever sets units 0, 1 or 2.
          length *= 60 * 24 * 7;
        }

        // A blackout that lasts longer than the gap between runs would overlap the next run, so
        // the interval must be at least the length.
        if (interval < length)
        {
          throw new InvalidBlackoutPeriodException(id, m_msgBundle.getMessage(
            "1215", false));
        }
      }
    }
  }



  /**
   * Totally blacksout an external entity.
   * @param totalBlackoutB set to true if the TargetManager is to be blacked out totally.
   */
  public void setTotalBlackout(boolean totalBlackoutB)
  {
    m_totalBlackoutB = totalBlackoutB;
  }



  /**
   * Returns the flag indicating whether an external entity is completely blacked out.
   * @return true - blacked out totally, false - not blacked out totally.
   */
  public boolean isUnderTotalBlackout()
  {
    return m_totalBlackoutB;
  }

  /**
   * Returns the flag indicating whether an target family is in total blackout .
   * @return true - TargetFamily in total blackout false - not in total blackout.
   */

  public boolean isAnyTargetUnderTotalBlackout()
  {
    return (!m_totalBlackoutTargets.isEmpty() ? true : false);
  }

  /*
   *get vector of total blackout targets
   */
  public Vector getTotalBlackoutTargets()
  {
    // This returns the live internal Vector, so a caller that changes it also changes
    // isAnyTargetUnderTotalBlackout.
    return m_totalBlackoutTargets;
  }



  /**
   * Checks for the parent blackout period status.
   * @return true - parent is blacked out totally, false otherwise.
   */
  public boolean isParentUnderTotalBlackout()
  {
    return m_blackoutPeriod.isParentTotalBlackout();
  }



  /**
   * Creates a new item of type BlackoutUIItem and add to the list.
   * @return The id corresponding to the newly added box. This is later to be used to be passed to
   * other methods.
   */
  public int addItem()
  {
    try
    {
      String bpHashKey;

      // A new item always belongs to the first, primary blackout period.
      bpHashKey = hashBackendBP(m_blackoutPeriod);

      // Create new item to be added.
      BlackoutUIItem currItem = new BlackoutUIItem();

      // New schedules start in the added state
      ScheduleContainer schedContainer = new
        ScheduleContainer(currItem, 11,
                          bpHashKey);

      // Set the current target name into the schedule.
      schedContainer.getUIItem().setTargetName(m_sourceName);

      // Add an entry into the schedule hashtable.
      Integer id = new Integer(schedContainer.getID());
      m_scheduleContainerList.put(id, schedContainer);

      return id.intValue();
    }
    catch (NullPointerException e)
    {
      VxxtTRACE.out("Exception occured while creating new blackout");
      return -1;
    }
  }

  /**
   * Creates a new item like the one with id specified and add to the list.
   * @param id the id corresponding to either an existing schedule.
   * @return The id corresponding to the newly added box. This is later to be used to be passed to
   * other methods.
   */
  public int addItemLike(int id)
  {
    int newId = -1;
    BlackoutUIItem currItem = null;
    String bpHashKey;

    // Get the schedule Item
    currItem = getItem(id);

    if (m_launchedFromTargetB)
    {
      bpHashKey = hashBackendBP(m_blackoutPeriod);
    }
    else
    {
      // For group launches the copy stays on the same backend period as the source; this is null
      // if the id is unknown.
      bpHashKey = getBackendBPHashKey(id);
    }

    if (currItem != null)
    {
      // The copy is built from the source item and put in the added state, as not inherited.
      ScheduleContainer schedContainer = new
        ScheduleContainer(currItem, 11,
                          bpHashKey);

      BlackoutUIItem newItem = schedContainer.getUIItem();
      newItem.setInherited(false);
      newItem.setName(currItem.getName());

      if (m_launchedFromTargetB)
      {
        newItem.setTargetName(m_sourceName);
      }
      else
      {
        newItem.setTargetName(currItem.getTargetName());
      }

      // Add an entry into the schedule hashtable.
      Integer intId = new Integer(schedContainer.getUIItem().getID());
      m_scheduleContainerList.put(intId, schedContainer);
      newId = intId.intValue();
    }
    return newId;
  }



  /**
   * Removes the specified schedule.
   * @param id the schedule id.
   */
  public void removeItem(int id)
  {
    ScheduleContainer schedContainer = (ScheduleContainer)
      m_scheduleContainerList.get(new Integer(id));

    // If the schedule item is in a added state then we can remove it from the list completely

    if (schedContainer.getScheduleState() == 11)
    {
      Integer schedId = new Integer(schedContainer.getID());
      m_scheduleContainerList.remove(schedId);
    }

    // If the schedule item is in any other state just mark it deleted so it is removed on the server
    else
    {
      schedContainer.setScheduleState(13);
    }
  }



  /**
   * Marks the specified item as modified.
   * @param id the schedule id.
   */
  public void markItemModified(int id)
  {
    ( (ScheduleContainer) m_scheduleContainerList.get(new Integer(id))).
      setScheduleState(14);
  }



  /**
   * Returns the specified schedule.
   * @param id the schedule id.
   * @return the BlackoutUIItem with that particular <code>id</code>,null if there is no <code>BlackoutUIItem</code> with that id.
   */
  public BlackoutUIItem getItem(int id)
  {
    ScheduleContainer element = (ScheduleContainer)
      m_scheduleContainerList.get(new Integer(id));
    // Checks for the scheduleState, if it is deleted then return null.
    if (element == null || element.getScheduleState() == 13)
    {
      return null;
    }
    else
    {
      return element.getUIItem();
    }
  }

  /**
    * Returns all the schedule objects associated with this blackout period
    * @return vector of BlackoutUIItems
    */

  public Vector getAllItems()
  {
    Vector sched = new Vector();

    // Create a new list of relevant schedules to return
    for (Enumeration schedEnum = m_scheduleContainerList.elements();
         schedEnum.hasMoreElements(); )
    {
      ScheduleContainer schedContainer = (ScheduleContainer) schedEnum.
        nextElement();
      if (schedContainer.getScheduleState() != 13)
      {
        sched.addElement(schedContainer.getUIItem());
      }
    }
    return sched;
  }

  /**
   * Gets the current number of schedules held in here
   * @return the number of schedules
   */
  public int getItemCount()
  {
    // The count includes containers marked deleted, so it can be larger than getAllItems().size().
    return m_scheduleContainerList.size();
  }

  /**
   * Export of the blackout definitions; currently does nothing.
   * @param path where to send the file
   * @param name of the file to create
   */

  public void blackoutScheduleExport(String path, String fileName)
  {
  }
}
