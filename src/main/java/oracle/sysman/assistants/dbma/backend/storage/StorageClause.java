/*
 * Holds the four extent sizes of a STORAGE clause and renders only the sizes that are set,
 * treating any negative size as NOT_DEFINIED.
 */
package oracle.sysman.assistants.dbma.backend.storage;

public class StorageClause{
  private long m_bInitial;
  private long m_next;
  private long m_minExtents;
  private long m_maxExtents;

  public static int NOT_DEFINIED = -1;

  public StorageClause(long initial, long next, long minExtents, long maxExtents) {
       m_bInitial = initial;
       m_next = next;
       m_minExtents = minExtents;
       m_maxExtents = maxExtents;
       if (m_bInitial < 0)
       {
        m_bInitial = NOT_DEFINIED;
       }
       if (m_next < 0)
       {
        m_next = NOT_DEFINIED;
       }
       if (m_minExtents < 0)
       {
        m_minExtents = NOT_DEFINIED;
       }
       if (m_maxExtents < 0)
       {
        m_maxExtents = NOT_DEFINIED;
       }

  }

  public String toString(){
    StringBuffer buf = new StringBuffer();
    buf.append("STORAGE (");
    if(m_bInitial != NOT_DEFINIED)
    {
      buf.append(" INITIAL " + m_bInitial);
    }
    if(m_next != NOT_DEFINIED)
    {
      buf.append(" NEXT " + m_next);
    }
    if(m_minExtents != NOT_DEFINIED)
    {
      buf.append(" MINEXTENTS " + m_minExtents);
    }
    if(m_maxExtents != NOT_DEFINIED)
    {
      buf.append(" MAXEXTENTS " + m_maxExtents);
    }

    // When no size is set, only "STORAGE (" remains, so an empty string is returned instead of an
    // empty clause. For example, (1024, -5, 1, -1) gives STORAGE ( INITIAL 1024 MINEXTENTS 1 ).
    if (buf.toString().trim().endsWith("("))
    {
      return ("");
    }

    buf.append (" )");

    return (buf.toString());

  }
}
