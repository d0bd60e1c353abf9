package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.ewt.dateEditor.DateEditor;

/**
 * The blackout dialog's date editor: of a fixed size, its date as a Calendar.
 */
class BPDateEditor extends DateEditor
{
    private final Dimension m_size;

    BPDateEditor(int width, int height)
    {
        m_size = new Dimension(width, height);
    }

    /**
     * Always answers the same Dimension object. A caller that changes it changes this editor's
     * size.
     */
    public Dimension getPreferredSize()
    {
        return m_size;
    }

    void setCalendar(Calendar cal)
    {
        setDate(cal.getTime());
    }

    Calendar getCalendar()
    {
        // A new calendar on each call, in the default time zone and locale. Changing it leaves the
        // editor's date as it is.
        Calendar cal = new GregorianCalendar();
        cal.setTime(getDate());
        return cal;
    }
}
