/*
 * Holds one row of outage data for a target and renders its parts as display strings. The
 * six-argument constructor parses its start and end strings into Dates through a clone of the
 * shared static parse format. The other constructors keep a fractional duration and, optionally,
 * the raw date strings unparsed in public fields. The readers format the Dates with a per-instance
 * pattern, show a missing end as ongoing, get the status label through the request, and turn whole
 * minutes into an hours-and-minutes phrase.
 */
package oracle.sysman.emportlets.beans.util.dataSource;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.mtrx.MetricUtil;

/**
 * This class represents a row of data required by the views for Blackouts and Down Time. An ArrayList of
 * DownDetailsData makes up the Table.
 */

public class DownDetailsData {
    // duration in minutes is stored in m_duration
    public DownDetailsData(String guid, String strDateStart, String strDateEnd,
                                int duration, int current_status, String annotation) {
        m_targetGuid = guid;
        // Either Date is null when its string is null or its start does not match the "d-MMM-yyyy
        // h:mm a" pattern, since getJavaDate returns the parser's null instead of throwing.
        m_dateStart = getJavaDate (strDateStart);
        m_dateEnd = getJavaDate (strDateEnd);
        m_duration = duration;
        m_currStatus = current_status;
        m_annotation = annotation;
    }
    
    /**
     * This constructor and the next leave both Dates null, so getStartDateStr gives an empty
     * string and getEndDateStr gives " Ongoing "; the int duration stays zero.
     */
    public DownDetailsData(String guid, double duration, int current_status) {
        m_targetGuid = guid;
        m_doubleDuration = duration;
        m_currStatus = current_status;
    }
    
    public DownDetailsData(String guid, double duration, int current_status,
                           String strDateStart, String strDateEnd) {
        this(guid, duration, current_status);
        // These strings are stored as given and never parsed, so getStartDate and getEndDate still
        // return null.
        m_strDateStart = strDateStart;
        m_strDateEnd = strDateEnd;
    }
    
    /**
     * SimpleDateFormat is not thread-safe: each instance has its own display format, and the
     * shared parse format is used through a copy.
     */
    private static final SimpleDateFormat dateTemplate =
        new SimpleDateFormat( "MM-d-yyyy" );
    private static final SimpleDateFormat df = new SimpleDateFormat("d-MMM-yyyy h:mm a");
    private final SimpleDateFormat uiDateTemplate = new SimpleDateFormat("EEE, MMM d, yyyy hh:mm aaa" );
    private FieldPosition fpos = new FieldPosition( 0 );
    private static final String HRS_CONSTANT = "hrs";
    private static final String HR_CONSTANT = "hr";
    private static final String MINS_CONSTANT = "mins";
    
    /**
     * Cloning the static format gives each call its own parser, so concurrent calls share no
     * mutable state. A string whose beginning does not match yields null, and text after a match
     * is ignored.
     */
    public static Date getJavaDate(String strDate) {
        if (strDate == null)
            return null;
        ParsePosition pos = new ParsePosition(0);
        pos.setIndex(0);
        return ((SimpleDateFormat)df.clone()).parse(strDate, pos);
    }

    public boolean isScheduled() {
        if (m_currStatus == 5)
            return true;
        return false;
    }
    
    public Date getStartDate() {
        return m_dateStart;
    }
    
    public String getStartDateStr() {
        StringBuffer sbDate = new StringBuffer("");
        StringBuffer sbFmt = new StringBuffer( 25 );
        FieldPosition fpos = new FieldPosition(0);
        // If m_dateStart is null, an empty string is returned.
        if (m_dateStart == null)
            return "";
        // format appends into sbFmt and returns that same buffer; the pattern gives weekday and
        // month abbreviations, day, year, a two-digit 12-hour time and the AM/PM marker.
        sbFmt = uiDateTemplate.format( m_dateStart, sbFmt, fpos );
        sbDate.append(sbFmt.toString());
        sbDate.append("");
        return sbDate.toString();
    }
    
    public void setStartDate(Date start_date) {
        m_dateStart = start_date;
    }

    public Date getEndDate() {
        return m_dateEnd;
    }

    public String getEndDateStr() {
        // A null end date is shown as an outage that has not ended, and the label keeps its
        // surrounding spaces.
        if (m_dateEnd == null)
            return " Ongoing ";
        StringBuffer sbDate = new StringBuffer("");
        StringBuffer sbFmt = new StringBuffer( 25 );
        FieldPosition fpos = new FieldPosition(0);
        sbFmt = uiDateTemplate.format( m_dateEnd, sbFmt, fpos );
        sbDate.append(sbFmt.toString());
        sbDate.append("");
        return sbDate.toString();
    }
    
