// A stand-in for the desktop widget toolkit's grid NullInputHandler (a cell the user cannot change), written from its callers here.
package oracle.ewt.grid;

public class NullInputHandler extends CellInputHandler
{
  private static final NullInputHandler _INSTANCE = new NullInputHandler();

  public NullInputHandler()
  {
  }

  public static NullInputHandler getCellInputHandler()
  {
    return _INSTANCE;
  }
}
