// A stand-in for the desktop widget toolkit's SingleSelection (selection of a single cell), written from its callers here.
package oracle.ewt.grid;

public class SingleSelection extends AbstractGridSelection
{
  public SingleSelection()
  {
  }

  protected boolean isRowSelection()
  {
    return false;
  }

  protected boolean isMultiple()
  {
    return false;
  }
}
