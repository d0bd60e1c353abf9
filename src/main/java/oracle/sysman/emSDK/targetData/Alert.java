package oracle.sysman.emSDK.targetData;

import java.util.Date;

/**
 * Object representing an alert value
 */
public class Alert
{

    /**
     * Constructor 
     */
    public Alert()
    {
    } // Alert

    /**
     * Constructor 
     */
    public Alert(Date ts, int sev, String m)
    {
        // Fields are set through the setters, so any check added to a setter also applies to this
        // constructor.
        setTimestamp(ts);
        setSeverity(sev);
        setText(m);
    } // Alert

    /**
     * Set the alert severity
     */
    public void setSeverity(int sev)
    {
        // The value is stored as given; no range is enforced here.
        m_severity = sev;
    }

    /**
     * Get the alert severity
     */
    public int getSeverity()
    {
        return m_severity;
    }

    /**
     * Set the alert errorMsg
     */
    public void setText(String t)
    {
        m_text = t;
    }

    /**
     * Get the alert errorMsg
     */
    public String getText()
    {
        return m_text;
    }

    /**
     * Set the alert timestamp
     */
    public void setTimestamp(Date t)
    {
        // The Date is kept by reference, so later changes to the caller's Date show through here.
        m_timestamp = t;
    }

    /**
     * Get the alert timestamp
     */
    public Date getTimestamp()
    {
        return m_timestamp;
    }

    /** The alert severityCode code */
    private int    m_severity;

    /** The alert errorMsg */
    private String m_text;

    /** The alert timestamp */
    private Date   m_timestamp;

} // Alert
