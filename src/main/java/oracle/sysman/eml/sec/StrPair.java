/*
 * Holder of two strings that are set at construction and never changed, compared by value and
 * printed as {StrsPair: str1=..., str2=...}.
 */
package oracle.sysman.eml.sec;

public class StrPair{

  private String m_str1;
  private String m_str2;
  
  public StrPair(String str1, String str2) {
    m_str1 = str1;
    m_str2 = str2;
  }
  
  /**
   * Comparison calls equals on the other pair's strings, so a null there makes the result false,
   * and a null in this pair gives false too. Two pairs that both hold the same nulls are therefore
   * not equal.
   */
  public boolean equals(Object obj) {
    if(obj != null) {
      String str1 = ((StrPair)obj).getStr1();
      String str2 = ((StrPair)obj).getStr2();
      
      if(str1 != null && str2 != null) {
        if(str1.equals(m_str1) && str2.equals(m_str2)) {
          return true;
        }
      }
    }
    return false;
  }

  public String toString() {

    StringBuffer buf = new StringBuffer("{StrsPair: ");

    buf.append("str1=").append(m_str1);
    buf.append(", str2=").append(m_str2);
    buf.append("}");

    return buf.toString();
  }
  
  public String getStr1() {
    return m_str1;
  }
  
  public String getStr2() {
    return m_str2;
  }
  
  
}
