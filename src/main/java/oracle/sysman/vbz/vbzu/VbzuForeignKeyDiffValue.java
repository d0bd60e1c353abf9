package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

/**
 * The VbzuForeignKeyDiffValue encapsulates the information on handling of
 * values that have foreign keys.
 * VbzuForeignKeyDiffValue keeps track of key and referenced column values
 * and the ON DELETE clause.
 * The ON DELETE clause has only one possible value, and it indicates
 * whether or not there is ON DELETE CASCADE. For that purpose, a
 * single boolean value is used.
 * This class does not contain any syntax information.  Therefore,
 * toString() method will not produce syntactically or semantically correct
 * SQL statement.
 *
 */
public class VbzuForeignKeyDiffValue
   extends VbzuDiffValue
   implements Serializable
{
   /**
    * Fixed so that previously serialized foreign key values still deserialize.
    */
   static final long serialVersionUID = -4563258304752336125L;

   /**
    * Local key columns.
    */
   private VbzuColumnListDiffValue m_keyCols = null;

   /**
    * Referenced columns.
    */
   private VbzuColumnListDiffValue m_referencedCols = null;

   /*
    * Referenced table and schema names.
    */
   private String m_referencedTable = null;
   private String m_referencedSchema = null;

   /**
    * On Delete Cascade.
    */
   private boolean m_cascadeDelete = false;

   /*
    **************************************************************************
    * Creates a default foreign key difference value object.
    *
    **************************************************************************
    */
   public VbzuForeignKeyDiffValue()
   {
      super();
      // Both lists start empty and non-null, so the add, find and insert methods can be called
      // right after construction.
      m_keyCols = new VbzuColumnListDiffValue();
      m_referencedCols = new VbzuColumnListDiffValue();
   }

   /**
    * Compares this foreign key difference value object to the input object.
    * @param other of the object to which to compare
    * @return boolean true if the two values are equal
    */

   public boolean equals(Object other)
   {
      if (other instanceof VbzuForeignKeyDiffValue)
      {
         VbzuForeignKeyDiffValue that = (VbzuForeignKeyDiffValue)other;
         // Table and schema names are compared allowing null, so an unset name equals only
         // another unset name.
         if (m_keyCols == null || !m_keyCols.equals(that.getKeyCols()) ||
             m_referencedCols == null || !m_referencedCols.equals(that.getReferencedCols()) ||
             (m_referencedTable == null ? that.getRefdTable() != null
                                        : !m_referencedTable.equals(that.getRefdTable())) ||
             (m_referencedSchema == null ? that.getRefdSchema() != null
                                         : !m_referencedSchema.equals(that.getRefdSchema())) ||
             m_cascadeDelete != that.getOnDeleteCascade())
            return false;
         else
            return true;
      }
      else
         return false;
   }

   /*
    **************************************************************************
    * Gets the key columns
    *
    **************************************************************************
    */

   protected VbzuColumnListDiffValue getKeyCols()
   {
      return m_keyCols;
   }

   /*
    **************************************************************************
    * Gets the referenced columns
    *
    **************************************************************************
    */

   protected VbzuColumnListDiffValue getReferencedCols()
   {
      return m_referencedCols;
   }

   /*
    **************************************************************************
    * Returns the referenced table name
    *
    **************************************************************************
    */
   public String getRefdTable()
   {
      return (m_referencedTable);
   }

   /*
    **************************************************************************
    * Returns the referenced schema name
    *
    **************************************************************************
    */
   public String getRefdSchema()
   {
      return (m_referencedSchema);
   }

   /*
    **************************************************************************
    * Set the referenced table name
    *
    * Requires: tableName - The referenced table
    *
    **************************************************************************
    */
   public void setRefdTable(String tableName)
   {
      m_referencedTable = tableName;
      return;
   }

   /*
    **************************************************************************
    * Set the referenced table name. Sets both the table and schema
    * names for this referenced table.
    *
    *
    **************************************************************************
    */
   public void setReferencedTable(VbzuSchemaObjectName tn)
   {
      // Both names come from the same object, so table and schema are always set together here.
      setRefdTable(tn.getName());
      setRefdSchema(tn.getSchema());
      return;
   }


   /*
    **************************************************************************
    * Set the referenced schema name
    *
    * Requires: schemaName - The schema of the referenced table
    *
    **************************************************************************
    */
   public void setRefdSchema(String schemaName)
   {
      m_referencedSchema = schemaName;
      return;
   }

   /*
    **************************************************************************
    * Adds a column name to the foreign key column list.
    *
    * Requires: columnName - The column that is being add to foreign key
    *
    * Returns:  None.
    *
    **************************************************************************
    */
   public void addKeyColumn(String columnName)
   {
      m_keyCols.addEntry(columnName);
      return;
   }


   /*
    **************************************************************************
    * Gets the list of columns that are in this key
    *
    **************************************************************************
    */
   public String[] getKeyColumns()
   {
      return(m_keyCols.getEntries());
   }

   /*
    **************************************************************************
    * Adds a column name to the referenced column list.
    *
    * Requires: columnName - The column that is being added to the referenced columns
    *
    * Returns:  None.
    *
    **************************************************************************
    */
   public void addReferencedColumn(String columnName)
   {
      m_referencedCols.addEntry(columnName);
      return;
   }

   /*
    **************************************************************************
    * Search the referenced column index of the column name.
    *
    * Requires: columnName - The column that is being searched in the referenced columns
    *
    * Returns:  The position of the column
    *
    **************************************************************************
    */
   public int findRefdColumn(String columnName)
   {
      //****************************************
      //* Search referenced column.
      //****************************************
      return (m_referencedCols.findEntry(columnName));
   }

   /*
    **************************************************************************
    * Delete the column name at the given position in the referenced column list.
    *
    * Requires: posn - The position of the column to delete
    *
    * Returns:  None.
    *
    **************************************************************************
    */
   public void deleteRefdColumnAt(int posn)
   {
      //****************************************
      //* Remove referenced column.
      //****************************************
      m_referencedCols.removeEntryAt(posn);
      return;
   }

   /*
    **************************************************************************
    * Insert the column name at the given position in the referenced column list.
    *
    * Requires: columnName - The column to insert
    *           posn - The position at which to insert the column
    *
    * Returns:  None.
    *
    **************************************************************************
    */
   public void insertRefdColumnAt(String columnName, int posn)
   {
      m_referencedCols.insertEntryAt(columnName, posn);
      return;
   }

   /*
    **************************************************************************
    * Search the foreign key column index of the column name.
    *
    * Requires: columnName - The column that is being searched at the foreign key
    *
    * Returns:  The position of the column
    *
    **************************************************************************
    */
   public int findKeyColumn(String columnName)
   {
      //****************************************
      //* Search foreign key column.
      //****************************************
      return (m_keyCols.findEntry(columnName));
   }

   /*
    **************************************************************************
    * Delete the column name at the given position in the foreign key column list.
    *
    * Requires: posn - The position of the column to delete
    *
    * Returns:  None.
    *
    **************************************************************************
    */
   public void deleteKeyColumnAt(int posn)
   {
      //****************************************
      //* Remove foreign key column.
      //****************************************
      m_keyCols.removeEntryAt(posn);
      return;
   }

   /*
    **************************************************************************
    * Insert the column name at the given position in the foreign key column list.
    *
    * Requires: columnName - The column to insert
    *           posn - The position at which to insert the column
    *
    * Returns:  None.
    *
    **************************************************************************
    */
   public void insertKeyColumnAt(String columnName, int posn)
   {
      m_keyCols.insertEntryAt(columnName, posn);
      return;
   }

   /*
    **************************************************************************
    * Gets the list of referenced columns
    *
    **************************************************************************
    */
   public String[] getReferencedColumns()
   {
      return(m_referencedCols.getEntries());
   }

   /*
    **************************************************************************
    * Gets the ON DELETE clause.  The ON DELETE clause has only one
    * possible value - "ON DELETE CASCADE," and the value of
    * True for the ON DELETE clause indicate that there is
    * "ON DELETE CASCADE" in the original value.
    *
    * @return a boolean indicating the ON DELETE clause.
    *
    **************************************************************************
    */
   public boolean getOnDeleteCascade()
   {
      return( m_cascadeDelete);
   }

   /*
    **************************************************************************
    * Sets the ON DELETE clause.  The ON DELETE clause has only one
    * possible value - "ON DELETE CASCADE," and the value of
    * True for the ON DELETE clause indicate that there is
    * "ON DELETE CASCADE" in the original value.
    *
    * @param cascade is true or false to determine if there is
    *        ON DELETE CASCADE.
    *
    **************************************************************************
    */
   public void setOnDeleteCascade(boolean cascade)
   {
      m_cascadeDelete = cascade;
      return;
   }


   /*
    **************************************************************************
    * Returns the string representation
    *<PRE>
    * (keycol1, keycol2, ...) REFERENCES schema.table(refcol1, ...) [ON DELETE CASCADE]
    *<PRE>
    *
    * @return String a specially formatted string to represent
    **************************************************************************
    */
   public String toString()
   {
      String str;

      // With no key columns or a missing table or schema name, a fixed marker string is returned
      // instead of the formatted key.
      if ((m_keyCols.getNumEntries() == 0) ||
          (m_referencedTable == null) ||
          (m_referencedSchema == null))
          return(new String("***INVALID KEY STRUCT***"));

      // Produces, for example, "(A, B) REFERENCES S.T(X, Y)", with " ON DELETE CASCADE" appended
      // when set.
      str = '('+m_keyCols.toString()+
            ") REFERENCES "+
            m_referencedSchema + "." + m_referencedTable;

      // Always true after construction, so the referenced column list is printed even when it is
      // empty.
      if (m_referencedCols != null)
         str += '('+m_referencedCols.toString()+')';

      if (m_cascadeDelete)
            str += " ON DELETE CASCADE";

      return(str);

   }

   } // End VbzuForeignKeyDiffValue
