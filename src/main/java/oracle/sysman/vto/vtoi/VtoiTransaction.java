package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboi.VboiTransaction;
import oracle.sysman.vbo.vboi.VboiTransactionHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;

// This class is the frontend for the backend Vbo Transaction.
// This class provides the pages that the Object will need to
// provide when asked.

public class VtoiTransaction extends VtoDBObject {

    private static MessageBundle msgBundle = new MessageBundle("Vtoi");

    // Standard constructors
    public VtoiTransaction() {
        super();
    }

    public VtoiTransaction(String name, VxxTargetCredentials creds,
                               int objID, /* optional */
                               VboDBServer dbserver) throws VtoCreationFailureException {
        // Every constructor names the backend class, so the base class can create the matching
        // backend object.
        super ("oracle.sysman.vbo.vboi.VboiTransaction", name, creds, objID, dbserver);
    }

    public VtoiTransaction(VxxTargetCredentials creds,
                               VboDBServer dbserver) throws VtoCreationFailureException {
        super ("oracle.sysman.vbo.vboi.VboiTransaction", creds, dbserver);
    }

    public VtoiTransaction(VtoObject obj, VxxTargetCredentials creds,
                               VboDBServer dbserver) throws VtoCreationFailureException {
        super ("oracle.sysman.vbo.vboi.VboiTransaction", obj, creds, dbserver);
    }

    public VtoiTransaction(String name, VdbIDLSession session,
                               int objID, /* optional */
                               VboDBServer dbserver) throws VtoCreationFailureException {
        super ("oracle.sysman.vbo.vboi.VboiTransaction", name, session, objID, dbserver);
    }

    public VtoiTransaction(VdbIDLSession session,
                               VboDBServer dbserver) throws VtoCreationFailureException {
        super ("oracle.sysman.vbo.vboi.VboiTransaction", session, dbserver);
    }

    public VtoiTransaction(VtoObject obj,  VdbIDLSession session,
                               VboDBServer dbserver) throws VtoCreationFailureException {
        super ("oracle.sysman.vbo.vboi.VboiTransaction", obj, session, dbserver);
    }

    /** Ctor when object is created from its backend counterpart object.
     */
    public VtoiTransaction(VboiTransaction rtnMsg) {
        // Wraps an existing backend object instead of creating a new one.
        setBackendObj(rtnMsg);
    }


    /* Number of basic and advanced property pages that this
     * VtoObject will use.
     */
    public int getNumBasicPages() {
        return 1;
    }

    /**
     * Although one advanced page is reported, getPageAt only builds page 0.
     */
    public int getNumAdvancedPages() {
        return 1;
    }

    public String getDisplayName() {
        return msgBundle.getMessage("3002", false);
    }

    public boolean arePagesResizable() {
        return true;
    }

    public Dimension getPreferredPageSize() {
        return new Dimension(380, 450);
    }

    public Dimension getMinimumPageSize() {
        return new Dimension(350, 350);
    }

    // Returns the property page at the given index.
    public VtoPropertyPage getPageAt(int pageNum) {
        // Narrow the IDL object to the backend transaction.
        VboiTransaction vboTran = VboiTransactionHelper.narrow(getBackendObj());

        switch (pageNum) {
            case 0:
                return new VtoiTransactionGenPage(vboTran);
        }
        // Any index other than 0 returns null, so callers must check the result.
        return null;

    }

}
