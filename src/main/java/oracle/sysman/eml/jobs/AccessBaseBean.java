/*
 * Keeps two lists of AccessTableRow objects for a job's access grants: the rows currently in the
 * table and the rows taken out of it. Subclasses reach both lists through the protected getters,
 * and getJobBean reads the job UI bean stored in the HTTP session under eml.jobs.jobUIBean.
 */
package oracle.sysman.eml.jobs;

import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class AccessBaseBean
{
  private Vector m_accessTable = null;

  private Vector m_removeTable = null;

  public AccessBaseBean()
  {
    m_accessTable = new Vector();
    m_removeTable = new Vector();
  }

  protected Vector getAccessTable()
  {
    return m_accessTable;
  }

  protected Vector getRemoveTable()
  {
    return m_removeTable;
  }

  Hashtable updateAccessColumn(Vector v)
  {
    // Copies access levels by position, so v must not be longer than the access table, or
    // elementAt throws.
    for (int i = 0; i < v.size(); i++)
    {
      (  (AccessTableRow) m_accessTable.elementAt(i)).accessLevel = (  (AccessTableRow) v
          .elementAt(i)).accessLevel;
    }

    return null;
  }

  boolean addRows(Vector vect)
  {
    return false;

  }

  void addRow(AccessTableRow v)
  {
    m_accessTable.add(v);
  }

  Hashtable removeRow(int index)
  {
    // The row is copied to the remove list before it is deleted, because the deletion shifts later
    // rows down one index.
    m_removeTable.add(m_accessTable.elementAt(index));
    m_accessTable.removeElementAt(index);
    return null;
  }

  protected JobBean getJobBean(HttpServletRequest request)
  {
    HttpSession session = request.getSession();

    JobBean jobBean = (JobBean) session.getAttribute("eml.jobs.jobUIBean");

    return jobBean;
  }
}
