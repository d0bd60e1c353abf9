/*
 * Supplies the application server labels, proxy cache key and credential test for the
 * preferred-credentials page, while the parent builds the table itself. Its test struct registers
 * only the host operating-system credential set, and testCreds checks each set as a username and
 * password pair.
 */
package oracle.sysman.eml.creds;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;

import org.apache.log4j.Category;

public class IASTarget extends DefaultTarget {
    
    public static final Category log = Category.getInstance("eml.creds");    

    public IASTarget(HttpServletRequest request, String mode) {
        
        super(request, mode);
        
    }

    public String getTargetType() {       
        return prefBundle.getString("IAS_TARGET");       
    }
    
    public String getTargetTypeLC() {       
        return prefBundle.getString("IAS_TARGET_LC");       
    }

    public String getProxyCacheKey() {
        return "prefCredIASHgrid";
    }

    public boolean showTestCol() {
        return true;
    }

    public TargetImpl.TestStruct getTestStruct(String targetNm, String targetTy, 
                                       String hostNm, BajaContext bc, 
                                       OracleConnection conn) {
        return new IASTestStruct(targetNm, targetTy, hostNm, bc, conn);
    }
    
    /**
     * Registers only hostHash, under the operating-system credentials key, as the set to be
     * tested.
     */
    class IASTestStruct extends TargetImpl.TestStruct {
        
        private static final String ROLE = "role";
        private static final String TNSADDR = "tnsAddr";
         
        private String[] normCreds = new String[4];
        private String[] sysdbaCreds = new String[4];
        
        IASTestStruct(String targetNm, String targetTy, String hostNm, 
                        BajaContext bc, OracleConnection conn) {
            super(targetNm, targetTy, hostNm, bc, conn);                    
            setHash.put("IASOSCreds", hostHash);
        }
    
    /**
     * Unlike the host test, empty sets are not skipped. Any set in setHash that lacks exactly two
     * entries, including an empty one, raises the missing-values error. Sets are tested one by one
     * as they are checked, so sets met before a bad one have already been tested.
     */
    public void testCreds() throws CredsException {
        Enumeration elements;
        Hashtable elem;
        Vector fVect;
         
        elements = setHash.elements();
        fVect = new Vector();
        
          
        while (elements.hasMoreElements())
        {
            elem = (Hashtable)elements.nextElement();            
            if(elem.size() != 2)
            {
                throw new CredsException(prefBundle.getString("MISSING_VALUES_ERROR"));
            }
            String credInfo[] = {(String)elem.get("username"), (String)elem.get("password")};
            testHostCreds(credInfo);
        }
    }
}
}
