/*
 * Plain holder pairing a table name with an untyped map of key columns.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.util.HashMap;

class TableObject
{
    public String tableName;

    public HashMap   pkColumnList;                 // pk columns list

}
