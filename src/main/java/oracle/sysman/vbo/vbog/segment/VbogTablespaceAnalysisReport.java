/*
 * Builds an HTML-style tablespace analysis report from the data held by a VbogTablespaceImpl,
 * writing it through a VdkbUtilitiesReportsWriter. The constructor writes an introductory report
 * with a header and a summary of checks. updateReport then writes a fresh report in a fixed order:
 * a summary table with a datafile table, alerts and warnings per flagged segment, properties of
 * those segments, and a closing block of explanatory text. Every label comes from the static "Vbo"
 * message bundle by numeric key. The alert and warning segment lists fetched from the tablespace
 * drive three of the sections, and the sort done in the alerts section sets the order in which
 * they are printed.
 */
package oracle.sysman.vbo.vbog.segment;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkb.utilities.reports.VdkbUtilitiesReportsWriter;
import oracle.sysman.vxx.VxxTypeConstants;

public class VbogTablespaceAnalysisReport
{
   /* message keys */
   private static final String NO_DB_NAME = "4704";
   /**
    * Keys into the "Vbo" message bundle; each label, heading and explanation in the report is
    * fetched by one of these strings and never hard-coded.
    */
   private static final String MONITOR_HEADER = "4701";
   private static final String TABLESPACE_HEADER = "4702";
   private static final String DATABASE_NAME = "4703";
   private static final String TABLESPACE_NAME = "4705";
   private static final String CURRENT_STATUS = "4706";
   private static final String ALERT = "4707";
   private static final String WARNING = "4708";
   private static final String NO_ALERTS = "4709";
   private static final String DATE = "4710";
   private static final String AVAILABILITY = "4711";
   private static final String READ_ONLY = "4712";
   private static final String READ_WRITE = "4713";
   private static final String OFFLINE = "4714";
   private static final String TEMPORARY = "4715";
   private static final String TABLESPACE_IS_TEMPORARY = "4716";
   private static final String PERMANENT = "4717";
   private static final String LOGGING = "4718";
   private static final String LOGGING_ON = "4719";
   private static final String LOGGING_OFF = "4720";
   private static final String EXTENT_MANAGEMENT = "4721";
   private static final String DICTIONARY = "4722";
   private static final String LMT_USER_MANAGED = "4723";
   private static final String LMT_AUTOALLOCATE = "4724";
   private static final String CONTENTS = "4725";
   private static final String DATAFILES = "4726";
   private static final String USED_MB = "4727";
   private static final String SIZE_MB = "4728";
   private static final String USED_PCT = "4729";
   private static final String TOTAL = "4730";
   private static final String AUTO_EXTEND = "4731";
   private static final String AUTO_EXTEND_Y = "4732";
   private static final String AUTO_EXTEND_N = "4733";
   private static final String ALERTS_WARNINGS = "4740";
   private static final String SEGMENT_ALERT = "4741";
   private static final String SEGMENT_WARNING = "4742";
   private static final String PLEASE_CLEAR = "4743";
   private static final String TABLESPACE_INCLUDES = "4744";
   private static final String TYPE = "4745";
   private static final String NAME = "4746";
   private static final String STATUS = "4747";
   /**
    * From here to EXCEEDS_OPT_THRESHOLD the keys play a second role: printAlerts and printWarnings
    * compare each entry of a segment's alert or warning vector against them with equals. The
    * analysis data must therefore store these exact strings for a message to be picked, and
    * changing a value here changes both the text looked up and the code matched.
    */
   private static final String NO_MORE_EXTENTS = "4748";
   private static final String NO_MORE_EXTENTS_EXPL = "4749";
   private static final String EXCEEDS_MAXEXTENTS = "4750";
   private static final String EXCEEDS_MAXEXTENTS_EXPL = "4751";
   private static final String EXCEEDS_WARNING_LEVEL = "4752";
   private static final String EXCEEDS_WARNING_LEVEL_EXPL = "4753";
   private static final String WONT_EXTEND_MAXFREE = "4754";
   private static final String WONT_EXTEND_MAXFREE_EXPL = "4755";
   private static final String OUTSIDE_RANGE = "4756";
   private static final String EXCEEDS_PCT_CHAINING = "4757";
   private static final String EXCEEDS_PCT_CHAINING_EXPL = "4758";
   private static final String EXCEEDS_PCT_CHAIN_WARNING = "4759";
   private static final String EXCEEDS_PCT_CHAIN_WARN_EXPL = "4760";
   private static final String EXCEEDS_OPT_THRESHOLD = "4761";
   private static final String SEGMENT_PROPERTIES = "4770";
   private static final String SEGMENTS_INCLUDES = "4771";
   private static final String INITIAL = "4772";
   private static final String NEXT = "4773";
   private static final String PCT_INC = "4774";
   private static final String MIN_EXT = "4775";
   private static final String MAX_EXT = "4776";
   private static final String EXTENTS = "4778";
   private static final String BLOCKS = "4779";
   private static final String K = "4780";
   private static final String M = "4781";
   private static final String DB_BLOCKS = "4782";
   private static final String ANALYSIS_SUMMARY = "4790";
   private static final String STATUS_Q = "4791";
   private static final String SUMMARY = "4792";
   private static final String SUMMARY_EXPL = "4793";
   private static final String MONITOR = "4794";
   private static final String MONITOR_EXPL = "4795";
   private static final String ANALYZE = "4796";
   private static final String ANALYZE_EXPL = "4797";
   private static final String GENERATE_REPORT = "4798";
   private static final String GENERATE_REPORT_EXPL = "4799";
   private static final String DATABASE = "4800";
   private static final String DATABASE_EXPL = "4801";
   private static final String TABLESPACE = "4802";
   private static final String TABLESPACE_EXPL = "4803";
   private static final String SGMENT = "4804";
   private static final String SEGMENT_EXPL = "4805";
   private static final String MONITOR_ANALYSIS_CHECKS = "4810";
   private static final String SUMMARY_OF_CHECKS = "4811";
   private static final String SUMMARY1 = "4812";
   private static final String MONITOR1 = "4813";
   private static final String ANALYZE1 = "4814";
   private static final String GENERATE_REPORT1 = "4815";
   private static final String DATABASE1 = "4816";
   private static final String TABLESPACE1 = "4817";
   private static final String TABLESPACE_CHECK = "4818";
   private static final String SEGMENT_CHECK = "4819";

