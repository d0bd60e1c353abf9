/*
 * Holds sorting metadata for one column: label, optional name, comparator and direction, as public
 * mutable fields. CommonDataObject hands an array of these to a list's setColumnInfo before
 * sorting by column 0.
 */
package oracle.sysman.eml.mntr.util;

import java.util.Comparator;

/**
 * Internal class for supporting metadata about columns
 */

public class ColumnInfo
{
  public String label      = null;
  public String name       = null;
  public Comparator comparator = null ;
  public boolean ascending = true;

  public ColumnInfo( String label, Comparator comparator, boolean ascending )
  {
    this.label = label;
    this.comparator = comparator;
    this.ascending = ascending;
  }

  public ColumnInfo( String name, String label, Comparator comparator, boolean ascending )
  {
    this.name = name;
    this.label = label;
    this.comparator = comparator;
    this.ascending = ascending;
  }
}
