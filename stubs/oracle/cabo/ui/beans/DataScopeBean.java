// A stand-in for the web page framework's DataScopeBean, written from its callers here.
package oracle.cabo.ui.beans;

public class DataScopeBean extends MarlinBean
{
  public DataScopeBean()
  {
    super("dataScope");
  }
}
