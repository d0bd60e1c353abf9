// A stand-in for the desktop widget toolkit's SingleRowSelection (selection of a single row), written from its callers here.
package oracle.ewt.grid;

public class SingleRowSelection extends AbstractGridSelection
{
  public SingleRowSelection()
  {
  }

  protected boolean isRowSelection()
  {
    return true;
  }

  protected boolean isMultiple()
  {
    return false;
  }
}
