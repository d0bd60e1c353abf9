/*
 * Table model for a resource plan schedule, with a time column and a plan name column. It also
 * serves a one-column header source that shows an image beside jobs added since the last load.
 * populate replaces the rows with the schedule's jobs sorted by JobComparator and keeps that
 * array, and isNewJob tells rows apart by object identity against it. Every row change goes
 * through addRows and removeRows to both the two-dimensional and the one-dimensional listeners, so
 * the grid and its row header stay aligned. Times are stored as minutes after midnight and exposed
 * as Date values.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Image;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedule;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;

class VtoiScheduleDataSource
  implements TwoDDataSource, OneDDataSource
{
  private static MessageBundle
    msgBundle = new MessageBundle("Vtoi");

  private static JobComparator
    comparator = new JobComparator();

  /**
   * Shown in place of an empty plan name; setData maps it back to an empty string.
   */
  static String
    noPlanDisplay = msgBundle.getMessage("4101", false);

  private ListenerManager
    twoDManager,
    oneDManager;

  private Image
    headerImage;

  /**
   * Built lazily and only once. getColumnCount reads columnNames, so getColumnHeaderStrings has to
   * run before it.
   */
  protected void createHeaderArray()
  {
    if (columnNames == null)
    {
      columnNames = new String[2];
      columnNames[0] = msgBundle.getMessage("4102", false);
      columnNames[1] = msgBundle.getMessage("4103", false);
    }
  }

  String[] getColumnHeaderStrings()
  {
    createHeaderArray();
    return columnNames;
  }

  void populate(VboiResourcePlanSchedule sched)
  {
    // The old rows are reported as removed before jobs is replaced, while getRowCount still gives
    // the old count.
    removeRows(0,getRowCount());
    jobs = new Vector();
    int i;
    try
    {
      existingJobs = sched.getJobs();
      // Sorts the returned array in place, so existingJobs and the rows hold the same objects in
      // the same order.
      Sort.qSort(existingJobs, existingJobs.length, comparator);
      for (i = 0; i < existingJobs.length; i++)
      {
	jobs.addElement(existingJobs[i]);
      }									     
    } 
    
    catch (VboInsufficientInitException obj)
    {
      // If getJobs throws, jobs stays empty and existingJobs keeps its previous value; addRows
      // then sends nothing because the count is 0.
      obj.printStackTrace();
    }
    addRows(0,jobs.size());
  }

  /**
   * Appends at the end without re-sorting; since the job is not in existingJobs, isNewJob reports
   * it as new.
   */
  void addRow(VboiResourcePlanJob job)
  {
    int row = jobs.size();
    jobs.addElement(job);
    addRows(row,1);
  }

  /**
   * The element is removed before listeners are told, so they see the shortened list.
   */
  void removeRow(int row)
  {
    jobs.removeElementAt(row);
    removeRows(row,1);
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getRowCount()
  {
    return (jobs == null ? 0 : jobs.size());
  }

  /**
   * Uses today's date with the hour and minute set and the current seconds kept; for example, 90
   * gives 01:30.
   */
  private Date minutesToDate(int minutes)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.set(Calendar.HOUR_OF_DAY, minutes / 60);
    calendar.set(Calendar.MINUTE, minutes % 60);
    return calendar.getTime();
  }

  /**
   * Inverse of minutesToDate for hour and minute only; for example, 13:45 gives 13*60+45 = 825.
   */
  private int dateToMinutes(Date date)
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    return (calendar.get(Calendar.HOUR_OF_DAY) * 60) + 
      calendar.get(Calendar.MINUTE);
  }

  public Object getData(int columnIdx, int rowIdx)
  {
    VboiResourcePlanJob job = (VboiResourcePlanJob) jobs.elementAt(rowIdx);

    switch(columnIdx)
    {
      case 0:
	return minutesToDate(job.when); 

      case 1:
      {
	String planName = job.planName;
	if (planName.equals(""))
	  planName = noPlanDisplay;
        return planName;
      }
      default:
	return null;
    }
  }

  public void setData(int columnIdx, int rowIdx, Object data)
  {
    VboiResourcePlanJob job = (VboiResourcePlanJob) jobs.elementAt(rowIdx);

    switch(columnIdx)
    {
      case 0:
	job.when = dateToMinutes((Date) data); 
	break;

      case 1:
      {
	String planName = (String) data;
	if (planName.equals(noPlanDisplay))
	  planName = "";
	job.planName = planName;
	break;
      }
      default:
	break;
    }
  }

  public VboiResourcePlanJob getJobAt(int rowIdx)
  {
    return (VboiResourcePlanJob) jobs.elementAt(rowIdx);
  }

  /**
   * Compares by reference, so a job counts as existing only if it is one of the objects loaded by
   * populate; populate must have run first.
   */
  boolean isNewJob(int row)
  {
    VboiResourcePlanJob job = getJobAt(row);
    for (int i = 0; i < existingJobs.length; i++)
    {
      if (job == existingJobs[i])
	return false;
    }
    return true;
  }

  public final void addDataSourceListener(TwoDDataSourceListener l)
  {
    if (twoDManager == null)
      twoDManager = new ListenerManager();
    twoDManager.addListener(l);
  }

  public final void removeDataSourceListener(TwoDDataSourceListener l)
  {
    if (twoDManager != null)
      twoDManager.removeListener(l);
  }

  /**
   * A count of zero sends nothing. Otherwise one ROWS_ADDED event goes to the table listeners and
   * one ITEMS_ADDED event with the same range goes to the header listeners.
   */
  public void addRows(int rowIndex, int count)
  {
    if (count == 0)
      return;
    Enumeration listeners;
    if (twoDManager != null)
    {
      listeners = twoDManager.getListeners();
      if (listeners != null)
      {
	TwoDDataSourceEvent e = new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_ADDED,
	  rowIndex, count);
	while(listeners.hasMoreElements())
	{
	  TwoDDataSourceListener l = (TwoDDataSourceListener) listeners.nextElement();
	  l.rowsAdded(e);
	}
      }
    }

    if (oneDManager != null)
    {
      listeners = oneDManager.getListeners();
      if (listeners != null)
      {
	OneDDataSourceEvent e = new OneDDataSourceEvent(this, 
	  OneDDataSourceEvent.ITEMS_ADDED, rowIndex, count);
	while(listeners.hasMoreElements())
	{
	  OneDDataSourceListener l = (OneDDataSourceListener) listeners.nextElement();
	  l.itemsAdded(e);
	}
      }
    }
  }

  /**
   * Mirrors addRows, with ROWS_REMOVED and ITEMS_REMOVED events.
   */
  public void removeRows(int rowIndex, int count)
  {
    if (count == 0)
      return;
    Enumeration listeners;
    if (twoDManager != null)
    {
      listeners = twoDManager.getListeners();
      if (listeners != null)
      {
	TwoDDataSourceEvent e = new TwoDDataSourceEvent(this, TwoDDataSourceEvent.ROWS_REMOVED,
	  rowIndex, count);
	while(listeners.hasMoreElements())
	{
	  TwoDDataSourceListener l = (TwoDDataSourceListener) listeners.nextElement();
	  l.rowsRemoved(e);
	}
      }
    }

    if (oneDManager != null)
    {
      listeners = oneDManager.getListeners();
      if (listeners != null)
      {
	OneDDataSourceEvent e = new OneDDataSourceEvent(this, 
	  OneDDataSourceEvent.ITEMS_REMOVED, rowIndex, count);
	while(listeners.hasMoreElements())
	{
	  OneDDataSourceListener l = (OneDDataSourceListener) listeners.nextElement();
	  l.itemsRemoved(e);
	}
      }
    }
  }

  public void addDataSourceListener(OneDDataSourceListener l)
  {
    if (oneDManager == null)
      oneDManager = new ListenerManager();
    oneDManager.addListener(l);
  }

  public void removeDataSourceListener(OneDDataSourceListener l)
  {
    if (oneDManager != null)
      oneDManager.removeListener(l);
  }

  public int getItemCount()
  {
    return getRowCount();
  }

  /**
   * Row header value: the image for new jobs and null for loaded ones.
   */
  public Object getData(int rowIndex)
  {
    if (isNewJob(rowIndex))
      return headerImage;

    return null;
  }

  /**
   * Header values are not editable, so writes are ignored.
   */
  public void setData(int rowIndex, Object data)
  {
  }

  private String[] columnNames = null;
  private Vector jobs = null;
  private VboiResourcePlanJob []existingJobs = null;

  VtoiScheduleDataSource()
  {
    // With jobs null, getRowCount reports 0 until populate runs.
    jobs = null;
    ImageBundle
      myImgBundle = new ImageBundle("Vtoi");
    headerImage = myImgBundle.getImage("1014");
  }

}
