// A stand-in for the desktop widget toolkit's MultipleRowSelection (selection of any number of rows), written from its callers here.
package oracle.ewt.grid;

public class MultipleRowSelection extends AbstractGridSelection
{
  public MultipleRowSelection()
  {
  }

  protected boolean isRowSelection()
  {
    return true;
  }

  protected boolean isMultiple()
  {
    return true;
  }
}
