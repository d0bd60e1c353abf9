package oracle.sysman.vdkb.utilities.reports;

/**
 * Builds an HTML report: headers, paragraphs, horizontal lines and tables. startReport begins a
 * new report and getReport returns what has been written.
 */
public class VdkbUtilitiesReportsWriter
{
    /**
     * Starts empty without the HTML opening; only startReport writes it.
     */
    private StringBuffer m_report = new StringBuffer();

    public VdkbUtilitiesReportsWriter()
    {
    }

    public void startReport()
    {
        // Discards everything written before.
        m_report = new StringBuffer("<HTML><BODY>\n");
    }

    public void finishReport()
    {
        m_report.append("</BODY></HTML>\n");
    }

    public String getReport()
    {
        return m_report.toString();
    }

    public void append(String text)
    {
        m_report.append(text);
    }

    /** A second level header, with an anchor name when one is given. */
    public void writeHeader2(String text, String anchor)
    {
        writeHeader(2, text, anchor);
    }

    public void writeHeader3(String text, String anchor)
    {
        writeHeader(3, text, anchor);
    }

    private void writeHeader(int level, String text, String anchor)
    {
        // Text and anchor are written as given, so any markup in them goes into the report.
        m_report.append("<H").append(level).append('>');
        if (anchor != null)
            m_report.append("<A NAME=\"").append(anchor).append("\"></A>");
        m_report.append(text).append("</H").append(level).append(">\n");
    }

    public void writeParagraphBreak()
    {
        m_report.append("<P>\n");
    }

    public void writeHorizontalLine()
    {
        m_report.append("<HR>\n");
    }

    /** A table of the given number of columns over the given percentage of the page width. */
    public void startTable(int columns, int widthPercent)
    {
        // startTable(3, 80) writes <TABLE COLS=3 WIDTH="80%">.
        m_report.append("<TABLE COLS=").append(columns).append(" WIDTH=\"").append(widthPercent)
                .append("%\">\n");
    }

    public void endTable()
    {
        m_report.append("</TABLE>\n");
    }

    public void startTableRow()
    {
        m_report.append("<TR>");
    }

    public void endTableRow()
    {
        m_report.append("</TR>\n");
    }

    /** A row of plain cells. */
    public void writeTableRow(String... cells)
    {
        // No cells still writes an empty row.
        startTableRow();
        for (int i = 0; i < cells.length; i++)
            writeColumn(cells[i]);
        endTableRow();
    }

    public void writeColumn(String text)
    {
        writeColumn(text, false, 0, null, 1, 0);
    }

    public void writeColumn(String text, boolean header, int border, String bgColor, int colSpan)
    {
        writeColumn(text, header, border, bgColor, colSpan, 0);
    }

    /**
     * A cell: a header cell or a data cell, with a background colour, spanning colSpan columns
     * and, when widthPercent is above 0, over that share of the table width.
     */
    public void writeColumn(String text, boolean header, int border, String bgColor, int colSpan,
                            int widthPercent)
    {
        String tag = header ? "TH" : "TD";
        m_report.append('<').append(tag).append(" ALIGN=LEFT VALIGN=TOP");
        // Attributes appear only when they differ from the defaults: COLSPAN above 1, WIDTH above
        // 0, BGCOLOR when not null.
        if (colSpan > 1)
            m_report.append(" COLSPAN=").append(colSpan);
        if (widthPercent > 0)
            m_report.append(" WIDTH=\"").append(widthPercent).append("%\"");
        if (bgColor != null)
            m_report.append(" BGCOLOR=\"").append(bgColor).append('"');
        // A null text gives an empty cell.
        m_report.append('>').append(text == null ? "" : text).append("</").append(tag).append('>');
    }
}
