package oracle.sysman.vt.reports;

import java.applet.AppletContext;
import java.io.File;

/**
 * Writes the pieces of a report (header, table of contents, headings, paragraphs, tables,
 * footer) in one of three formats: 0 HTML, 1 plain text, 2 comma separated values. Each method
 * returns the text of its piece; the caller writes them out in order. Headings and table of
 * contents entries made "for link" carry a number, by which HTML entries link to their headings.
 */
public class ReportGenerator
{
    public static final int FORMAT_HTML = 0;
    public static final int FORMAT_TEXT = 1;
    public static final int FORMAT_CSV = 2;

    /**
     * Static, so one context is shared by every generator in the JVM.
     */
    private static AppletContext s_webContext;

    private final String newLine;
    private int format;
    /** Whether a CSV row has a value yet (the next one needs a comma before it). */
    private boolean rowStarted;

    public ReportGenerator()
    {
        // Defaults to HTML and the platform's line separator.
        this(System.getProperty("line.separator"), FORMAT_HTML);
    }

    public ReportGenerator(String newLine, int format)
    {
        // A null separator falls back to the platform's separator.
        this.newLine = (newLine != null) ? newLine : System.getProperty("line.separator");
        this.format = format;
    }

    public void setFormatOption(int format)
    {
        this.format = format;
    }

    public int getFormatOption()
    {
        return format;
    }

    /**
     * The directory reports are written to: the system property oracle.sysman.reports.dir, else
     * ORACLE_HOME/sysman/report when ORACLE_HOME is set, else the user's home; it is made when
     * missing.
     */
    public static String getFullReportDirectory()
    {
        // The property overrides everything else. ORACLE_HOME is read here as a Java system
        // property, not as an environment variable.
        String dir = System.getProperty("oracle.sysman.reports.dir");
        if (dir == null)
        {
            String home = System.getProperty("ORACLE_HOME");
            dir = (home != null) ? home + File.separator + "sysman" + File.separator + "report"
                                 : System.getProperty("user.home");
        }
        File f = new File(dir);
        // Missing parent directories are made as well. The absolute path is returned either way.
        if (!f.isDirectory())
            f.mkdirs();
        return f.getAbsolutePath();
    }

    /** The applet context of the running console, through which reports open in a browser (null when none). */
    public static AppletContext getWebApplicationContext()
    {
        return s_webContext;
    }

    public static void setWebApplicationContext(AppletContext context)
    {
        s_webContext = context;
    }

