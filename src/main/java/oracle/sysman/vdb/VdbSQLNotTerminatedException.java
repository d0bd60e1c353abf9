/*
 * Checked exception holding a file name and a starting line number; toString appends both to the
 * standard exception text.
 */
package oracle.sysman.vdb;

public final class VdbSQLNotTerminatedException extends Exception {
  
  private String m_file; 
  private int    m_startLineNumber;

  public VdbSQLNotTerminatedException ( String _thefile, int _startLine ) {
    m_file = _thefile;
    m_startLineNumber = _startLine;
  }
  
  public String getFile() {
  
    return m_file;
  }
  
  public int getStartLineNumber() {
  
    return m_startLineNumber;
  }

  public String toString() {
  
    // Starts from the class name, since no message is set.
    String _str = super.toString();
    _str += " File: " + m_file;
    _str += " Start Line Number: " + m_startLineNumber;
    return _str;
  }
}
