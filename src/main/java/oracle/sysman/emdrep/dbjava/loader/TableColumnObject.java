/*
 * Plain mutable holder for one column's name, type, default and pkOrder.
 */
package oracle.sysman.emdrep.dbjava.loader;

class TableColumnObject
{
    public String columnName;

    public String columnType;

    public String defaultValue;

    public int  pkOrder ;
 }
