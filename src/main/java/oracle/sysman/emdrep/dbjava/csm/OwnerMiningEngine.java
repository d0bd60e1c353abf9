/*
 * Collects owner repository rows from a stored procedure's cursor and runs mining for each one in
 * turn. getOwnerRepositories turns every cursor row into a list of its column values as strings.
 * doMining then wraps each such list in an OwnerRepository that shares this engine's connection
 * and calls its doMining.
 */
package oracle.sysman.emdrep.dbjava.csm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;

public class OwnerMiningEngine {
	private Connection m_sess = null;
	private static final String GET_OWNER_REPS = "begin mgmt_csmownerreports.get_owner_repositories(?); end;";
	
	public OwnerMiningEngine(Connection sess) {
		m_sess = sess;
	}
	
    protected void doMining()
    {
    	
    	ArrayList owner_reps = this.getOwnerRepositories();
    	
    	// Repositories are mined one after another in cursor order, and an empty list does
    	// nothing.
    	for (int i = 0; i < owner_reps.size(); i++){
    		ArrayList repData = (ArrayList) owner_reps.get(i);
    		
    		OwnerRepository nor = new OwnerRepository(m_sess, repData);
    		nor.doMining();
    	}
    }
    
    protected ArrayList getOwnerRepositories(){
    	OracleCallableStatement psGetOwnerReps = null;
        ResultSet rset = null;
        ArrayList al = new ArrayList();
    	// Never returns null: an SQLException is ignored and the rows read so far, possibly none,
    	// are returned.
    	try {
    		if (psGetOwnerReps == null)
                psGetOwnerReps = (OracleCallableStatement) m_sess.prepareCall(GET_OWNER_REPS);
            else
                psGetOwnerReps.clearParameters();
            
            psGetOwnerReps.registerOutParameter(1, OracleTypes.CURSOR);
    		
    		psGetOwnerReps.executeQuery();
            rset = (ResultSet) psGetOwnerReps.getCursor(1);
            
    		while (rset != null && rset.next())
    		{
    			ArrayList tmpAl = new ArrayList();
    			
    			// JDBC columns are 1-based, so list index i holds column i+1, and every value is
    			// read with getString.
    			for (int i = 0; i < rset.getMetaData().getColumnCount(); i++){
    				tmpAl.add(rset.getString(i+1));
    			}
    			
    			al.add(tmpAl);
    		}
    		
    		m_sess.commit();
    		
    	} catch (SQLException se){}
    	finally{
    		try{
    			if (rset != null){
    				rset.close();
    				rset= null;
    			}
    			
    			if (psGetOwnerReps != null){
    				psGetOwnerReps.close();
    				psGetOwnerReps = null;
    			}
    		} catch (SQLException se){}
    	}
    	
    	return al;
    }
}