   /**
    * Static, so every report instance shares the one bundle loaded when the class is initialised.
    */
   private static MessageBundle m_tsMsgs = MessageBundle.getMessageBundle("Vbo");

   /**
    * Sole data source: database name, status flags, datafiles, free space and the alert and
    * warning segment lists are all read from it while the sections are written.
    */
   private VbogTablespaceImpl       m_tablespace;

   /**
    * Accumulates the report text; getReport reads it back, and each build is bracketed by
    * startReport and finishReport on this writer.
    */
   private VdkbUtilitiesReportsWriter  m_reportWriter;

   /**
    * Cell colour passed to writeColumn for every row naming a flagged segment, in both the alerts
    * and the segment properties tables.
    */
   private String m_color = new String("#FF6666");
   // ----------------------------------------------------------------------------
   //  Constructor
   // ----------------------------------------------------------------------------
   public VbogTablespaceAnalysisReport( VbogTablespaceImpl   tablespace)
                  throws VboInsufficientInitException
   {
      // Stored before init runs, although the introductory report written by init reads only
      // bundle messages and not the tablespace.
      m_tablespace = tablespace;

      m_reportWriter = new VdkbUtilitiesReportsWriter();

      // Writes the introductory report at once, so getReport has content even before updateReport
      // is first called.
      init();
   }

   // ----------------------------------------------------------------------------
   // getReport
   //    - retrieve a Tablespace Analysis report
   //    return value: Tablespace Analysis Report string
   // ----------------------------------------------------------------------------
   public String getReport()
   {
      // Only asks the writer for its text and triggers no rebuild; callers must call updateReport
      // to reflect later changes in the tablespace.
      return m_reportWriter.getReport();
   }

   // ----------------------------------------------------------------------------
   // updateReport
   //    - rebuild the Tablespace Analysis report
   //    return value: void
   // ----------------------------------------------------------------------------
   public void updateReport() throws VboInsufficientInitException, VboInitFailureException
   {
      // The four sections are written between startReport and finishReport in this order.
      // printAlertsAndWarningsSection sorts the shared segment lists, and
      // printSegmentPropertiesSection, which runs after it, fetches the lists again without
      // sorting, so its order depends on running second.
      m_reportWriter.startReport();
      printSummarySection();
      printAlertsAndWarningsSection();
      printSegmentPropertiesSection();
      printDetailsSection();

      m_reportWriter.finishReport();
   }

   /* **********************************************************************
   *
   *  Private Section
   *
   *********************************************************************** */
   // ----------------------------------------------------------------------------
   //  Initialization
   // ----------------------------------------------------------------------------
   private void init() throws VboInsufficientInitException
   {
      // Same header key as the summary section, followed by the MONITOR_ANALYSIS_CHECKS paragraph
      // and the checks section, all inside one startReport/finishReport pair.
      m_reportWriter.startReport();

      m_reportWriter.writeHeader2(m_tsMsgs.getMessage(MONITOR_HEADER, false), null);
      m_reportWriter.append(m_tsMsgs.getMessage(MONITOR_ANALYSIS_CHECKS, false));
      m_reportWriter.writeParagraphBreak();
      printChecksSection();

      m_reportWriter.finishReport();

   }

