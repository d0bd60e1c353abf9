/*
 * Builds one HTML report table. Filters are collected and handed to the data generator before it
 * loads data, and the chosen sort order is kept so the header can name it. toString joins three
 * parts: a header with recipient, link and title, the generator's table, and a fixed footer.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.util.ArrayList;

public class ReportTable 
{
  public static final int SORTAVG = 0;
  public static final int SORTTOTAL = 1;

  public ArrayList m_filters;
  public DataGenerator m_dataGen;

  public int m_sortBy;

  public ReportTable()
  {
    m_filters = new ArrayList();
    m_dataGen = new DataGenerator();
  }

  public void addFilter(ReportFilter rf)
  {
    m_filters.add(rf);
  }

  public void addFilters(ArrayList al)
  {
    for(int i=0;i<al.size();i++)
    {
      m_filters.add(al.get(i));
    }
  }

  public String getReportName()
  {
    return getDataGenerator().getReportName();
  }

  public String getReportDate()
  {
    return getDataGenerator().getReportDate();
  }

  public String getReportLink()
  {
    return getDataGenerator().getReportLink();
  }

  public ArrayList getEmails()
  {
    return getDataGenerator().getEmails();
  }

  public DataGenerator getDataGenerator()
  {
    return m_dataGen;
  }

  /**
   * Defaults to the average response time order.
   */
  public void getData(Connection c, String op)
  {
    getData(c,op,SORTAVG);
  }

  /**
   * Filters must be added before this call to reach the generator; m_sortBy is only set after the
   * data is loaded.
   */
  public void getData(Connection c, String op, int sortBy)
  {
    m_dataGen.addFilters(m_filters);
    m_dataGen.getData(c,op,sortBy);
    m_sortBy = sortBy;
  }

  public String getHTMLHeader()
  {
    String tableTitle = new StringBuffer("Top 25 URLs, sorted by Average Response Time (week ending at midnight ").append(getReportDate()).append(")").toString();

    // Any sort value other than SORTTOTAL, including SORTAVG, keeps the average response time
    // title.
    if(m_sortBy == SORTTOTAL)
    {
      tableTitle = new StringBuffer("Top 25 URLs, sorted by Total Usage Time (For the week ending at ").append(getReportDate()).append(")").toString();
    }

    StringBuffer sb = new StringBuffer();
    // Uses the first email only and expects at least one; an empty list throws
    // IndexOutOfBoundsException.
    sb.append(new StringBuffer("Report generated for: ").append((String)getEmails().get(0)).toString());
    sb.append("<BR>");
    sb.append(new StringBuffer("Click <A HREF=\"").append(getReportLink()).append("\">here</A> for the URL ownership website").toString());
    sb.append("<BR>");
    sb.append(new StringBuffer("<BR><FONT FACE=\"Arial\" SIZE=\"+1\">").append(tableTitle).append("</FONT>").toString());
    sb.append("<BR>");

    return sb.toString();
  }

  public String getHTMLFooter()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("<BR><FONT FACE=\"Arial\">Note: URLs with less than 5 hits per day are not included in calculations.</FONT>");
    sb.append("<BR><BR>");
    return sb.toString();
  }

  public String toString()
  {
    return new StringBuffer().append(getHTMLHeader()).append(getDataGenerator().getTable().toString()).append(getHTMLFooter()).toString();
  }
}
