package oracle.sysman.vdb;

import java.util.Vector;

/**
 * A PL/SQL object (package, procedure, trigger, ...) that a script created with compile errors:
 * its name and type, and each error's line, column and text as the database reports them.
 */
public class VdbPLSQLException extends oracle.sysman.emSDK.repository.repmgr.RepositoryActionException
{
  private final String m_objectName;
  private final String m_objectType;
  private final Vector m_errors = new Vector();

  public VdbPLSQLException(String objectName, String objectType)
  {
    // The message names the type and then the object, e.g. "PACKAGE PKG_A has compilation errors";
    // the errors are only in toString.
    super(objectType + " " + objectName + " has compilation errors");
    m_objectName = objectName;
    m_objectType = objectType;
  }

  public String getObjectName()
  {
    return m_objectName;
  }

  public String getObjectType()
  {
    return m_objectType;
  }

  /** Adds one compile error, in the order the database lists them. */
  public void add(int line, int position, String text)
  {
    // Kept as one string per error: add(12, 5, "text") stores "12/5 text".
    m_errors.addElement(line + "/" + position + " " + text);
  }

  public int getErrorCount()
  {
    return m_errors.size();
  }

  /** The object and its compile errors, as toString gives them. */
  public String getUserMessage(java.util.Locale locale)
  {
    // The locale is not used.
    return toString();
  }

  /** The object, then each error as line/column text on a line of its own. */
  public String toString()
  {
    StringBuffer sb = new StringBuffer(getMessage());
    for (int i = 0; i < m_errors.size(); i++)
      sb.append(System.getProperty("line.separator")).append(m_errors.elementAt(i));
    return sb.toString();
  }
}
