/*
 * Holds a datafile autoextend setting and renders it as the AUTOEXTEND clause text that callers
 * append to SQL. The constructor normalises out-of-range sizes so that toString can leave them
 * out.
 */
package oracle.sysman.assistants.dbma.backend.storage;

public class Autoextend{
  
  private boolean m_bAutoExtend;
  private long m_next;
  private long m_maxsize;
  private String m_unit = "";

  public static String UNLIMITED = "UNLIMITED";
  public static int UNLIMITED_VALUE = -1;
  public static int NOT_DEFINIED = -2;
  
  public Autoextend (boolean auto, long next, long maxsize){
    m_bAutoExtend = auto;
    m_next = next;
    m_maxsize = maxsize;
        
    // Any negative next becomes NOT_DEFINIED. A maxsize of -1 is kept as UNLIMITED_VALUE, and only
    // values below -1 are marked undefined.
    if (m_next < 0){
      m_next = NOT_DEFINIED;
    }
        
    if (m_maxsize < -1){
      m_maxsize = NOT_DEFINIED;
    }

  }

  public Autoextend (boolean auto, long next, long maxsize, String unit){
    this(auto, next, maxsize);
    m_unit = unit;
  }    
    
  /**
   * For example, (true, 8, 100, "M") gives AUTOEXTEND ON NEXT 8 MAXSIZE 100M. The unit is appended
   * to maxsize only, never to next.
   */
  public String toString (){
    StringBuffer buf = new StringBuffer();
    if (m_bAutoExtend == true){
      buf.append ("AUTOEXTEND ON");
      if (m_next != NOT_DEFINIED){
	buf.append (" NEXT " + m_next);
      }
      if (m_maxsize != NOT_DEFINIED){
	if (m_maxsize == UNLIMITED_VALUE){
	  buf.append (" MAXSIZE " + UNLIMITED);
	} else {
	  buf.append (" MAXSIZE " + m_maxsize + m_unit);
	}
      }
    } else {
      buf.append ("AUTOEXTEND OFF");
    }
        
    return (buf.toString());
  }

  public void setAutoExtend(boolean auto){
    m_bAutoExtend = auto;
  }

  public boolean isAutoExtend(){
    return (m_bAutoExtend);
  }

  public long getMaxSize(){
    return m_maxsize;
  }

}
