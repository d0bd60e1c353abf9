package oracle.sysman.emSDK.data;

/**
 * Plain holder for one table cell; all fields are public and start read-only with no data or
 * decoration.
 */
public class Cell
{
  public Object          data         = null;
  public boolean         readOnly     = true;
  public Cell[]          items        = null;
  public String          url          = null;
  public String          image        = null;
  public String          imageWidth   = null;
  public String          imageHeight  = null;
  public String          shortDesc    = null;
  public String          styleClass   = null;
  public String          onClick      = null;
  public Object          inlineStyle  = null;

  // Default constructor
  public Cell()
  {

  }

  // Constructor creating the given number of empty item cells
  public Cell(int itemCount)
  {
    this();
    // A negative itemCount throws NegativeArraySizeException; zero gives an empty array.
    items = new Cell[itemCount];
    for (int i = 0; i < itemCount; ++i)
    {
      items[i] = new Cell();
    }
  }

  /**
   * Sets the data at a given item index.
   *
   * @param data      The data to be set.
   * @param itemIndex The item index for the data.
   */
  public void setItemAt (Object data, int itemIndex)
  {
    // Needs the Cell(int) constructor; after the default one items is null and this throws
    // NullPointerException.
    items[itemIndex].data = data;
  }

  /**
   * Gets the data at a given item index.
   *
   * @param itemIndex The index of the item for which to return data.
   * @return          Data at the given item index.
   */
  public Object getItemAt (int itemIndex)
  {
    return items[itemIndex].data;
  }
}
