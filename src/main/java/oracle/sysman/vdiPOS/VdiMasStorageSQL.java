package oracle.sysman.vdiPOS;

/**
 * Builds all SQL for one table name; the name is concatenated into the text, so it must be a valid
 * identifier.
 */
class VdiMasStorageSQL
{
    /**
     * The table name.
     */
    public final String m_sTable;

    /**
     * SQL to select the data.
     */
    public final String m_sSelect;

    /**
     * SQL to select the data (like {@link #m_sSelect})
     * but with "FOR UPDATE" appended in order to
     * place a write lock on the underlying table rows.
     */
    public final String m_sSelectForUpdate;

    /**
     * SQL to insert a new data element.
     */
    public final String m_sInsert;

    /**
     * SQL to update the data field of an entry.
     */
    public final String m_sUpdate;
    
    /**
     * SQL 2 to update the data field of an entry.
     */
    public final String m_sUpdate2;

    /**
     * SQL to delete an entry.
     */
    public final String m_sDelete;


    /**
     * Constructor.
     * @param table the name of the table containing the storage (assumed to exist)
     */
    public VdiMasStorageSQL(String table)
    {
        super();

        m_sTable = table;

        m_sSelect = " SELECT data FROM " + m_sTable +
            " WHERE id = ? AND taskId = ? AND type = ? ";
        
        // Same filter as m_sSelect; the row lock it takes lasts until commit or rollback.
        m_sSelectForUpdate = " SELECT data FROM " + m_sTable +
        	" WHERE id = ? AND taskId = ? AND type = ? " + " FOR UPDATE ";
        
        // Column order id, taskId, type, data matches the bind order in put.
        m_sInsert = " INSERT INTO " + m_sTable + " (id, taskId, type, data) " + 
        		" VALUES (?, ?, ?, ?)";
		
        m_sUpdate = " UPDATE " + m_sTable + " SET data = ? " +
    		" WHERE id = ? AND taskId = ? AND type = ? ";
        
        // Holds %s placeholders that doSubs fills with key values; only data stays a bind
        // parameter. The type slot sits inside quotes, so its value must have its quotes escaped
        // first.
        m_sUpdate2 = " UPDATE " + m_sTable + " SET data = ? " +
        	" WHERE id = %s AND taskId = %s AND type = '%s' ";
        
        m_sDelete = " DELETE FROM " + m_sTable + 
        	" WHERE id = ? AND taskId = ? AND type = ? ";
       
    }
}
