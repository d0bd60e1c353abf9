/*
 * Holds the table model of the credentials page. Each row comes from one user name in m_users, and
 * columns map to the name, the password and the repeated password. Typed values live in two
 * hashtables keyed by user name, not by row, so the same user keeps the same values across calls
 * to setUsers. The one-dimensional getData and setData serve the column headers built by
 * createHeaderArray.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;

//===========================================================================
//  CredentialsDatasource
//
//  The table of the service credentials page: one row per database user,
//  with the user name (read only), its password and the password typed again.
//  The passwords typed are kept here by user name until the page stores them
//  in the common attributes.
//============================================================================
public class CredentialsDatasource extends SpreadTableDataSource
{
  /** Column of the user name. */
  public static final int DB_USER = 0;
  /** Column of the password. */
  public static final int PASSWORD = 1;
  /** Column of the password typed again. */
  public static final int CONFIRM_PASS = 2;

  /**
   * Column headers, indexed by the column constants; they are filled by createHeaderArray.
   */
  private String[] m_columnHeaders;
  private String[] m_users = new String[0];
  /**
   * Passwords and repeated passwords, keyed by user name, so two rows with the same name share the
   * same values.
   */
  private Hashtable m_passwords = new Hashtable();
  private Hashtable m_confirmPasswords = new Hashtable();

  public CredentialsDatasource(String[] users)
  {
    super((NullOneDDataSource) null);
    setUsers(users);
  }

  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // The array has exactly three slots, one for each column constant, so getColumnCount always
    // reports 3 once this has run.
    m_columnHeaders = new String[3];
    m_columnHeaders[DB_USER] = rbundle.getString("USER_NAME_LABEL");
    m_columnHeaders[PASSWORD] = rbundle.getString("PASSWORD_LABEL");
    m_columnHeaders[CONFIRM_PASS] = rbundle.getString("PASSWORD_CONFIRM_LABEL");
  }

  /**
   * Sets the users shown; passwords already typed for users still listed are kept. The caller
   * tells the table (removeRows before, addRows after).
   */
  public void setUsers(String[] users)
  {
    // A copy is kept so the caller can't change the rows later by editing its array; a null list
    // gives an empty table.
    m_users = (users == null) ? new String[0] : users.clone();
  }

  public String[] getUsers()
  {
    // A copy is returned so callers can't reorder or replace the rows.
    return m_users.clone();
  }

  /** The password typed for the user, or null. */
  public String getPassword(String user)
  {
    return (user == null) ? null : (String) m_passwords.get(user);
  }

  /** The password typed again for the user, or null. */
  public String getConfirmPassword(String user)
  {
    return (user == null) ? null : (String) m_confirmPasswords.get(user);
  }

  public int getColumnCount()
  {
    return m_columnHeaders.length;
  }

  public int getRowCount()
  {
    return m_users.length;
  }

  public Object getData(int columnIndex, int rowIndex)
  {
    // A row outside 0 to count-1 gives null instead of an exception.
    if (rowIndex < 0 || rowIndex >= m_users.length)
      return null;
    String user = m_users[rowIndex];
    switch (columnIndex)
    {
      case DB_USER:
        return user;
      case PASSWORD:
        return getPassword(user);
      case CONFIRM_PASS:
        return getConfirmPassword(user);
      default:
        return null;
    }
  }

  /** The user name column is read only; a null password clears it. */
  public void setData(int columnIndex, int rowIndex, Object data)
  {
    // Writes to rows out of range, or to the user name column, are ignored, which keeps the names
    // read only.
    if (rowIndex < 0 || rowIndex >= m_users.length)
      return;
    Hashtable table;
    if (columnIndex == PASSWORD)
      table = m_passwords;
    else if (columnIndex == CONFIRM_PASS)
      table = m_confirmPasswords;
    else
      return;
    // A null value removes the entry, so the getters return null again; any other value is stored
    // as its toString text.
    if (data == null)
      table.remove(m_users[rowIndex]);
    else
      table.put(m_users[rowIndex], data.toString());
  }

  /**
   * As a one-dimensional source it lists the headers, so its item count is the column count.
   */
  public int getItemCount()
  {
    return getColumnCount();
  }

  /** The column header. */
  public Object getData(int index)
  {
    // An index out of range gives an empty header instead of an exception.
    if (index < 0 || index >= m_columnHeaders.length)
      return "";
    return m_columnHeaders[index];
  }

  public void setData(int index, Object data)
  {
  }
}
