/*
 * Grid proxy for the redo log groups folder, describing a multi-column grid over the rows of
 * v$log. The constructors probe the session once for option 2, and the tree-only constructor also
 * probes the database log mode. The option flag then decides whether getSQLforMCW and
 * getMCWProperty include a thread column, keeping header ids, SQL columns and column widths in
 * step.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.grid.GridToolTipClient;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vtt.VttGridProxy;
import oracle.sysman.vxx.VxxTypeConstants;

public class VttgRedoLogGroupsProxy 
	extends VttGridProxy
	implements PopupMenuSource {

	 private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
	 /**
	  * Set only in the constructors; if no session is found or the probe fails, it stays false and
	  * the layouts without a thread column are used.
	  */
	 private boolean isParallelSvrSupported = false;
	 /**
	  * Becomes true only when v$database reports ARCHIVELOG in the tree-only constructor; the
	  * session constructor leaves it false.
	  */
	 private boolean archivelogmode = false;
	 
	 /**
	  * Finds the session on the first child of the tree root, and only when the tree is a
	  * VtaEmTree and that child is a SQL node; if any link in that chain is missing, both flags
	  * keep their false defaults.
	  */
	 public VttgRedoLogGroupsProxy(DataDrivenTree tree){
	        super(tree);
	        if (tree instanceof VtaEmTree) {
	            DTreeItem root = tree.getRoot();
	            if(root != null){
	                if(0 != root.getItemCount()){
	                    DTreeItem item = root.getItem(0);
	                    if(item instanceof VtaEmTreeSQLNode){
	                        VdbIDLSession session = ((VtaEmTreeSQLNode)item).getSession();
	                        if(session != null) {
	                            try {
	                              isParallelSvrSupported = session.isOptionSupported((short) 2); 
	                            
	                              // should we show archive log details?? 
	                              final String SQL_MODE = 
	                            		  "SELECT log_mode FROM v$database";

	                              // Only the first cell of the first row is read; a null or empty
	                              // result leaves archivelogmode false, as does a result of
	                              // {{"NOARCHIVELOG"}}.
	                              String r[][] = session.executeQuery(SQL_MODE);
	                              if ((r != null) && (r.length > 0) && (r[0].length > 0))
	                              {
	                            	  if ("ARCHIVELOG".equals(r[0][0]))
	                            		  archivelogmode = true;
	                              }
	                            }catch(VdbLostConnectionException vlce){
	                              // Either exception resets both flags, so a failing log-mode
	                              // query also discards an option check that had already
	                              // succeeded.
	                              isParallelSvrSupported = false; 
	                              archivelogmode = false;
	                            }catch(VdbSQLException vse){
	                              isParallelSvrSupported = false; 
	                              archivelogmode = false;
	                            }
	                        }
	                    }
	                }
	            }
	        }
	    }
	 
	 	/**
	 	 * Used when the caller already holds the session; only the option flag is probed here, so
	 	 * archivelogmode keeps its false default.
	 	 */
	 	public VttgRedoLogGroupsProxy(DataDrivenTree tree, VdbIDLSession session){
	        super(tree);
            if(session != null) {
                try {
                  isParallelSvrSupported = session.isOptionSupported((short) 2); 
                }catch(VdbLostConnectionException vlce){
                  isParallelSvrSupported = false; 
                }catch(VdbSQLException vse){
                  isParallelSvrSupported = false; 
                }
	        }
	    }

	 	/**
	 	 * gets the VXO ID<p>
	 	 * @return int the vxo id.
	 	 */
    protected int getVxxObjectId() {
    	// Same object id as the single redo log group proxy; getMCWProperty also derives the grid
    	// type from 41.
    	return 41;
	}

	/**
     * In this overridden method, we return the corresponding 
     * VTO object type.
     *
     * @return String - VTO object type
     */
    protected String getVtoObjectType() {
          String retValue = "oracle.sysman.vto.vtog.VtogRedoLogGroup";
          return retValue;   
    }
    
    /**
     * Return the SQL for the redo log groups grid; the thread column is
     * included only when the parallel server option is supported.
     *
     * @return String the SQL query
     */
    protected String getSQLforMCW(){
    	String retVal;
    	
    	// Both queries read v$log, and the option form adds thread# after group#. Size is bytes
    	// divided by 1024 with group separators, so 52428800 bytes shows as 51,200.
    	if (isParallelSvrSupported) {
    		retVal = "SELECT NLS_INITCAP(status) \"Status\"" +
			", group# \"Group\"" +
			", thread# \"Thread\"" +
			", NLS_INITCAP(archived) \"Archived\"" +
			", TO_CHAR((bytes / 1024),'99,999,990') \"Size (K)\"" +
			", sequence# \"Sequence\"" +
			" FROM v$log";

    	} else {
    		retVal = "SELECT NLS_INITCAP(status) \"Status\"" +
			", group# \"Group\"" +
			", NLS_INITCAP(archived) \"Archived\"" +
			", TO_CHAR((bytes / 1024),'99,999,990') \"Size (K)\"" +
			", sequence# \"Sequence\"" +
			" FROM v$log";
    	}
    	return retVal;
    }

	/**
	 * Builds the grid property: column headers, query, id column
	 * and column widths, with an extra thread column when the
	 * parallel server option is supported.
	 */
	 
	protected EMMCWProperty getMCWProperty() {
        // Unlike getSQLforMCW, these queries also select members and first_change#, giving eight
        // columns with thread and seven without.
        EMMCWProperty prop = new EMMCWProperty(null, null);

        if (isParallelSvrSupported) {
        	// The header ids line up one to one with the selected columns, so adding a column
        	// means changing the headers, the SQL and the widths together.
        	prop.setColumnHeaderMsgID("Vto", new String[]{
    				"5012", "5010", "8012", "5011", "5013",
    				"5014", "5015", "5041"});

        	prop.dataSourceSQL = "SELECT NLS_INITCAP(status) \"Status\"" +
    							", group# \"Group\"" +
    							", members \"# of Members\"" +
    							", thread# \"Thread\"" +
    							", NLS_INITCAP(archived) \"Archived\"" +
    							", TO_CHAR((bytes / 1024),'99,999,990') \"Size (K)\"" +
    							", sequence# \"Sequence\"" +
    							", first_change# \"First Change#\"" +
    							" FROM v$log";                               
        }
        else {
    		prop.setColumnHeaderMsgID("Vto", new String[]{
    				"5012", "5010", "8012", "5013",	"5014",
    				"5015", "5041"});
        	prop.dataSourceSQL = "SELECT NLS_INITCAP(status) \"Status\"" +
								", group# \"Group\"" +
								", members \"# of Members\"" +
								", NLS_INITCAP(archived) \"Archived\"" +
								", TO_CHAR((bytes / 1024),'99,999,990') \"Size (K)\"" +
								", sequence# \"Sequence\" " +
								", first_change# \"First Change#\"" +
								" FROM v$log";                               
        }
        
        // A single id column at index 1, with no prefix, identifies each row.
        prop.idColumns = new int[1];
        prop.idColumns[0] = 1;
        prop.idPrefix = null;
        prop.type = VxxTypeConstants.typeIndextoName(41);         
        if (isParallelSvrSupported) {
        	// The width count has to match the column count: eight with the thread column, which
        	// gets 50, and seven without it.
        	prop.defaultColumnWidths = new int[8];
        	prop.defaultColumnWidths[0] = 50;
        	prop.defaultColumnWidths[1] = 40;
        	prop.defaultColumnWidths[2] = 40;
        	prop.defaultColumnWidths[3] = 50;
        	prop.defaultColumnWidths[4] = 60;
        	prop.defaultColumnWidths[5] = 60;
        	prop.defaultColumnWidths[6] = 70;
        	prop.defaultColumnWidths[7] = 60;
        }
        else {
        	prop.defaultColumnWidths = new int[7];
        	prop.defaultColumnWidths[0] = 50;
        	prop.defaultColumnWidths[1] = 40;
        	prop.defaultColumnWidths[2] = 40;
        	prop.defaultColumnWidths[3] = 60;
        	prop.defaultColumnWidths[4] = 60;
        	prop.defaultColumnWidths[5] = 70;
        	prop.defaultColumnWidths[6] = 60;
        }

        // Tooltip support
        prop.setToolTipClient(GridToolTipClient.getToolTipClient());
        return prop;
    }

}
