// A stand-in for the web page framework's MarlinBean, written from its callers here.
package oracle.cabo.ui.beans;

public class MarlinBean extends BaseWebBean
{
  protected MarlinBean(String localName)
  {
    super(MARLIN_NAMESPACE, localName, null);
  }
}
