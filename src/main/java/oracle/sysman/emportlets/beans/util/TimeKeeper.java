/*
 * Collects timing lines made of a value, a colon and a label, and tracks the rightmost first colon
 * and first dash seen across those lines. Lines are padded with spaces so those two characters
 * line up in one column. Every add passes through checkFormatting to raise the marks. Both print
 * methods first reformat all stored lines, then reformat each one again while joining them, as
 * plain text or as HTML.
 */
package oracle.sysman.emportlets.beans.util;

import java.util.ArrayList;

public class TimeKeeper {

    ////////////////////////// MEMBER VARIABLES ////////////////////////////

    public ArrayList m_times;
    /**
     * Highest index of the first colon in any checked entry; m_dash below does the same for the
     * first dash, and both only ever grow.
     */
    public int m_colon = 0;
    public int m_dash = 0;

    ////////////////////////// MEMBER FUNCTIONS ////////////////////////////

    public TimeKeeper() {
        m_times = new ArrayList();
    }

    public void addTime(String k, long t) {
        addTime(k, String.valueOf(t));
    }

    /**
     * Builds "t: k", so addTime("load", 42) stores "42: load" with its colon at index 2.
     */
    public void addTime(String k, String t) {
        StringBuffer entry = new StringBuffer();
        entry.append(t);
        entry.append(": ");
        entry.append(k);
        checkFormatting(entry.toString());
        m_times.add(entry.toString());
    }

    /**
     * Each element must be a String or the cast throws; entries are stored as given, without
     * padding.
     */
    public void addTime(ArrayList al) {
        for (int i = 0; i < al.size(); i++) {
            checkFormatting((String) al.get(i));
            m_times.add((String) al.get(i));
        }
    }

    /**
     * indexOf returns -1 when the character is absent, which never exceeds a mark of 0 or more, so
     * such entries leave the marks unchanged.
     */
    public void checkFormatting(String entry) {
        if (entry.indexOf(":") > m_colon) {
            m_colon = entry.indexOf(":");
        }

        if (entry.indexOf("-") > m_dash) {
            m_dash = entry.indexOf("-");
        }
    }

    public void reformatAll() {
        for (int i = 0; i < m_times.size(); i++) {
            m_times.set(i, reformat((String) m_times.get(i)));
        }
    }

    public String reformat1(String e) {
        StringBuffer entry = new StringBuffer(e);
        if (m_colon > entry.toString().indexOf(":") &&
            entry.toString().indexOf(":") >= 0) {
            // Each pass inserts a space just before the colon, moving it one place right: with
            // m_colon 5, "42: load" becomes "42   : load".
            while (entry.toString().indexOf(":") < m_colon) {
                entry.insert(entry.toString().indexOf(":"), " ");
            }
        }
        return entry.toString();
    }

    public String reformat2(String e) {
        StringBuffer entry = new StringBuffer(e);
        if (m_dash > entry.toString().indexOf("-") &&
            entry.toString().indexOf("-") >= 0) {
            while (entry.toString().indexOf("-") < m_dash) {
                entry.insert(entry.toString().indexOf("-"), " ");
            }
        }
        return entry.toString();
    }

    public String reformat(String e) {
        StringBuffer entry = new StringBuffer(e);
        if (m_colon > entry.toString().indexOf(":") &&
            entry.toString().indexOf(":") >= 0) {
            while (entry.toString().indexOf(":") < m_colon) {
                entry.insert(entry.toString().indexOf(":"), " ");
            }
        }
        // Dash padding runs after colon padding so it sees the shifted positions; the final
        // checkFormatting raises a mark if padding pushed a character past it.
        if (m_dash > entry.toString().indexOf("-") &&
            entry.toString().indexOf("-") >= 0) {
            while (entry.toString().indexOf("-") < m_dash) {
                entry.insert(entry.toString().indexOf("-"), " ");
            }
        }
        checkFormatting(entry.toString());
        return entry.toString();
    }

    public String printHTMLTimes() {
        reformatAll();
        StringBuffer ret = new StringBuffer();
        for (int i = 0; i < m_times.size(); i++) {
            String t = (String) m_times.get(i);
            t = reformat(t);
            ret.append(t);
            ret.append("<BR>\n");
        }
        // Every space becomes "&nbsp;" so the browser keeps the alignment padding instead of
        // collapsing it.
        while (ret.toString().indexOf(" ") >= 0) {
            ret.replace(ret.toString().indexOf(" "),
                        ret.toString().indexOf(" ") + 1, "&nbsp;");
        }
        return ret.toString();
    }

    public String printTimes() {
        reformatAll();
        StringBuffer ret = new StringBuffer();
        ret.append("\n");
        for (int i = 0; i < m_times.size(); i++) {
            String t = (String) m_times.get(i);
            t = reformat(t);
            ret.append(t);
            ret.append("\n");
        }
        return ret.toString();
    }
}