   // ----------------------------------------------------------------------------
   //  Print the summary section of the report
   // ----------------------------------------------------------------------------
   void printSummarySection() throws VboInsufficientInitException
   {
      // Writes the main heading, a two-column key/value table of tablespace facts, then calls
      // printDatafileTable so the datafile table follows directly below.
      m_reportWriter.writeHeader2(m_tsMsgs.getMessage(MONITOR_HEADER, false), null);
      m_reportWriter.writeHeader3(m_tsMsgs.getMessage(TABLESPACE_HEADER, false), null);
      m_reportWriter.writeHorizontalLine();
      m_reportWriter.startTable(2, 100);

      String databaseName = m_tablespace.getDBName();
      // A null or empty name falls back to the NO_DB_NAME message, so the row is always present
      // with some value.
      if ( databaseName != null && !databaseName.equals(new String("")))
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(DATABASE_NAME, false), databaseName);
      else
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(DATABASE_NAME, false), m_tsMsgs.getMessage(NO_DB_NAME, false));

      m_reportWriter.writeTableRow(m_tsMsgs.getMessage(TABLESPACE_NAME, false), m_tablespace.getName());
      VbogTablespaceSegAnalysisList    alertSegList = m_tablespace.getAlertSegList();

      // Alert takes precedence: a tablespace with both alert and warning segments is shown only as
      // ALERT, and the warning list is fetched only when the alert list is empty.
      if ( alertSegList.size() > 0 )
       m_reportWriter.writeTableRow(m_tsMsgs.getMessage(CURRENT_STATUS, false), "<B>" + m_tsMsgs.getMessage(ALERT, false) + "</B>");
      else if ( m_tablespace.getWarningSegList().size() > 0 )
       m_reportWriter.writeTableRow(m_tsMsgs.getMessage(CURRENT_STATUS, false), "<B>" + m_tsMsgs.getMessage(WARNING, false) + "</B>");
      else
       m_reportWriter.writeTableRow(m_tsMsgs.getMessage(CURRENT_STATUS, false), m_tsMsgs.getMessage(NO_ALERTS, false));

      String    sysDate = null;

      try
      {
         // The date shown comes from the database when possible; on an SQL failure or a lost
         // connection the local JVM time from Date.toString is used instead, so the summary still
         // gets a date row and the exception does not leave this method.
         sysDate = m_tablespace.getSysDate();
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(DATE, false), sysDate);
      }
      catch ( VdbSQLException e )
      {
         sysDate = new String( ( (new Date()) ).toString());
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(DATE, false), sysDate);
      }
      catch( VdbLostConnectionException e )
      {
         sysDate = new String( ( (new Date()) ).toString());
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(DATE, false), sysDate);
      }

      // Offline is checked first, so read-only status is only consulted for an online tablespace.
      if ( m_tablespace.isOnline() )
      {
         if ( m_tablespace.isReadOnly() )
            m_reportWriter.writeTableRow(m_tsMsgs.getMessage(AVAILABILITY, false), m_tsMsgs.getMessage(READ_ONLY, false));
         else
            m_reportWriter.writeTableRow(m_tsMsgs.getMessage(AVAILABILITY, false), m_tsMsgs.getMessage(READ_WRITE, false));
      }
      else
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(AVAILABILITY, false), m_tsMsgs.getMessage(OFFLINE, false));

      if ( m_tablespace.isTemp() )
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(TEMPORARY, false), m_tsMsgs.getMessage(TABLESPACE_IS_TEMPORARY, false));
      else
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(TEMPORARY, false), m_tsMsgs.getMessage(PERMANENT, false));

      if ( m_tablespace.isLogging() )
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(LOGGING, false), m_tsMsgs.getMessage(LOGGING_ON, false));
      else
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(LOGGING, false), m_tsMsgs.getMessage(LOGGING_OFF, false));

      // A tablespace that is not local is reported as DICTIONARY. For a local one, allocation 1
      // selects LMT_AUTOALLOCATE and 2 selects LMT_USER_MANAGED; any other allocation value writes
      // no extent management row at all.
      if ( !( m_tablespace.isLocal() ))
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(EXTENT_MANAGEMENT, false), m_tsMsgs.getMessage(DICTIONARY, false));
      else if ( m_tablespace.getAllocation() == 1 )
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(EXTENT_MANAGEMENT, false), m_tsMsgs.getMessage(LMT_AUTOALLOCATE, false));
      else if ( m_tablespace.getAllocation() == 2 )
         m_reportWriter.writeTableRow(m_tsMsgs.getMessage(EXTENT_MANAGEMENT, false), m_tsMsgs.getMessage(LMT_USER_MANAGED, false));

      // The contents row is written with a single space as its value, so the label appears with a
      // blank cell.
      m_reportWriter.writeTableRow(m_tsMsgs.getMessage(CONTENTS, false), " ");

      m_reportWriter.endTable();

      printDatafileTable();
   }

   // ----------------------------------------------------------------------------
   //  Print the Datafile table of the report
   // ----------------------------------------------------------------------------
   void printDatafileTable() throws VboInsufficientInitException
   {
      // Five columns whose header widths are 60, 10, 10, 10 and 10, adding up to the table's 100.
      m_reportWriter.startTable(5, 100);

      m_reportWriter.startTableRow();
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(DATAFILES, false), false, 0, null, 1, 60);
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(SIZE_MB, false), false, 0, null, 1, 10);
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(USED_MB, false), false, 0, null, 1, 10);
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(USED_PCT, false), false, 0, null, 1, 10);
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(AUTO_EXTEND, false), false, 0, null, 1, 10);
      m_reportWriter.endTableRow();

      // Five rule cells form a separator line under the header; the same row is written again
      // before the totals.
      m_reportWriter.writeTableRow("<HR>", "<HR>", "<HR>", "<HR>", "<HR>");

      VbogDatafileItem[]   datafileItems = m_tablespace.getAllDatafileItems();

      // Running totals across all datafiles; anyAutoExtend becomes true once any file has
      // bAutoExtend set and stays true.
      boolean     anyAutoExtend = false;

      float sizeOut=0.0F;
      float sizeIn;
      float used=0.0F;
      float totalUsed=0.0F;
      float total=0.0F;

      // Percentages get two decimals, e.g. 25 becomes 25.00; sizes get three decimals with
      // thousands grouping, e.g. 1234.5 becomes 1,234.500.
      DecimalFormat   formatter = new DecimalFormat("##0.00");
      DecimalFormat   sizeFormatter = new DecimalFormat("##,###,##0.000");

      String  autoY = m_tsMsgs.getMessage(AUTO_EXTEND_Y, false);
      String  autoN = m_tsMsgs.getMessage(AUTO_EXTEND_N, false);

      for (int i = 0; i<datafileItems.length; i++)
      {
         // Size and used amounts share the file's sizeUnit. Unit 1 divides both by 1024*1024, so
         // 52428800 becomes 50.000; unit 2 divides by 1024, so 51200 becomes 50.000; any other
         // unit leaves the values unchanged.
         sizeIn = datafileItems[i].size;
         sizeOut = sizeIn;
         used = datafileItems[i].used;

         if (datafileItems[i].sizeUnit == 1)
         {
            sizeOut = sizeIn / (1024.0F * 1024.0F);
            used = used / (1024.0F * 1024.0F);
         }
         else if (datafileItems[i].sizeUnit== 2)
         {
            sizeOut = sizeIn / 1024.0F;
            used = used / 1024.0F;
         }

         // Totals add the already converted values, so files with different sizeUnit values are
         // summed on the same scale.
         total += sizeOut;
         totalUsed += used;

         anyAutoExtend = anyAutoExtend || datafileItems[i].bAutoExtend;

         // The first cell joins filepath and name with no separator inserted. The used percentage
         // is used divided by size times 100, e.g. 12.5 of 50 gives 25.00, and the last cell shows
         // the AUTO_EXTEND_Y or AUTO_EXTEND_N message.
         m_reportWriter.writeTableRow(datafileItems[i].filepath + datafileItems[i].name, new String(sizeFormatter.format(sizeOut)), new String(sizeFormatter.format(used)), new String(formatter.format((used/sizeOut) * 100.0F)), datafileItems[i].bAutoExtend?autoY:autoN);
      }

      m_reportWriter.writeTableRow("<HR>", "<HR>", "<HR>", "<HR>", "<HR>");
      // The total percentage is computed from the summed values, not averaged per file: files of
      // 50 with 12.5 used and 150 with 37.5 used give 50 of 200, i.e. 25.00.
      m_reportWriter.writeTableRow(m_tsMsgs.getMessage(TOTAL, false), new String(sizeFormatter.format(total)), new String(sizeFormatter.format(totalUsed)), new String(formatter.format((totalUsed/total) * 100.0F)), anyAutoExtend?autoY:autoN);
      m_reportWriter.endTable();
   }

   // ----------------------------------------------------------------------------
   //  Print the Alerts and Warnings section of the report
   // ----------------------------------------------------------------------------
   void printAlertsAndWarningsSection() throws VboInsufficientInitException, VboInitFailureException
   {
      // Writes the alerts and warnings table, or only an all-clear paragraph when neither list has
      // entries.
      VbogTablespaceSegAnalysisList  alertSegList = m_tablespace.getAlertSegList();
      VbogTablespaceSegAnalysisList  warningSegList = m_tablespace.getWarningSegList();

      // Sorting happens here and nowhere else in this class, so this section must run before
      // printSegmentPropertiesSection for both to list segments in the same order.
      alertSegList.sort();
      warningSegList.sort();

      // The tablespace name is the single argument substituted into both the PLEASE_CLEAR and
      // TABLESPACE_INCLUDES messages.
      String[] argsTabSpace = { m_tablespace.getName() };

      m_reportWriter.writeParagraphBreak();
      m_reportWriter.writeHeader3(m_tsMsgs.getMessage(ALERTS_WARNINGS, false), null);
      m_reportWriter.writeHorizontalLine();

      // If nothing to report
      if ( alertSegList.size() < 1 &&  warningSegList.size() < 1 )
      {
         // Returning here means no table is started, so there is no endTable or closing rule for
         // the empty case.
         m_reportWriter.append(m_tsMsgs.getMessage(PLEASE_CLEAR, false, argsTabSpace));
         m_reportWriter.writeParagraphBreak();
         return;
      }
      else
      {
         m_reportWriter.append(m_tsMsgs.getMessage(TABLESPACE_INCLUDES, false, argsTabSpace));
         m_reportWriter.writeParagraphBreak();
      }

      // Three columns with header widths 17, 75 and 8; the rule row after the header is given 3 so
      // it matches the full row.
      m_reportWriter.startTable(3, 100);
      m_reportWriter.startTableRow();
      m_reportWriter.writeColumn("<B>" + m_tsMsgs.getMessage(TYPE, false) + "</B>", true, 0, null, 1, 17);
      m_reportWriter.writeColumn("<B>" + m_tsMsgs.getMessage(NAME, false) + "</B>", true, 0, null, 1, 75);
      m_reportWriter.writeColumn("<B>" + m_tsMsgs.getMessage(STATUS, false) + "</B>", true, 0, null, 1, 8);
      m_reportWriter.endTableRow();

      m_reportWriter.startTableRow();
      m_reportWriter.writeColumn("<HR WIDTH=\"100%\">", true, 0, null, 3);
      m_reportWriter.endTableRow();

      VbogTablespaceSegAnalysis  spaceAnalysis = null;

      boolean     printedAlerts = alertSegList.size() > 0?true:false;

      /* Alert segments report both their alerts and their warnings */
      for ( int i=0; i < alertSegList.size(); i++ )
      {
         // Entries are cast to VbogTablespaceSegAnalysis, so the list must hold only that type.
         spaceAnalysis = (VbogTablespaceSegAnalysis) alertSegList.elementAt(i);
         m_reportWriter.startTableRow();
         // The segment's numeric type is turned into a display name through VxxTypeConstants
         // before being shown.
         String   theType = VxxTypeConstants.typeIndextoDisplayName(spaceAnalysis.getType());
         String   theName = spaceAnalysis.getName();

         m_reportWriter.writeColumn(theType, false, 0, m_color, 1);
         m_reportWriter.writeColumn(theName, false, 0, m_color, 1);
         m_reportWriter.writeColumn(m_tsMsgs.getMessage(ALERT, false), false, 0, m_color, 1);
         m_reportWriter.endTableRow();

         // An alert segment lists its alert lines first and then its warning lines, all under its
         // single ALERT row.
         printAlerts(spaceAnalysis);
         printWarnings(spaceAnalysis);
      }

      /* Report all of the warning segments */

      for ( int i=0; i < warningSegList.size(); i++ )
      {
         // Segments in the warning list get their own coloured row with the WARNING status and
         // only their warning lines below it.
         spaceAnalysis = (VbogTablespaceSegAnalysis) warningSegList.elementAt(i);
         m_reportWriter.startTableRow();
         String   theType = VxxTypeConstants.typeIndextoDisplayName(spaceAnalysis.getType());
         String   theName = spaceAnalysis.getName();

         m_reportWriter.writeColumn(theType, false, 0, m_color, 1);
         m_reportWriter.writeColumn(theName, false, 0, m_color, 1);
         m_reportWriter.writeColumn(m_tsMsgs.getMessage(WARNING, false), false, 0, m_color, 1);
         m_reportWriter.endTableRow();

         printWarnings(spaceAnalysis);
      }

      m_reportWriter.endTable();
      m_reportWriter.writeHorizontalLine();
   }

   // ----------------------------------------------------------------------------
   // Report an Alert in the Alert Section of the Report
   // ----------------------------------------------------------------------------
   void printAlerts(VbogTablespaceSegAnalysis spaceAnalysis)
               throws VboInsufficientInitException, VboInitFailureException
   {
      // Writes one table row for each code in the segment's alert vector, each row holding a
      // SEGMENT_ALERT prefix followed by the text chosen for that code.
      String      alertKey;
      Vector  alertVector = spaceAnalysis.getAlerts();

      StringBuffer alert = new StringBuffer();

      for ( int i=0; i < alertVector.size(); i++ )
      {
         alertKey = (String) alertVector.elementAt(i);
         // The same buffer is reused for each code, so it is cleared before the prefix is added.
         alert.setLength(0);
         alert.append(m_tsMsgs.getMessage(SEGMENT_ALERT, false));

         // Codes are matched to the key constants by equals. A code that matches none of these
         // branches still yields a row, holding only the SEGMENT_ALERT prefix.
         if ( alertKey.equals(NO_MORE_EXTENTS) )
         {
            alert.append(m_tsMsgs.getMessage(NO_MORE_EXTENTS, false));
            // The explanation takes the current extent count as its one argument.
            String[] argsExtent = { String.valueOf(spaceAnalysis.getExtents())};
            alert.append(m_tsMsgs.getMessage(NO_MORE_EXTENTS_EXPL, false, argsExtent));
         }
         else if ( alertKey.equals(EXCEEDS_MAXEXTENTS) )
         {
            alert.append(m_tsMsgs.getMessage(EXCEEDS_MAXEXTENTS, false));
            // Arguments are maxextents first and current extents second, in the order the message
            // expects its placeholders.
            String[] argsExtent = { String.valueOf(spaceAnalysis.getMaxExtents()), String.valueOf(spaceAnalysis.getExtents())};
            alert.append(m_tsMsgs.getMessage(EXCEEDS_MAXEXTENTS_EXPL, false, argsExtent));
         }
         else if ( alertKey.equals(WONT_EXTEND_MAXFREE) )
         {
            alert.append(m_tsMsgs.getMessage(WONT_EXTEND_MAXFREE, false));
            // The tablespace's largest free space is paired with the segment's next extent size
            // for the explanation.
            String[] argsSpace = {String.valueOf(m_tablespace.getMaxFreeSpace()), String.valueOf(spaceAnalysis.getNextExtent())};
            alert.append(m_tsMsgs.getMessage(WONT_EXTEND_MAXFREE_EXPL, false, argsSpace));
         }
         else if ( alertKey.equals(OUTSIDE_RANGE) )
         {

            // No explanation message and no arguments are added for this code.
            alert.append(m_tsMsgs.getMessage(OUTSIDE_RANGE, false));
         }
         else if ( alertKey.equals(EXCEEDS_PCT_CHAINING) )
         {
            alert.append(m_tsMsgs.getMessage(EXCEEDS_PCT_CHAINING, false));
            DecimalFormat   formatter = new DecimalFormat("##0.00");
            // The chain percentage is formatted to two decimals before substitution, e.g. 12.3456
            // becomes 12.35, with the average row length as second argument.
            String theNewPct = new String(formatter.format(spaceAnalysis.getChainPercent()));
            String[] argsChain = {String.valueOf(theNewPct), String.valueOf(spaceAnalysis.getAvgRowLen())};
            alert.append(m_tsMsgs.getMessage(EXCEEDS_PCT_CHAINING_EXPL, false, argsChain));
         }

         m_reportWriter.startTableRow();
         // The first cell is left blank so the message sits under the name and status columns; it
         // is given 2 where single cells are given 1, filling the rest of the three-column row.
         m_reportWriter.writeColumn(" ");
         m_reportWriter.writeColumn(alert.toString(), false, 0, null, 2);
         m_reportWriter.endTableRow();
      }
   }

   // ----------------------------------------------------------------------------
   // Report a Warning in the Warning Section of the Report
   // ----------------------------------------------------------------------------
   void printWarnings(VbogTablespaceSegAnalysis spaceAnalysis)
   {
      // Works like printAlerts but over the segment's warning vector, with a SEGMENT_WARNING
      // prefix on each line, and it declares no checked exceptions.
      String      warnKey;
      Vector  warnVector = spaceAnalysis.getWarnings();

      StringBuffer warning = new StringBuffer();

      for ( int i=0; i < warnVector.size(); i++ )
      {
         warnKey = (String) warnVector.elementAt(i);
         // Cleared before each code so text from the previous warning does not carry over.
         warning.setLength(0);
         warning.append(m_tsMsgs.getMessage(SEGMENT_WARNING, false));

         if ( warnKey.equals(EXCEEDS_WARNING_LEVEL) )
         {
            warning.append(m_tsMsgs.getMessage(EXCEEDS_WARNING_LEVEL, false));
            // Arguments are maxextents first and current extents second, the same order used for
            // the EXCEEDS_MAXEXTENTS alert.
            String[] warnString = { String.valueOf(spaceAnalysis.getMaxExtents()), String.valueOf(spaceAnalysis.getExtents())};
            warning.append(m_tsMsgs.getMessage(EXCEEDS_WARNING_LEVEL_EXPL, false, warnString));
         }
         else if ( warnKey.equals(EXCEEDS_PCT_CHAIN_WARNING) )
         {
            warning.append(m_tsMsgs.getMessage(EXCEEDS_PCT_CHAIN_WARNING, false));
            DecimalFormat   formatter = new DecimalFormat("##0.00");
            // Formatted to two decimals exactly as in the chaining alert, so both messages show
            // the percentage the same way.
            String theNewPct = new String(formatter.format(spaceAnalysis.getChainPercent()));
            String[] warnString = { String.valueOf(theNewPct), String.valueOf(spaceAnalysis.getAvgRowLen())};
            warning.append(m_tsMsgs.getMessage(EXCEEDS_PCT_CHAIN_WARN_EXPL, false, warnString));
         }
         else if ( warnKey.equals(EXCEEDS_OPT_THRESHOLD) )
         {
            // Only the message itself is added; this code has no explanation or arguments.
            warning.append(m_tsMsgs.getMessage(EXCEEDS_OPT_THRESHOLD, false));
         }
         else if ( warnKey.equals("4762") )
         {
            // Literal keys are used here instead of constants; the explanation key "4763" takes
            // the segment's pct increase as its one argument.
            warning.append(m_tsMsgs.getMessage("4762", false));
            String[] warnString = {String.valueOf(spaceAnalysis.getPctIncrease())};
            warning.append(m_tsMsgs.getMessage("4763", false, warnString));

         }

         // An unmatched code still produces a row containing only the prefix, laid out like the
         // alert rows.
         m_reportWriter.startTableRow();
         m_reportWriter.writeColumn(" ");
         m_reportWriter.writeColumn(warning.toString(), false, 0, null, 2);
         m_reportWriter.endTableRow();
      }
   }

   // ----------------------------------------------------------------------------
   // Print the Segment Properties Section of the Report
   // ----------------------------------------------------------------------------
   void printSegmentPropertiesSection() throws VboInsufficientInitException
   {
      // Writes type, name and storage properties for each flagged segment, or nothing at all when
      // both lists are empty.
      VbogTablespaceSegAnalysisList  alertSegList = m_tablespace.getAlertSegList();
      VbogTablespaceSegAnalysisList  warningSegList = m_tablespace.getWarningSegList();

      if ( alertSegList.size() < 1 &&  warningSegList.size() < 1)
         return;

      m_reportWriter.writeParagraphBreak();
      m_reportWriter.writeHeader3(m_tsMsgs.getMessage(SEGMENT_PROPERTIES, false), null);
      m_reportWriter.writeHorizontalLine();
      m_reportWriter.append(m_tsMsgs.getMessage(SEGMENTS_INCLUDES, false));
      m_reportWriter.writeParagraphBreak();
      // Two columns with header widths 17 and 83.
      m_reportWriter.startTable(2, 100);

      m_reportWriter.startTableRow();
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(TYPE, false), true, 0, null, 1, 17);
      m_reportWriter.writeColumn(m_tsMsgs.getMessage(NAME, false), true, 0, null, 1, 83);
      m_reportWriter.endTableRow();

      m_reportWriter.startTableRow();
      m_reportWriter.writeColumn("<HR WIDTH=\"100%\">", true, 0, null, 3);
      m_reportWriter.endTableRow();

      VbogTablespaceSegAnalysis  spaceAnalysis = null;

      boolean     printedAlerts = alertSegList.size() > 0?true:false;

      // Alert segments are listed before warning segments, in the order left by the sort in
      // printAlertsAndWarningsSection.
      for ( int i=0; i < alertSegList.size(); i++ )
      {
         spaceAnalysis = (VbogTablespaceSegAnalysis) alertSegList.elementAt(i);
         m_reportWriter.startTableRow();
         String   theType = VxxTypeConstants.typeIndextoDisplayName(spaceAnalysis.getType());
         String   theName = spaceAnalysis.getName();

         m_reportWriter.writeColumn(theType, false, 0, m_color, 1);
         m_reportWriter.writeColumn(theName, false, 0, m_color, 1);
         m_reportWriter.endTableRow();

         // Three property rows follow each segment's coloured type and name row.
         printSegmentProperties(spaceAnalysis);
      }

      /* If there are warning list, report all of the warnings */
      for ( int i=0; i < warningSegList.size(); i++ )
      {
         // Same layout as the alert loop; the status is not shown in this section, so alert and
         // warning segments look alike here apart from their position in the table.
         spaceAnalysis = (VbogTablespaceSegAnalysis) warningSegList.elementAt(i);
         m_reportWriter.startTableRow();
         String   theType = VxxTypeConstants.typeIndextoDisplayName(spaceAnalysis.getType());
         String   theName = spaceAnalysis.getName();

         m_reportWriter.writeColumn(theType, false, 0, m_color, 1);
         m_reportWriter.writeColumn(spaceAnalysis.getName(), false, 0, m_color, 1);
         m_reportWriter.endTableRow();

         printSegmentProperties(spaceAnalysis);
      }

      m_reportWriter.endTable();
      m_reportWriter.writeHorizontalLine();

   }

   // ----------------------------------------------------------------------------
   // Report the Segment Properties Section of the Report
   // ----------------------------------------------------------------------------
   void printSegmentProperties(VbogTablespaceSegAnalysis spaceAnalysis)
   {
      // Writes three rows of storage settings for one segment, each with a blank first cell under
      // the type column.
      String   theUnit = null;

      // Size unit 1 selects the K suffix, 2 the M suffix and 4 the DB_BLOCKS suffix; any other
      // unit leaves theUnit null, which string concatenation renders as "null".
      if ( spaceAnalysis.getSizeUnit() == 1 )
         theUnit = m_tsMsgs.getMessage(K, false);
      else if ( spaceAnalysis.getSizeUnit() == 2 )
         theUnit = m_tsMsgs.getMessage(M, false);
      else if ( spaceAnalysis.getSizeUnit() == 4 )
         theUnit = m_tsMsgs.getMessage(DB_BLOCKS, false);

      // Label, value and unit are joined with no space between them, e.g. an initial extent of 64
      // with unit 1 gives the INITIAL message, then 64, then the K message; pct increase carries
      // no unit.
      m_reportWriter.writeTableRow(" ", m_tsMsgs.getMessage(INITIAL, false) + spaceAnalysis.getInitialExtent() + theUnit + " " +
               m_tsMsgs.getMessage(NEXT, false) + spaceAnalysis.getNextExtent() + theUnit + " " +
               m_tsMsgs.getMessage(PCT_INC, false) + spaceAnalysis.getPctIncrease());
      // Extent limits are plain counts, so no unit suffix is appended.
      m_reportWriter.writeTableRow(" ", m_tsMsgs.getMessage(MIN_EXT, false) + spaceAnalysis.getMinExtents() + " " +
               m_tsMsgs.getMessage(MAX_EXT, false) + spaceAnalysis.getMaxExtents());
      // Current extent and block counts of the segment, also written without a unit.
      m_reportWriter.writeTableRow(" ", m_tsMsgs.getMessage(EXTENTS, false) + spaceAnalysis.getExtents() + " " +
               m_tsMsgs.getMessage(BLOCKS, false) + spaceAnalysis.getBlocks());
   }

   // ----------------------------------------------------------------------------
   // Print the Details Section of the Report
   // ----------------------------------------------------------------------------
   void printDetailsSection()
   {
      // Fixed explanatory text that closes the report; it reads no tablespace data, so it is the
      // same for every tablespace.
      m_reportWriter.writeHeader3(m_tsMsgs.getMessage(ANALYSIS_SUMMARY, false), null);
      m_reportWriter.writeHorizontalLine();

      m_reportWriter.append(m_tsMsgs.getMessage(STATUS_Q, false));
      m_reportWriter.writeParagraphBreak();
      // Each bold heading is followed by its explanation paragraph, with a paragraph break after
      // every piece.
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(SUMMARY, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(SUMMARY_EXPL, false));
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(MONITOR, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(MONITOR_EXPL, false));
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(ANALYZE, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(ANALYZE_EXPL, false));
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(GENERATE_REPORT, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(GENERATE_REPORT_EXPL, false));
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(DATABASE, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(DATABASE_EXPL, false));
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(TABLESPACE, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(TABLESPACE_EXPL, false));
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(SGMENT, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(SEGMENT_EXPL, false));
      m_reportWriter.writeParagraphBreak();
   }

   // ----------------------------------------------------------------------------
   // Print the Summary of Checks Section of the Report
   // ----------------------------------------------------------------------------
   void printChecksSection()
   {
      // Written only by init into the introductory report. It reuses the bold heading keys of the
      // details section but pairs them with the numbered explanation keys ending in 1 and with
      // TABLESPACE_CHECK and SEGMENT_CHECK.
      m_reportWriter.writeHeader3(m_tsMsgs.getMessage(SUMMARY_OF_CHECKS, false), null);
      m_reportWriter.writeHorizontalLine();

      // The opening SUMMARY1 paragraph comes before the first heading.
      m_reportWriter.append(m_tsMsgs.getMessage(SUMMARY1, false));
      m_reportWriter.writeParagraphBreak();

      // Each heading's text paragraph is the next explanation key in sequence, so SUMMARY is
      // followed by MONITOR1 and MONITOR by ANALYZE1.
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(SUMMARY, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(MONITOR1, false));
      m_reportWriter.writeParagraphBreak();

      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(MONITOR, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(ANALYZE1, false));
      m_reportWriter.writeParagraphBreak();

      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(ANALYZE, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(GENERATE_REPORT1, false));
      m_reportWriter.writeParagraphBreak();

      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(GENERATE_REPORT, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(DATABASE1, false));
      m_reportWriter.writeParagraphBreak();

      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(DATABASE, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(TABLESPACE1, false));
      m_reportWriter.writeParagraphBreak();
      // TABLESPACE and SGMENT are followed by the two check keys rather than keys ending in 1.
      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(TABLESPACE, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(TABLESPACE_CHECK, false));
      m_reportWriter.writeParagraphBreak();

      m_reportWriter.append("<B>" + m_tsMsgs.getMessage(SGMENT, false) + "</B>");
      m_reportWriter.writeParagraphBreak();
      m_reportWriter.append(m_tsMsgs.getMessage(SEGMENT_CHECK, false));
      m_reportWriter.writeParagraphBreak();
   }

}
