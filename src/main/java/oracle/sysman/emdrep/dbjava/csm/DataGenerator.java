/*
 * Builds an HTML report table of top URLs for one owner, together with a link to that owner's
 * page. getData first calls a stored function for the base link, then calls a stored procedure
 * with the op value, a weekly period and a sort key. That procedure returns the owner's email
 * address and a cursor of rows, and getData turns each row into one table row. getData replaces
 * the table, the email list, the report link and the report date on every call, so callers should
 * read them through the getters after getData returns.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emportlets.beans.util.html.HTMLLink;
import oracle.sysman.emportlets.beans.util.html.table.Table;
import oracle.sysman.emportlets.beans.util.html.table.TableCell;

public class DataGenerator
{

    /**
     * Five bind positions, which getData fills in this order: 1 is the op value, 2 the period, 3
     * the sort key, 4 an out VARCHAR holding the owner's email address, and 5 an out cursor of
     * report rows.
     */
    private static final String GET_REPORT = "begin mgmt_csmownerreports.retrieve_cached_report(?,?,?,?,?); end;";
    private static final String GET_LINK = "begin ? := mgmt_csmownerreports.get_mail_link; end;";

    // variables for table
    private String          m_reportName                    = "Top 25 URLs";
    /**
     * This default stays until getData reads a row. Each row overwrites it, so after getData it
     * holds column 5 of the last row, or is left unchanged when the cursor is empty.
     */
    private String          m_reportDate                    = "Today";
    private String          m_reportLink                    = "";
    public  TableGenerator  m_tableGen                      = new TableGenerator();
    public  ArrayList       m_filters                       = new ArrayList();
    /**
     * getData replaces this with a fresh list holding only the report owner's address. getEmails
     * hands out this list itself, so a caller that adds to it changes it.
     */
    public  ArrayList       m_emails = new ArrayList();
            
    public static final String OWNER_PAGE =
                      "/console/monitoring/userPerfWebsiteOwner";
    
    public DataGenerator()
    {
    }
    
    public void addFilter(ReportFilter rf)
    {
        m_filters.add(rf);
    }

    public void addFilters(ArrayList al)
    {
        // A null list is ignored; elements are appended in order and duplicates are kept.
        if (al != null)
            for (int i = 0; i < al.size(); i++) m_filters.add(al.get(i));
    }

    public Table getTable()
    {
        return this.m_tableGen.getTable();
    }

    public ArrayList getEmails()
    {
        return m_emails;
    }
    public String getReportName()
    {
        return m_reportName;
    }
    public String getReportDate()
    {
        return m_reportDate;
    }
    public String getReportLink()
    {
        return m_reportLink;
    }
    public void setReportLink(String l)
    {
        m_reportLink = l;
    }
    /**
     * Strips one trailing slash so the host does not end in a double slash before OWNER_PAGE. For
     * example, host "H/" and owner "u" give "H" + OWNER_PAGE +
     * "$target=All$type=website$repType=u?event=...&reportOwner=u", with the owner appearing
     * twice.
     */
    public String generateReportLink(String host, String reportOwner)
    {
        if (host.trim().endsWith("/"))
        {
            host = host.substring(0,host.length()-1);
        }
        return new StringBuffer().append(host).
                append(this.OWNER_PAGE).
                append("$target=All$type=website$repType=").
                append(reportOwner).
                append("?event=changeStandaloneType&timeChoice=byWeek&displayChoice=showPerfTotalTime&reportOwner=").
                append(reportOwner).toString();
    }
    /**
     * Discards the previous table and starts a new one whose header row has nine columns. The data
     * rows built in getData must add their cells in this same order and count.
     */
    public void getNewTable()
    {
        m_tableGen = new TableGenerator();
        m_tableGen.getTable().setProperty("BORDER","0");
        m_tableGen.getTable().setProperty("CELLSPACING","0");
        m_tableGen.getTable().setProperty("CELLPADDING","2");

        m_tableGen.getTable().setProperty("BGCOLOR","#888888");

        // add header row with column names
        m_tableGen.newRow();
        m_tableGen.setRowProperty("bgcolor", "#336699");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Site</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">URL Filename</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Total Usage Time (min)</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Avg Response Time (sec)</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Number of Hits</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Owner Name</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Manager</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Organization</FONT>");
        m_tableGen.addHeaderCell("<FONT FACE=\"Arial\" SIZE=\"-1\" COLOR=\"#ffffff\">Annotation</FONT>");
        m_tableGen.endRow();

    }

    /**
     * Rebuilds the table, email list, report link and report date from the database. An
     * SQLException is caught and ignored, so the table keeps its header plus any rows added before
     * the failure.
     */
    public void getData(Connection sess, String op, int sortBy)
    {
        this.getNewTable();
        m_emails = new ArrayList();
        ResultSet rs = null;
        OracleCallableStatement psGetReport = null;
        OracleCallableStatement psGetLink = null;
        String rLink = "";

        try
        {
            if (psGetLink == null)
                psGetLink = (OracleCallableStatement) sess.prepareCall(this.GET_LINK);
            else
                psGetLink.clearParameters();
            
            psGetLink.registerOutParameter(1, Types.VARCHAR);
            psGetLink.execute();
            // The returned base link becomes the host part passed to generateReportLink below.
            rLink = psGetLink.getString(1);
            psGetLink.close();
            
            if (psGetReport == null)
                psGetReport = (OracleCallableStatement) sess.prepareCall(GET_REPORT);
            else
                psGetReport.clearParameters();
                        
            psGetReport.setString(1, op);
            // The period is fixed to weekly data, matching timeChoice=byWeek in the generated
            // link. sortBy 0 selects byAvg and any other value selects byTotal.
            psGetReport.setString(2, "byWeek");

            // When sortBy = 0, I want to sort by Avg Response Time
            if (sortBy == 0)
                psGetReport.setString(3, "byAvg");
            else // (sortBy == 1) I want to sort by Total Time
                psGetReport.setString(3, "byTotal");
            
            psGetReport.registerOutParameter(4, Types.VARCHAR);
            psGetReport.registerOutParameter(5, OracleTypes.CURSOR);

            psGetReport.executeQuery();

            sess.commit();

            // The owner value must contain '@'. Without it, indexOf returns -1 and substring(0,
            // -1) throws StringIndexOutOfBoundsException, and a null value throws
            // NullPointerException; the SQLException handler catches neither. The part before '@'
            // becomes the report owner in the link.
            String owner = psGetReport.getString(4);
            this.m_emails.add(owner);            
            setReportLink(this.generateReportLink(rLink, owner.substring(0, owner.indexOf("@"))));

            // Out parameter 5 is read as a cursor only after executeQuery, and it is closed in
            // finally along with the statement.
            rs = (ResultSet) psGetReport.getCursor(5);

            sess.commit();

            int row = 0;
            boolean rowclr = true;

            // Columns are read by position: 1-4 are the employee and manager names and mail
            // addresses, 5 the report date, 6-7 the URL file name and address, 8 hits, 9 average,
            // 10 total, 11 target name, 13 top manager and 15 annotation.
            while (rs != null && rs.next())
            {
                  //employee information
                  String empname = rs.getString(1);
                  String empmail = rs.getString(2);
                  String mgrname = rs.getString(3);
                  String mgrmail = rs.getString(4);
                  m_reportDate = rs.getString(5);
                  String urlFile = rs.getString(6);
                  String urlLink = rs.getString(7);
                  int hits = rs.getInt(8);
                  String avg = rs.getString(9);
                  String tot = rs.getString(10);
                  String tgtName = rs.getString(11);
                  String topMgr = rs.getString(13);
                  String annot = rs.getString(15);
                  m_tableGen.newRow();

                  // alternate row colours
                  if (rowclr)
                  {
                    // Rows alternate starting with the tinted colour, so the first, third and
                    // fifth rows get #eeeedd and the others white.
                    m_tableGen.setRowProperty("bgcolor", "#eeeedd");
                    rowclr = false;
                  }
                  else
                  {
                    m_tableGen.setRowProperty("bgcolor", "#ffffff");
                    rowclr = true;
                  }

                  m_tableGen.addCell(new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(
                                     tgtName).append("</FONT>").toString());

                  // Only the URL address and file name are HTML-escaped; other cell values are
                  // inserted as the database returns them.
                  m_tableGen.addCell(new HTMLLink(escapeHtml(urlLink),
                                     new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(
                                    escapeHtml(urlFile)).toString()).toString());

                  // Total time is added before average so the cells match the header order. trim()
                  // throws NullPointerException if the column is null.
                  TableCell tc =
                    new TableCell(new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(
                                  tot.trim()).append("</FONT>").toString());
                  tc.setProperty("ALIGN", "right");
                  m_tableGen.addCell(tc);

                  tc = new TableCell(new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(
                                     avg.trim()).append("</FONT>").toString());
                  tc.setProperty("ALIGN", "right");
                  m_tableGen.addCell(tc);

                  tc = new TableCell(new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(String.valueOf(hits)).append(
                                     "</FONT>").toString());
                  tc.setProperty("ALIGN", "right");
                  m_tableGen.addCell(tc);

                  // Owner and manager names link to a directory lookup keyed by their encoded
                  // address, so each address must contain '@' for encodeEmailAddress to work.
                  String encodedEmail = this.encodeEmailAddress(empmail);
                  String gedLink = this.getGEDLink(encodedEmail);

                  m_tableGen.addCell(new HTMLLink(gedLink, new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(empname).append(
                                     "</FONT>").toString()).toString());

                  String mgrEncodedEmail = this.encodeEmailAddress(mgrmail);
                  String mgrGedLink = this.getGEDLink(mgrEncodedEmail);

                  m_tableGen.addCell(new HTMLLink(mgrGedLink, new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(mgrname).append(
                                     "</FONT>").toString()).toString());

                  m_tableGen.addCell(new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(
                                     topMgr).append("</FONT>").toString());

                  // A blank or null annotation shows a non-breaking space so the cell is not
                  // empty. Any annotation text shows just "Y", not the text itself.
                  String tmpAnn = "&nbsp;";
                  if (annot != null && annot.trim().length() > 0)
                  {
                      tmpAnn = "Y";
                  }
                  tc = new TableCell(new StringBuffer().append("<FONT FACE=\"Arial\" SIZE=\"-1\">").append(tmpAnn).append("</FONT>").toString());
                  tc.setProperty("ALIGN", "center");
                  m_tableGen.addCell(tc);
                  m_tableGen.endRow();

                  row++;
            }
        }
        catch (SQLException se)
        {
        }
        finally
        {
            try
            { 
               // The result set is closed before its statement, and exceptions while closing are
               // ignored.
               if (rs != null)
               {
                   rs.close();
                   rs = null;
               }
                
               if (psGetReport != null)
               {           
                   psGetReport.close();
                   psGetReport = null;
               }
                   
            }
            catch (SQLException se){}
        }
    }
    
    /**
     * Replaces only the first '@' with %40 and leaves the rest unchanged; for example, "a@b"
     * becomes "a%40b". A string without '@' makes substring throw.
     */
    private String encodeEmailAddress(String em)
    {
        return new StringBuffer().append(em.substring(0,em.indexOf("@"))).append("%40").append(em.substring(em.indexOf("@")+1)).toString();
    }
    
    private String getGEDLink(String em)
    {
        return new StringBuffer().append("http://directory.example/pls/ged/ged_es.emp_list?p_email_address=").append(em).append("&p_geog_node_code=ALL").toString();
    }

    /**
     * Escapes the five characters & < > " ' into entities and copies all others unchanged; for
     * example, a<b&c becomes a&lt;b&amp;c. A null argument returns null.
     */
    private static String escapeHtml(String s)
    {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