    /** Escapes the HTML special characters. */
    static String escape(String s)
    {
        // Null gives an empty string, so HTML pieces never show the word "null".
        if (s == null)
            return "";
        StringBuffer b = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // The double quote is escaped too, so the text can also sit inside a double-quoted
            // attribute value.
            switch (c)
            {
            case '<': b.append("&lt;"); break;
            case '>': b.append("&gt;"); break;
            case '&': b.append("&amp;"); break;
            case '"': b.append("&quot;"); break;
            default: b.append(c);
            }
        }
        return b.toString();
    }

    private String underline(String text, char c)
    {
        // The rule is as long as the text and is followed by a blank line. For example, "Title"
        // with '=' gives "Title", then "=====", then an empty line.
        StringBuffer b = new StringBuffer(text).append(newLine);
        for (int i = 0; i < text.length(); i++)
            b.append(c);
        return b.append(newLine).append(newLine).toString();
    }

    public String createReportHeader(String fileName, String title, String details)
    {
        if (format == FORMAT_HTML)
            return "<html>" + newLine + "<head><title>" + escape(title) + "</title></head>" + newLine + "<body>"
                + newLine + "<h1>" + escape(title) + "</h1>" + newLine
                + ((details != null) ? "<p>" + escape(details) + "</p>" + newLine : "");
        // String.valueOf turns a null title into "null" in the text formats. The details are
        // written unescaped, because these formats have no markup.
        return underline(String.valueOf(title), '=') + ((details != null) ? details + newLine + newLine : "");
    }

    public String createReportFooter()
    {
        return (format == FORMAT_HTML) ? "</body>" + newLine + "</html>" + newLine : newLine;
    }

    public String generateTableOfContentsHeader()
    {
        return (format == FORMAT_HTML) ? "<h2>Table of Contents</h2>" + newLine : underline("Table of Contents", '-');
    }

    /** An entry of the table of contents, linked to the heading of the number (indented when sub). */
    public String generateTableOfContents(String entry, boolean sub, int index)
    {
        if (format == FORMAT_HTML)
            return (sub ? "&nbsp;&nbsp;&nbsp;&nbsp;" : "") + "<a href=\"#" + index + "\">" + escape(entry) + "</a><br>"
                + newLine;
        return (sub ? "    " : "") + entry + newLine;
    }

    public String addSeperator()
    {
        return (format == FORMAT_HTML) ? "<hr>" + newLine : newLine + "----------------------------------------" + newLine;
    }

    public String generateHeader2(String text)
    {
        return (format == FORMAT_HTML) ? "<h2>" + escape(text) + "</h2>" + newLine : underline(String.valueOf(text), '-');
    }

    public String generateHeader3(String text)
    {
        return (format == FORMAT_HTML) ? "<h3>" + escape(text) + "</h3>" + newLine : String.valueOf(text) + newLine;
    }

    public String generateHeader2ForLink(String text, int index)
    {
        return (format == FORMAT_HTML) ? "<h2><a name=\"" + index + "\">" + escape(text) + "</a></h2>" + newLine
                                       : generateHeader2(text);
    }

    public String generateHeader3ForLink(String text, int index)
    {
        return (format == FORMAT_HTML) ? "<h3><a name=\"" + index + "\">" + escape(text) + "</a></h3>" + newLine
                                       : generateHeader3(text);
    }

    /** A table value linking to the heading of the number. */
    public String generateLinkForTableData(String text, int index)
    {
        // Outside HTML the link becomes a plain cell, so it still counts for the row's separators.
        return (format == FORMAT_HTML) ? "<td><a href=\"#" + index + "\">" + escape(text) + "</a></td>"
                                       : writeTableContent(text);
    }

    public String generateParagraph(String text)
    {
        if (format == FORMAT_HTML)
            return "<p>" + escape(text).replace("\n", "<br>" + newLine) + "</p>" + newLine;
        return String.valueOf(text) + newLine + newLine;
    }

    public String startTable()
    {
        // In HTML the table opens with a row already open. Each startTableRow closes the previous
        // row and opens the next one, and endTable closes the last, which is why endTableRow
        // returns "". The first row is therefore an empty <tr></tr>.
        rowStarted = false;
        return (format == FORMAT_HTML) ? "<table border=\"1\">" + newLine + "<tr>" : "";
    }

    public String endTable()
    {
        rowStarted = false;
        return (format == FORMAT_HTML) ? "</tr>" + newLine + "</table>" + newLine : newLine + newLine;
    }

    public String startTableRow()
    {
        rowStarted = false;
        // In the text formats every row starts with a newline, so the first row begins on its own
        // line.
        return (format == FORMAT_HTML) ? "</tr>" + newLine + "<tr>" : newLine;
    }

    public String endTableRow()
    {
        return "";
    }

    private String cell(String tag, String attrs, String text)
    {
        if (format == FORMAT_HTML)
            return "<" + tag + attrs + ">" + ((text == null || text.length() == 0) ? "&nbsp;" : escape(text))
                + "</" + tag + ">";
        // The first cell of a row gets no separator; later cells get a comma in CSV or a tab in
        // text. startTable, startTableRow and endTable reset this.
        String sep = rowStarted ? ((format == FORMAT_CSV) ? "," : "\t") : "";
        rowStarted = true;
        if (format == FORMAT_CSV)
            return sep + "\"" + ((text == null) ? "" : text.replace("\"", "\"\"")) + "\"";
        return sep + ((text == null) ? "" : text);
    }

    public String writeTableHeader(String text)
    {
        return cell("th", "", text);
    }

    /** A heading at the start of a row (the label of the row's value). */
    public String writeTableReverseHeader(String text)
    {
        return cell("th", " align=\"left\"", text);
    }

    public String writeTableContent(String text)
    {
        return cell("td", "", text);
    }

    public String writeTableContentForInt(int value)
    {
        return writeTableContent(String.valueOf(value));
    }

    /** The value, or an empty cell for a negative value (which stands for none). */
    public String writeNonNegativeTableData(int value)
    {
        // For example, -1 gives an empty cell, while 0 shows "0".
        return writeTableContent((value < 0) ? "" : String.valueOf(value));
    }
}
