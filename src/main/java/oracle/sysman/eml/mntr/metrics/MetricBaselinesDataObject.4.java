package oracle.sysman.eml.mntr.metrics;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;

/**
 * These are static data providers for the metric baseline pages. Each reads page properties and
 * returns a DictionaryData for rendering. The namespaceURI and name arguments are not read.
 */
public class MetricBaselinesDataObject implements Constants {

    /**
     * This one provider serves view, create and edit of a baseline. The mode page property is
     * required; edit also requires baselineName. It returns early when an error is shown or on the
     * first create visit, and otherwise fills the data object from the repository query.
     */
    public static DataObject getBaselineData (RenderingContext context, String namespaceURI, String name)
    {
      // The one method to handle all the various conditions - page load for View,
      // Create or Edit Baseline, values in error, or even new renders.

      m_log.debug("MetricBaselinesDataObject.getBaselineData(): IN");

      BajaContext     bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest      request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      // The DataObject being created and returned
      DictionaryData data = new DictionaryData();

      // The list of row data objects (the baselines metrics)
      GenDataObjectList list = new GenDataObjectList(false);

      // Get parameters

      String baselineName = "";
      String baselineDate = "";
      String baselineHour = "";
      String baselineOrigDate = "";
      String baselineWarnPct = "";
      String baselineCritPct = "";
      String baselineActive = "false";
      int baselineWarnPctIntVal = 0;
      int baselineCritPctIntVal = 0;
      int rollupMode = 0;
      // The format string carries its own single quotes. It covers the date only until an hour is
      // present, which switches it to a date-and-time format.
      String sqlFormat = "'dd-MM-yyyy'";
      String hdrString = "";
      boolean useCachedThrData = false;

      DictionaryData cachedThrData = null;
      GenDataObjectList cachedThrList = null;

      // This stays null unless cached thresholds are found and converted when queryMode is 0.
      Object[][] cachedThrDataObj = (Object[][])null;

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

      String mode = page.getProperty("mode");
      String revisit = page.getProperty("revisit");

      boolean isRevisit = false;
      // Only the exact string "true" marks a revisit. Anything else, or a missing property, counts
      // as a first visit.
      if (revisit != null && revisit.equals("true")) isRevisit = true;

      m_log.debug("mode: " + mode);
      m_log.debug("isRevisit: " + isRevisit);

      if ((mode != null) && (mode.trim().length() != 0))
      {
        // Inline message showing the date format, same for View, Edit and Create
        data.put("baselineDateInlineMsg", rb.getString("BASELINE_DATE_FORMAT_MSG"));

        // Edit Baseline Page Tip for date format
        String tip = MessageFormat.format(sdkBundle.getString("DATE_INPUT_TIP_CUSTOM"),
                                           new Object[] {MntrUtil.getStandardNLSDate(request)  });
        data.put("baselineDateTip", tip);

        baselineName = page.getProperty("baselineName");
        baselineDate = page.getProperty("baselineDate");
        baselineHour = page.getProperty("baselineHour");
        baselineOrigDate = page.getProperty("baselineOrigDate");
        baselineWarnPct = page.getProperty("baselineWarnPct");
        baselineCritPct = page.getProperty("baselineCritPct");
        baselineActive = page.getProperty("baselineActive");

        // Edit needs an existing baseline to show, so a null or blank name stops the render with a
        // RuntimeException.
        if (mode.equals("edit"))
        {
          // We're in edit mode (display a baseline)

          if (baselineName == null || baselineName.trim().length() == 0)
          {
            throw new RuntimeException("baseline name is empty for edit mode for edit baseline page");
          }
        }

        // Missing page properties become empty strings, or "false" for baselineActive. This keeps
        // the later equals calls and redraws from seeing null. Date and hour are also trimmed so
        // the emptiness checks below ignore blanks.
        if (baselineName == null) baselineName = "";
        if (baselineDate == null)
        {
          baselineDate = "";
        }
        else
        {
          baselineDate = baselineDate.trim();
        }
        if (baselineHour == null)
        {
          baselineHour = "";
        }
        else
        {
          baselineHour = baselineHour.trim();
        }
        if (baselineOrigDate == null) baselineOrigDate = "";
        if (baselineWarnPct == null) baselineWarnPct = "";
        if (baselineCritPct == null) baselineCritPct = "";
        if (baselineActive == null) baselineActive = "false";

        String baselineHourValue = getHour(baselineHour);
        String baselineHourAmPm = getBaselineHourAmPm(baselineHour);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Baseline date before processing = " + baselineDate);
        }

        // Process the entered baseline dates, empty dates stay empty

        String processedBaselineDate = "";
        // processBaselineDate is called only for non-empty dates, so an empty entry reaches the
        // query as an empty string.
        if (baselineDate != null && !baselineDate.equals(""))
          processedBaselineDate = processBaselineDate(baselineDate, request);

        String processedBaselineOrigDate = "";
        if (baselineOrigDate != null && !baselineOrigDate.equals(""))
          processedBaselineOrigDate = processBaselineDate(baselineOrigDate, request);

        m_log.debug("baselineName: " + baselineName);
        m_log.debug("baselineDate: " + baselineDate);
        m_log.debug("processedBaselineDate: " + processedBaselineDate);
        m_log.debug("baselineHourValue: " + baselineHourValue);
        m_log.debug("baselineHourAmPm: " + baselineHourAmPm);
        m_log.debug("baselineHour: " + baselineHour);
        m_log.debug("baselineOrigDate: " + baselineOrigDate);
        m_log.debug("processedBaselineOrigDate: " + processedBaselineOrigDate);
        m_log.debug("baselineWarnPct: " + baselineWarnPct);
        m_log.debug("baselineCritPct: " + baselineCritPct);
        m_log.debug("baselineActive: " + baselineActive);

        // Hour List dropdown data
        GenDataObjectList hourList = getHourList(baselineHourValue);


        // Only "0" from getBaselineHourAmPm selects AM. Any other value, including an empty hour,
        // selects PM.
        if (baselineHourAmPm.equals("0"))
        {
          data.put("selectAM", "true");
          data.put("selectPM", "false");
        }
        else
        {
          data.put("selectAM", "false");
          data.put("selectPM", "true");
        }

        // Put in the column headers
        addColumnHeaders(bajaContext, page, data, list, baselineWarnPct, baselineCritPct, mode);

        // Default sub header
        data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));

        // Every mode other than create, including view, takes the else branch and gets editmode
        // and ds set to "true".
        if (mode.equals("create"))
        {
          data.put("createmode", "true");
          data.put("ds", "false");
        }
        else
        {
          data.put("editmode", "true");
          data.put("ds", "true"); // Delete Button - only shown for Edit Mode
        }

        // The error check runs before any repository query. On error, only the entered values, the
        // header columns and the error data are returned, so the user's input redraws as typed.
        boolean errorOccurred = hasBaselineErrorOccurred(request, mode);

        if (errorOccurred)
        {
          // Show the error and redraw the entered values

          getBaselineErrorData(context, data);

          // Put this stuff in so it redraws
          data.put("baselineName", baselineName);
          data.put("baselineDate", baselineDate);
          data.put("hourList", hourList);
          data.put("baselineOrigDate", baselineOrigDate);
          data.put("baselineWarnPct", baselineWarnPct);
          data.put("baselineCritPct", baselineCritPct);
          data.put("baselineActive", baselineActive);

          // Metric rows
          data.put("node", "okNode");
          data.put("row", list);

          return data;
        }

        // On the first create visit, nothing is queried. This branch leaves out baselineActive,
        // unlike the error branch above.
        if (mode.equals("create") && (!isRevisit))
        {
          // First visit in create mode: nothing is queried, only the entered values are redrawn

          // Put this stuff in so it redraws
          data.put("baselineName", baselineName);
          data.put("baselineDate", baselineDate);
          data.put("hourList", hourList);
          data.put("baselineOrigDate", baselineOrigDate);
          data.put("baselineWarnPct", baselineWarnPct);
          data.put("baselineCritPct", baselineCritPct);

          // Metric rows
          data.put("node", "okNode");
          data.put("row", list);

          return data;
        }

        // Only a create revisit can reach here, since a first create visit has already returned.
        // The flag counts only when it is exactly "true" after trimming.
        if (mode.equals("create"))
        {
          String dupBaselineErrorOccurred = page.getProperty("SHOW_DUP_BASELINE_ERROR");
          if (dupBaselineErrorOccurred != null && dupBaselineErrorOccurred.trim().equals("true"))
          {
            getDuplicateBaselineErrorData(context, data);
          }
        }

        // Headers for Create, Edit or View

        if (mode.equals("view") || (mode.equals("create") && !isRevisit))
        {
          data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));
        }
        else
        if (mode.equals("create") && isRevisit)
        {
          hdrString =  getBaselineTableDateString(request, baselineDate, baselineHour);
          hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " + hdrString;
          m_log.debug("hdrString: " + hdrString);
          data.put("baselinesSubHdr2Txt", hdrString);
        }
        else
        {
          data.put("baselinesSubHdr2Txt", rb.getString("BASELINES_SUBHEADER2_TEXT"));
        }

        // hdrString is still empty here unless this is a create revisit.
        if (m_log.isDebugEnabled())
        {
          m_log.debug("HEADER 2 = " + hdrString);
        }

        // Put this stuff in so it redraws even if the page mode is edit or view
        // the text fields need to redraw
        data.put("baselineName", baselineName);
        data.put("baselineDate", baselineDate);
        data.put("hourList", hourList);
        data.put("baselineOrigDate", baselineOrigDate);
        data.put("baselineWarnPct", baselineWarnPct);
        data.put("baselineCritPct", baselineCritPct);
        data.put("baselineActive", baselineActive);

        // Percentages as ints, invalid or negative values count as 0

        try {
            baselineWarnPctIntVal  = Integer.parseInt(baselineWarnPct);
        }  catch( NumberFormatException e ) {
            baselineWarnPctIntVal = 0;
        }
        if (baselineWarnPctIntVal < 0) baselineWarnPctIntVal = 0;

        try {
            baselineCritPctIntVal  = Integer.parseInt(baselineCritPct);
        }  catch( NumberFormatException e ){
            baselineCritPctIntVal = 0;
        }
        if (baselineCritPctIntVal < 0) baselineCritPctIntVal = 0;

        // getBaselineHourIntVal returns -1 when no usable hour was given. With an hour, rollup
        // switches to mode 1, the SQL format gains a time part, and the trimmed hour text is
        // appended to the processed date after one space, so both strings move in step.
        int baselineHourIntVal = getBaselineHourIntVal(baselineHour);
        if (baselineHourIntVal != -1)
        {
          // We may be doing rollup by this hour
          rollupMode = 1;
          sqlFormat = "'dd-MM-yyyy HH24:mi:ss'";
          processedBaselineDate = processedBaselineDate + " " + baselineHour;
        }

        m_log.debug("rollupMode: " + rollupMode);

        m_log.debug("sqlFormat: " + sqlFormat);

        m_log.debug("processedBaselineDate: " + processedBaselineDate);

        int queryMode = 0;

        // queryMode is derived from the mode, the revisit flag, both processed dates and the
        // clamped percentages. Only the value 0 triggers the cached-thresholds lookup below.
        queryMode = getQueryMode(mode,
                                           isRevisit,
                                           processedBaselineDate,
                                           processedBaselineOrigDate,
                                           baselineWarnPctIntVal,
                                           baselineCritPctIntVal);

        m_log.debug("queryMode: " + queryMode);

        if (queryMode == 0)
        {
          String cacheName = MetricThresholdsDataObject.getEditMetricThresholdsPageCacheName(page);

          // A null cache name becomes an empty key rather than being passed on as null.
          if (cacheName == null) cacheName = "";

          cachedThrData = (DictionaryData)MetricThresholdsDataObject.getCachedObject(bajaContext, cacheName);
          cachedThrList = null;
          if (cachedThrData!=null)
          {
            cachedThrList =  (GenDataObjectList)cachedThrData.selectValue(null, "row");
          }

          // The cached thresholds are used only when both the cached object and its "row" list
          // exist. If converting the list yields null, the flag drops back to false and the
          // repository call works without them.
          if (cachedThrData!=null && cachedThrList!=null)
          {
            // We do have a cached threshold data object that was saved by the edit metric
            // threshold page ... if we have one, create an array and use it,
            // otherwise just invoke the method normally (send null)

            m_log.debug("cached thresholds data available ... ");

            useCachedThrData = true;
            cachedThrDataObj = getCachedThrDataObj(cachedThrList);
            if (cachedThrDataObj == null)
            {
              m_log.debug("cached thr data obj is null, so setting useCachedThrData to false ...");
              useCachedThrData = false;
            }
            m_log.debug("sending the following cached thresholds data to the pl/sql ...");
            MetricThresholdsDataObject.printThresholdsDataObj(cachedThrDataObj);
          }

        }

        // Edit with queryMode 0 replaces the default subheader with the baseline's from-date text.
        if (mode.equals("edit") && queryMode == 0)
        {
          hdrString =  getBaselineTableDateString(request, baselineDate, baselineHour);
          hdrString = rb.getString("BASELINES_SUBHEADER2_FROM_TEXT") + " " + hdrString;
          m_log.debug("hdrString: " + hdrString);
          data.put("baselinesSubHdr2Txt", hdrString);
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Getting baseline date from rep with processedBaselineDate = " + processedBaselineDate);
          m_log.debug("Getting baseline date from rep with processedBaselineOrigDate = " + processedBaselineOrigDate);
        }

        getRepBaselineData( bajaContext,  page,  data,  list, useCachedThrData, cachedThrDataObj, sqlFormat, rollupMode, mode, queryMode, baselineName, processedBaselineDate, baselineHour , processedBaselineOrigDate, baselineWarnPct, baselineCritPct, baselineActive, baselineWarnPctIntVal, baselineCritPctIntVal);


      } else {
        // A null, empty or whitespace-only mode stops the render.
        throw new RuntimeException("mode is empty for edit baseline page");
      }

      m_log.debug("MetricBaselinesDataObject.getBaselineData(): OUT");
      return data;
    }

    /**
     * Only the header and title are supplied. The target, type and baseline name are read for
     * logging only.
     */
    public static DataObject getCopyMetricThresholdsFromBaselineData(RenderingContext context, String namespaceURI, String name)
    {
      BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String baselineName = page.getProperty("baselineName");

      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("baselineName: " + baselineName);

      String header = rb.getString("COPY_THRESHOLDS_FROM_BASELINE");
      data.put("header", header);
      data.put("title", MntrUtil.getFormattedPageTitle(request, header));

      return data;
    }

    /**
     * This builds the delete confirmation. A missing baselineName is placed as null, and
     * MessageFormat renders a null argument as "null" in the message.
     */
    public static DataObject getDeleteBaselineData(RenderingContext context, String namespaceURI, String name)
    {
      m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): IN");

      BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
      String baselineName = page.getProperty("baselineName");

      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);
      m_log.debug("baselineName: " + baselineName);


      String confMsg =  rb.getString("CONFIRMATION_MSG");
      data.put("header", confMsg);
      data.put("title",  MntrUtil.getFormattedPageTitle(request, confMsg));
      data.put("baselineName", baselineName);

      String delConfMsg =  rb.getString("CONFIRMATION_MSG_1");
      String message = MessageFormat.format(delConfMsg , new Object[] { baselineName });
      data.put("confirmationMsg", message);

      m_log.debug("MetricBaselinesDataObject.getDeleteBaselineData(): OUT");
      return data;
    }

    public static DataObject getTargetBaselinesHeaderData(RenderingContext context, String namespaceURI, String name)
    {
      m_log.debug("MetricBaselinesDataObject.getTargetBaselinesHeaderData(): IN");

      BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request = bajaContext.getServletRequest();
      Page page = BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();

      ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");

      m_log.debug("targetName: " + targetName);
      m_log.debug("targetType: " + targetType);

      // A missing target property gives a header starting with "null: ".
      String temp = targetName + ": " + rb.getString("USE_BASELINE_HEADER");

      data.put("header", temp );

      data.put("title",  MntrUtil.getFormattedPageTitle(request, temp));

      m_log.debug("MetricBaselinesDataObject.getTargetBaselinesHeaderData(): OUT");
      return data;
    }
}
