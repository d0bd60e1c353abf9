// A stand-in for the web page framework's DocumentBean, written from its callers here.
package oracle.cabo.ui.beans;

public class DocumentBean extends MarlinBean
{
  public DocumentBean()
  {
    super("document");
  }
}