    public void setEndDate(Date end_date) {
        m_dateEnd = end_date;
    }

    public String getAnnotation() {
        return m_annotation;
    }
    
    public void setAnnotation(String comment) {
        m_annotation = comment;
    }
    
    public int getDuration() {
        return m_duration;
    }

    public double getDblDuration() {
        return m_doubleDuration;
    }
    
    public String getDurationStr() {
        // Only the int minute count is shown; the double duration from the other constructors is
        // not used here.
        Integer iDuration = new Integer(m_duration);
        return iDuration.toString();
    }
    
    public void setDuration(int minutes) {
        m_duration = minutes;
    }
    
    public String getGuid() {
        return m_targetGuid;
    }

    public int getCurrentStatus() {
        return m_currStatus;
    }
    
    public String getCurrentStatusStr(ServletRequest req) {
        return MetricUtil.getAvailabilityLabel((HttpServletRequest) req,
                                               m_currStatus);
    }

    public String getImageName() {
        return m_imageName.toString();
    }
    
    public void setImageName(String name) {
        // Appends rather than replaces, so calls with "a" and then "b" give "/images/a/images/b";
        // call it once per instance.
        m_imageName.append("/images/");
        m_imageName.append(name);
    }
    
    public int getImageWidth() {
        return m_imageWidth;
    }

    public void setImageWidth(int width) {
        m_imageWidth = width;
    }
    
    /**
     * This format has its digit settings changed on every call, so each instance has its own.
     */
    private NumberFormat nf = NumberFormat.getNumberInstance();

    /**
     * Hours are the float quotient cut at its decimal point, and minutes are the remainder: 125
     * gives "2.0833333" cut to "2" with remainder 5, so "2 hrs  5 mins"; 60 gives "1  hr"; 45
     * gives "45 mins".
     */
    public String getHrsAndMinsString(int iMinutes, boolean bAddPaddingFlag) {
        StringBuffer sbRenderHTML = new StringBuffer(20);
        String strHrs = null;
        int index = 0;
        // Zero fraction digits make the float remainder print as "5", not "5.0".
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(0);

        float floatTotalMinutes = iMinutes;
        float floatTotalMins = floatTotalMinutes % 60;
        Float floatTotalHrs = new Float(floatTotalMinutes / 60);
        strHrs = floatTotalHrs.toString();
        index = strHrs.indexOf(".");
        if (index != -1)
            strHrs = strHrs.substring(0, index);
        if (bAddPaddingFlag)
            sbRenderHTML.append("");
        // Whole hours put two spaces before the unit, and zero minutes gives "0  hrs".
        if (floatTotalMins == 0) {
            sbRenderHTML.append(strHrs);
            sbRenderHTML.append("  ");
            if (strHrs.equals("1"))
                sbRenderHTML.append(HR_CONSTANT);
            else
                sbRenderHTML.append(HRS_CONSTANT);

        } else {
            // Zero hours are left out, so only the minutes part is shown.
            if (!strHrs.equals("0")) {
                sbRenderHTML.append(strHrs);                
                sbRenderHTML.append(" ");                
                if (strHrs.equals("1"))
                    sbRenderHTML.append(HR_CONSTANT);
                else
                    sbRenderHTML.append(HRS_CONSTANT);                
                sbRenderHTML.append("  ");
            }
            sbRenderHTML.append(nf.format(floatTotalMins));            
            sbRenderHTML.append(" ");                
            sbRenderHTML.append(MINS_CONSTANT);
        }

        if (bAddPaddingFlag)
            sbRenderHTML.append("");
        return sbRenderHTML.toString();
    }
    
    /**
     * Filled only by the five-argument constructor; left null otherwise.
     */
    public String m_strDateStart = null;
    public String m_strDateEnd = null;

    private String m_targetGuid = null;
    private Date m_dateStart = null;
    private Date m_dateEnd = null;
    private int m_duration = 0;
    private double m_doubleDuration = 0;
    private String m_annotation = null;
    private int m_currStatus = 0;
    private StringBuffer m_imageName = new StringBuffer();
    private int m_imageWidth = 0;
    private ServletRequest m_request = null;
}
