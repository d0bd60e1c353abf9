/*
 * Holds the tables of one report and turns them into mail content. getData replaces them with a
 * single table in ReportTable.SORTTOTAL order, and the other methods read the emails, name and
 * HTML from those tables.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.util.ArrayList;

public class ReportGenerator 
{
  public ArrayList m_tables;

  public boolean   m_emptyEmail    = false;

  private Connection m_sess;

  public ReportGenerator()
  {
    m_sess = null;
    m_tables = new ArrayList();
  }

  public ReportGenerator(Connection s)
  {
    this();
    m_sess = s;
  }

  public ArrayList getEmails()
  {
    if(m_tables.size() > 0)
    {
      ReportTable rt = (ReportTable) m_tables.get(0);
      return rt.getEmails();
    }
    else
      return new ArrayList();
  }

  public boolean doSendEmail()
  {
    if(m_tables.size() > 0)
    {
      for(int i=0;i<m_tables.size();i++)
      {
        // Only a table with more than one row triggers mail; when no table qualifies, m_emptyEmail
        // decides, e.g. every table at one row and the flag false means no mail.
        if(((ReportTable)m_tables.get(i)).getDataGenerator().getTable().getRowCount() > 1)
        {
          return true;
        }
      }
    }

    return m_emptyEmail;
  }

  public String getReport()
  {
    StringBuffer sb = new StringBuffer();

    for(int i=0;i<m_tables.size();i++)
    {
      sb.append(((ReportTable)m_tables.get(i)).toString());
    }

    return sb.toString();
  }

  public String getReportName()
  {
    if(m_tables.size() > 0)
    {
      ReportTable rt = (ReportTable)m_tables.get(0);
      return rt.getReportName();
    }

    return "Top URLs";
  }

  public void getData(String op)
  {
    m_tables = new ArrayList();

    ReportTable rt = new ReportTable();
    rt.getData(m_sess,op,ReportTable.SORTTOTAL);
    m_tables.add(rt);
  }
}
