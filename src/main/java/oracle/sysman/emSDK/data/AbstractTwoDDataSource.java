/*
 * Supplies default behaviour for a read-only TwoDDataSource, so a subclass need only report the
 * column count, the row count and the value at a cell. All editing and row operations are empty,
 * every cell is read-only, and the column metadata getters return zero, null or fixed values. Each
 * instance also holds a locale that subclasses read through getLocale.
 */
package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  public AbstractTwoDDataSource(){}

  protected int[] columnTypes = null;

  public abstract int getColumnCount();

  public int getColumnType (int nColumn)
  {
    return 0;
  }

  public String[] getColumnNames ()
  {
    return null;
  }

  public int getColumnSortingStatus (int nColumn)
  {
    return 0;
  }

  public abstract int getRowCount();

  public abstract Object getDataAt (int nRow,  int nColumn);

  public void setDataAt (int nRow,  int nColumn, Object data)
  {
  }

  public boolean isReadOnly (int nRow,  int nColumn)
  {
    return true;
  }

  public void addRows (int count)
  {
  }

  public void insertRowAt (int nRow)
  {
  }

  public void removeRowAt (int nRow)
  {
  }

  public void removeAllRows ()
  {
  }

  public void moveRow (int nRowFrom,  int nRowTo)
  {
  }

  public void sort (int     nColumn,
                    boolean ascending)
  {
  }

  public int getMaximumLength (int nColumn)
  {
    // Every column reports a maximum length of 10 unless a subclass overrides this.
    return 10;
  }

  public DateFormat getDateFormat (int nColumn)
  {
    // A new SimpleDateFormat is built on each call with the default pattern for the default
    // locale, not the locale held by this object.
    return (new SimpleDateFormat());
  }

  public String[] getEnumValues (int nColumn)
  {
    return null;
  }
    

  /**
   * Captured from the JVM default when the instance is created; setLocale stores its argument as
   * given, so a null passed in is what getLocale then returns.
   */
  private Locale m_locale = Locale.getDefault();


  /**
  *@return returns locale 
  */

  protected Locale getLocale()
  { 
    return m_locale;
  } 

  /**
  *Method to update the locale 
  *@param locale
  */

  public void setLocale(Locale locale) 
  {
     m_locale = locale;
  }

}
