// A stand-in for the desktop widget toolkit's Cell (a column and row of a grid), written from its callers here.
package oracle.ewt.grid;

public class Cell
{
  public int column;
  public int row;

  public Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  public boolean equals(Object o)
  {
    return o instanceof Cell && ((Cell)o).column == column && ((Cell)o).row == row;
  }

  public int hashCode()
  {
    return column * 31 + row;
  }
}
