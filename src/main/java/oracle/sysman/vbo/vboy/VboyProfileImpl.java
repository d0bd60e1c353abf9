/*
 * Keeps a profile's sixteen resource and password limits as strings in two attribute objects:
 * current, which holds edits, and original, which holds the last loaded or saved values. These
 * limits are turned into profile DDL. Loading runs through initFromDataSource into
 * initializeGeneral, which reads one row per limit, scales private SGA down to K and stores an
 * unlimited verify function as "NULL". The getters and setters then require GENERAL_INIT. doSQL
 * builds a limit clause from current, holding either every limit or only those that differ from
 * original, and either runs a create/alter statement or renders it as text. saveSelectiveState
 * makes original match current, and simpleDiff, internalCompare and applyDiff compare and merge
 * the limits slot by slot for the diff framework.
 */
package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Overrides the VboDBObjectImpl hooks for profiles; all limit state lives in the current and
 * original attribute objects declared at the end of the class.
 */
public class VboyProfileImpl
    extends VboDBObjectImpl
    implements VboyProfileOperations
{

    public VboyProfileImpl() {
        // Both attribute objects are created up front, so current and original exist before any
        // load; current's limits keep whatever VboyProfileAttributes starts them with until
        // initializeGeneral fills them.
        current = new VboyProfileAttributes();
        original = new VboyProfileAttributes();
    }

    // not a constructor for an object, just an "adapter" to
    // create the implementation object for a Virtual object
    public VboObject getTieObject() {
        // Each call makes a new _tie_VboyProfile wrapping this instance; getImplObject reverses
        // the wrapping.
        return(new _tie_VboyProfile(this));
    }

    protected VboObjectImpl getImplObject(VboObject inputObj) {
        _tie_VboyProfile tmpObj;
        // The cast assumes inputObj came from getTieObject; any other VboObject type throws
        // ClassCastException here.
        tmpObj = (_tie_VboyProfile) inputObj;
        // The tie's _delegate is the implementation instance it wraps.
        return ((VboObjectImpl) tmpObj._delegate());
    }

    protected VboAttributesObject getCurrent() {
        return (current);
    }

    protected VboAttributesObject getOriginal() {
        return (original);
    }

    protected void setCurrent(VboAttributesObject inputObj) {
        current = (VboyProfileAttributes) inputObj;
    }

    protected void setOriginal(VboAttributesObject inputObj) {
        original = (VboyProfileAttributes) inputObj;
    }

    protected void initFromDataSource(int initFlag)
        throws VboInitFailureException
    {
        // initFlag is a bit set, and only the GENERAL_INIT bit is handled. setInit runs only after
        // initializeGeneral returns, so a failed load leaves the flag clear and later checkInit
        // calls reject access to the limits.
        if ((initFlag & VboyProfile.GENERAL_INIT) > 0) {
            initializeGeneral();
            setInit(VboyProfile.GENERAL_INIT);
        }
    }

    protected void validate()
        throws VboValidateException
    {
        // Only the profile name is checked here; the limit values are checked separately in
        // cmSpecificValidation.
        if (VxxnStringUtil.isValidOracleID(getName()) == false) {
            String message = vboMsgBundle.getMessage("1506",true);
            throw new VboValidateException(0,message,new String[0]);
       }
    }

    /*
      1. Fails if the numeric field is negative
      2. Fails if the value is not 'DEFAULT' or 'UNLIMITED' and
              convertion to integer raises an exception
      The password verify function (last attribute) is not checked.
    */
    protected void cmSpecificValidation()
        throws VboValidateException{
        // The loop stops at the first bad value and raises message 5521 with the attribute name
        // from getAttrStr. For example, "30" passes, "-1" fails the sign check, and "3O" or ""
        // fails parsing, so index 3 would be reported as "IDLE_TIME".
        for (int i = 0; i < NUM_PRATTRS; i++) {
            String s = current.attrLimit[i];

            boolean status = true;
            if (!s.equals("DEFAULT") &&
                !s.equals("UNLIMITED") &&
                (i != NUM_PRATTRS-1)) {
                try{
                    // Integer.valueOf also throws NumberFormatException for values outside the int
                    // range, so a limit such as "3000000000" is rejected the same way as
                    // non-numeric text.
                    if (Integer.valueOf(s).intValue() < 0)
                        status =false;
                }
                catch (java.lang.NumberFormatException e) {
                    // The parse failure is only traced; the user-facing error comes from the
                    // message thrown below.
                    VxxtTRACE.out("VboyProfileImpl.java: cmSpecificValidation(): NumberFormatException " + e.getMessage());
                    status =false;
                }
            }
            if (status == true)
                continue;
            else{
                String message = vboMsgBundle.getMessage("5521",true,new Object[]{ getAttrStr(i) });
                throw new VboValidateException(0,message,new String[0]);
            }
        }    
    }
   

    protected void saveSelectiveState(int initFlag) {
        // Lets the base class save its own state before the limits are copied.
        super.saveSelectiveState(initFlag);
        if ((initFlag & VboyProfile.GENERAL_INIT) > 0) {
            for (int i = 0; i < NUM_PRATTRS; i++) {
                // Copies the limits into original, so afterwards limitClause treats none of them
                // as changed until current is edited again.
                original.attrLimit[i] = current.attrLimit[i];
            }
        }
    }

    /**
    <PRE>
    Method Name  : doSQL()
    Description  : Method to perform any SQL operation.
    Input        : The SQL operation which needs to be performed
    Output       : void
    </PRE>
**/
protected void doSQL(short SQLType)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException {

    // Requires the limits to be loaded; otherwise VboInsufficientInitException is thrown before
    // any SQL is built.
    checkInit(VboyProfile.GENERAL_INIT);
    // A create statement and the DEFINITION text need every limit, while an alter only needs the
    // changed ones. For example, altering with only IDLE_TIME changed from "DEFAULT" to "30" gives
    // the clause " IDLE_TIME 30".
    boolean fullClause = (isCreating() || (SQLType == DEFINITION));
    VdbParamList params = new VdbParamList();

    params.addItem(this.getName());                    //profile name
    params.addItem(this.limitClause(fullClause));    //full clause

    // SQLType chooses one of three paths: run the DDL, render it into the SQL text, or render the
    // create form into the definition text. Any other value builds the parameters (including the
    // version lookup inside limitClause) and does nothing more.
    if (SQLType == EXECUTE) {
        if (isCreating()) {
            executeDDL( VboyProfileSQLList.sqlList.getSQLItem("CreateProfile"), params);
        } else {
            executeDDL(VboyProfileSQLList.sqlList.getSQLItem("AlterProfile"), params);
        }
    } else if (SQLType == SHOW_SQL) {
        String sqlText;
        if (isCreating())
            sqlText = doShowSQLText(VboyProfileSQLList.sqlList.getSQLItem("CreateProfile"), params);
        else
            sqlText = doShowSQLText(VboyProfileSQLList.sqlList.getSQLItem("AlterProfile"), params);
        setSQLText(sqlText);
    } else if (SQLType == DEFINITION) {
        // DEFINITION always uses the create template, even for an existing profile, together with
        // the full clause chosen above.
        String definitionText = doShowSQLText(VboyProfileSQLList.sqlList.getSQLItem("CreateProfile"), params);
        setDefinitionText(definitionText);
    }
}

/**
<PRE>
Method Name  : getRemoveWarning()
Description  : Get the remove warning of the profile before dropping it
Input        :
Output       : String containing the warning message
</PRE>
**/
public String getRemoveWarning()
{
    // Stays 0 if the count query fails or returns no row. Query failures are only traced, so a
    // warning is still produced after a database error.
    int userCount = 0;
    //Get the count of the users attached to the profile (to be deleted) from the Data Source
    try {
        VdbStatement pstmt = createStatement(VboyProfileSQLList.sqlList.getSQLItem("ProfileUserCount"));
        pstmt.bindParameter(this.getName());
        VdbResultSet crs = executeQuery(pstmt);
        // Only the first column of the first row is read.
        if (crs.next())
            userCount=(crs.getInt(1));
        pstmt.close();
    } catch (VdbLostConnectionException le) {
        VxxtTRACE.out("VboyProfileImpl.java: getRemoveWarning(): VdbLostConnectionException " + le.reason);
        VxxtTRACE.stackTrace();
    } catch (VdbSQLException se) {
        VxxtTRACE.out("VboyProfileImpl.java: getRemoveWarning(): VdbSQLException " + se.reason);
        VxxtTRACE.stackTrace();
    }

    //Construct the WARNING
    Object[] substucturedErrMsgDetails = new Object[2];
    substucturedErrMsgDetails[0] = this.getName();
    substucturedErrMsgDetails[1] = new Integer(userCount);
    String WARNING = vboMsgBundle.getMessage("5500",false,substucturedErrMsgDetails);
    String nonCascadeMsg = vboMsgBundle.getMessage("5501",false,substucturedErrMsgDetails);
    // With users attached, message 5501 is appended to 5500; with none, 5500 is discarded and only
    // 5501 is returned. Both messages receive the name and the count as substitution arguments.
    if (userCount > 0)
        WARNING += nonCascadeMsg;
    else
        WARNING = nonCascadeMsg;

    return(WARNING);
}

/**
<PRE>
Method Name  : removeFromDataSource()
Description  : Method to remove the profile from the Data Source
Input        :
Output       : void
</PRE>
**/
public void removeFromDataSource()
    throws VboDataSourceUpdateException {
    try {
        VdbParamList params = new VdbParamList();
        params.addItem(this.getName());
        // Failures are wrapped in VboDataSourceUpdateException carrying the database error code,
        // with the reason appended to message 5528; the SQL statement text is passed along only
        // for SQL errors.
        executeDDL(VboyProfileSQLList.sqlList.getSQLItem("DropProfile"), params);
    } catch (VdbLostConnectionException le) {
        VxxtTRACE.out("VboyProfileImpl.java: removeFromDataSource(): VdbLostConnectionException " + le.reason);
        VxxtTRACE.stackTrace();
        throw(new VboDataSourceUpdateException(le.oracleError, vboMsgBundle.getMessage("5528",true)+ le.reason, new String[0]));

    } catch (VdbSQLException se) {
        VxxtTRACE.out("VboyProfileImpl.java: removeFromDataSource(): VdbSQLException " + se.reason);
        VxxtTRACE.stackTrace();
        throw(new VboDataSourceUpdateException(se.oracleError, vboMsgBundle.getMessage("5528",true)+ se.reason, new String[] {se.sqlStmt}));
    }
}

/**
<PRE>
Method Name  : limitClause()
Description  : Builds the list of resource limits for the profile SQL
Input        : true to include all limits, false for changed ones only
Output       : String
</PRE>
**/
private String limitClause(boolean includeAllDiffs) {

    // Starts at 1, so if the version lookup fails with either exception, the clause still includes
    // every attribute.
    int needORA8Attrs = 1;

    String limitStr = "";

    try {
        int index = compareDBVersionTo("8.0");
        // Per the inline note, compareDBVersionTo returns -1, 0 or 1; a result of 0 or 1 means the
        // database is at "8.0" or later.
        if (index >= 0)
            needORA8Attrs = 1; //return -1, 0 or 1
        else
            needORA8Attrs =0;

    } catch (VdbLostConnectionException le) {
        VxxtTRACE.out("VboyProfileImpl.java: limitClause(): VdbLostConnectionException " + le.reason);
        VxxtTRACE.stackTrace();
    } catch (VdbSQLException se) {
        VxxtTRACE.out("VboyProfileImpl.java: limitClause(): VdbSQLException " + se.reason);
        VxxtTRACE.stackTrace();
    }

    // Walks the slots in index order, so the clause lists attributes in that order regardless of
    // the order in which they were edited.
    for (int i = 0; i < NUM_PRATTRS; i++) {

        String curValue = current.attrLimit[i];
        boolean diffFound = (includeAllDiffs || !(original.attrLimit[i].equals(curValue)));

        // Slots from FIRST_O8_ATTR (9) upward are left out when the version check returned -1. The
        // other slots need only differ from original, or be forced in by includeAllDiffs.
        if (diffFound && (needORA8Attrs != 0 || i < FIRST_O8_ATTR)) {
            if (curValue.equals(""))
                continue;            // '' in gui --- no "limit" clause thru SQL

            // Each limit is added with a leading space, so the result either starts with a space
            // or is empty when nothing changed.
            limitStr = limitStr + " " + getAttrStr(i) + " " + curValue;

            // Private SGA is held in K, so a numeric value gets "K" appended: "512" becomes "
            // PRIVATE_SGA 512K", while DEFAULT and UNLIMITED are left bare. This reverses the
            // division by 1024 in initializeGeneral.
            if (i == 7) //Add K to the "private_SGA" values
                if ((!curValue.equals("DEFAULT")) && (!curValue.equals("UNLIMITED")))
                    limitStr += "K";
        }
    }

    return limitStr;

} // limitClause()

    private void initializeGeneral()
        throws VboInitFailureException {

        String attrName;
        String limitValue;

        try {
            // The query is bound to the profile name and returns attribute-name and limit pairs;
            // getAttrConst maps each name to its array slot.
            VdbStatement pst = createStatement(VboyProfileSQLList.sqlList.getSQLItem("ProfileDetails"));
            pst.bindParameter(this.getName());
            VdbResultSet crs = executeQuery(pst);
            // Tracks whether any row arrived.
            boolean found = false;
            while (crs.next()) {
                found = true;
                attrName = crs.getString(1);
                int index = getAttrConst(attrName);
                limitValue = (crs.getString(2));

                //All private SGA quotas must be scaled back from bytes to k.
                if (index == 7) {
                    // Integer division truncates: "1048576" bytes becomes "1024", and "1500"
                    // becomes "1". A non-numeric value other than DEFAULT or UNLIMITED throws
                    // NumberFormatException, which is not caught here.
                    if (!limitValue.equals("DEFAULT") && !limitValue.equals("UNLIMITED")) {
                        int i = Integer.parseInt(limitValue) / 1024;
                        limitValue = (Integer.toString(i));
                    }
                // an unlimited verify function is shown as NULL
                } else if (index == NUM_PRATTRS -1) {
                    // The stored "NULL" is what comparisons and the limit clause later see for
                    // slot 15.
                    if(limitValue.equals("UNLIMITED"))
                       limitValue = "NULL";    
                }

                // Slots with no matching row keep their earlier value.
                current.attrLimit[index] = limitValue;
            }

            // A profile name with no rows is treated as a load failure; the statement is closed on
            // both branches before the method throws or returns.
            if (!found) {
                pst.close();
                // there should be at least one record as obtained by execution of "ProfileDetails"
                throw new VboInitFailureException(0,vboMsgBundle.getMessage("1500",true),new String[0]);
            } else {
                pst.close();
                return;
            }

        } catch (VdbLostConnectionException le) {
            VxxtTRACE.out("VboyProfileImpl.java: initializeGeneral(): VdbLostConnectionException " + le.reason);
            VxxtTRACE.stackTrace();
            // Connection and SQL errors are both reported as VboInitFailureException, with message
            // 1508 plus the database reason and carrying the database error code.
            throw(new VboInitFailureException(le.oracleError, vboMsgBundle.getMessage("1508",true) + le.reason, new String[0]));
        } catch (VdbSQLException se) {
            VxxtTRACE.out("VboyProfileImpl.java: initializeGeneral(): VdbSQLException " + se.reason);
            VxxtTRACE.stackTrace();
            throw (new VboInitFailureException(se.oracleError, vboMsgBundle.getMessage("1508",true) + se.reason, new String[0]));
        }

    } //initializeGeneral()

    public String getAttributeLimit(short attr)
            throws VboInsufficientInitException {
        checkInit(VboyProfile.GENERAL_INIT);
        // attr must be 0 to NUM_PRATTRS-1; any other value throws ArrayIndexOutOfBoundsException
        // once the init check has passed.
        return current.attrLimit[attr];
    }

    public void setAttributeLimit(short attr,String limit)
            throws VboInsufficientInitException {
        checkInit(VboyProfile.GENERAL_INIT);
        // Values are stored upper-cased, so "unlimited" becomes "UNLIMITED" and matches the
        // DEFAULT/UNLIMITED tests in validation, limitClause and the has...Limit methods. A null
        // limit throws NullPointerException.
        current.attrLimit[attr] = limit.toUpperCase();
    }

    public boolean hasUnlimitedLimit(short attr)
            throws VboInsufficientInitException {
        checkInit(VboyProfile.GENERAL_INIT);
        // This is an exact, case-sensitive match on the stored string.
        return current.attrLimit[attr].equals("UNLIMITED");
    }

    public boolean hasDefaultLimit(short attr)
             throws VboInsufficientInitException {
        checkInit(VboyProfile.GENERAL_INIT);
        return current.attrLimit[attr].equals("DEFAULT");
    }

    private int getAttrConst(String attrName) {

        // Names must match exactly. This mapping is the inverse of getAttrStr and fixes the slots
        // used by internalCompare and applyDiff; unmatched names return -1.
        if (attrName.equals("CPU_PER_SESSION"))
            return 0;
        if (attrName.equals("CPU_PER_CALL"))
            return 1;
        if (attrName.equals("CONNECT_TIME"))
            return 2;
        if (attrName.equals("IDLE_TIME"))
            return 3;
        if (attrName.equals("SESSIONS_PER_USER"))
            return 4;
        if (attrName.equals("LOGICAL_READS_PER_SESSION"))
            return 5;
        if (attrName.equals("LOGICAL_READS_PER_CALL"))
            return 6;
        if (attrName.equals("PRIVATE_SGA"))
            return 7;
        if (attrName.equals("COMPOSITE_LIMIT"))
            return 8;
        if (attrName.equals("FAILED_LOGIN_ATTEMPTS"))
            return 9;
        if (attrName.equals("PASSWORD_LOCK_TIME"))
            return 10;
        if (attrName.equals("PASSWORD_GRACE_TIME"))
            return 11;
        if (attrName.equals("PASSWORD_LIFE_TIME"))
            return 12;
        if (attrName.equals("PASSWORD_REUSE_MAX"))
            return 13;
        if (attrName.equals("PASSWORD_REUSE_TIME"))
            return 14;
        if (attrName.equals("PASSWORD_VERIFY_FUNCTION"))
            return 15;

        return -1;

    } //getAttrConst()

    /**
     * The tests are not in numeric order, but each index from 0 to 15 maps back to the name
     * getAttrConst accepts; any other index returns the text "error - incorrect parameter" as it
     * is.
     */
    private String getAttrStr(int i) {

        if (i == 0)
            return "CPU_PER_SESSION";
        if (i == 1)
            return "CPU_PER_CALL";
        if (i == 2)
            return "CONNECT_TIME";
        if (i == 3)
            return "IDLE_TIME";
        if (i == 4)
            return "SESSIONS_PER_USER";
        if (i == 5)
            return "LOGICAL_READS_PER_SESSION";
        if (i == 6)
            return "LOGICAL_READS_PER_CALL";
        if (i == 7)
            return "PRIVATE_SGA";
        if (i == 8)
            return "COMPOSITE_LIMIT";
        if (i == 9)
            return "FAILED_LOGIN_ATTEMPTS";
        if (i == 12)
            return "PASSWORD_LIFE_TIME";
        if (i == 14)
            return "PASSWORD_REUSE_TIME";
        if (i == 13)
            return "PASSWORD_REUSE_MAX";
        if (i == 10)
            return "PASSWORD_LOCK_TIME";
        if (i == 11)
            return "PASSWORD_GRACE_TIME";
        if (i == 15)
            return "PASSWORD_VERIFY_FUNCTION";
        return "error - incorrect parameter";

    } //getAttrStr()

    protected boolean simpleDiff() {

        // A difference found by the base class ends the check before the limits are compared.
        if (super.simpleDiff())
            return true;

        VboyProfileAttributes newRoleAttrs = (VboyProfileAttributes) getCurrent();
        VboyProfileAttributes origRoleAttrs = (VboyProfileAttributes) getOriginal();

        // Both null counts as unchanged, and exactly one null counts as changed; otherwise the
        // first slot that diffStrings reports as different ends the scan.
        if ((newRoleAttrs == null) && (origRoleAttrs == null))
            return false;
        else if ((newRoleAttrs == null) || (origRoleAttrs == null))
            return true;
        else {
            for (int i = 0; i < VboyProfileImpl.NUM_PRATTRS; i++) {
                if (diffStrings(newRoleAttrs.attrLimit[i], origRoleAttrs.attrLimit[i]))
                    return true;
            }
        }
        return false;

    } // simpleDiff()

    protected void internalCompare(VboAttributesObject targetAttrs, VboAttributesObject sourceAttrs,
            VbzuDiffCollection diffCollection) {

        // The superclass compares the base attributes before the limits are compared here.
        super.internalCompare(targetAttrs,sourceAttrs,diffCollection);

        VboyProfileAttributes leftHandAttr = (VboyProfileAttributes) targetAttrs;
        VboyProfileAttributes rightHandAttr = (VboyProfileAttributes) sourceAttrs;

        boolean initializeFlag = false;
        if (leftHandAttr == null) initializeFlag = true;

        // Limits are compared only once GENERAL_INIT is set, using case-sensitive String.equals.
        // Each differing slot adds one scalar entry holding the target value and then the source
        // value, tagged with that slot's VbzuDiffAttribute constant.
        if (isInitialized(VboyProfile.GENERAL_INIT)) {
            if (!leftHandAttr.attrLimit[0].equals(rightHandAttr.attrLimit[0])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.CPU_PER_SESS,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[0]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[0]));
            }
            if (!leftHandAttr.attrLimit[1].equals(rightHandAttr.attrLimit[1])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.CPU_PER_CALL,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[1]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[1]));
            }
            if (!leftHandAttr.attrLimit[2].equals(rightHandAttr.attrLimit[2])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.CONNECT_TIME,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[2]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[2]));
            }
            if (!leftHandAttr.attrLimit[3].equals(rightHandAttr.attrLimit[3])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.IDLE_TIME,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[3]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[3]));
            }
            if (!leftHandAttr.attrLimit[4].equals(rightHandAttr.attrLimit[4])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.SESS_PER_USER,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[4]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[4]));
            }
            if (!leftHandAttr.attrLimit[5].equals(rightHandAttr.attrLimit[5])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.LOG_READ_P_SESS,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[5]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[5]));
            }
            if (!leftHandAttr.attrLimit[6].equals(rightHandAttr.attrLimit[6])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.LOG_READ_P_CALL,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[6]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[6]));
            }
            if (!leftHandAttr.attrLimit[7].equals(rightHandAttr.attrLimit[7])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.PRIVATE_SGA,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[7]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[7]));
            }
            if (!leftHandAttr.attrLimit[8].equals(rightHandAttr.attrLimit[8])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.COMPOSITE_LIMIT,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[8]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[8]));
            }
            if (!leftHandAttr.attrLimit[9].equals(rightHandAttr.attrLimit[9])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.PWD_FAIL,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[9]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[9]));
            }
            if (!leftHandAttr.attrLimit[10].equals(rightHandAttr.attrLimit[10])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.LOCK_TIME,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[10]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[10]));
            }
            if (!leftHandAttr.attrLimit[11].equals(rightHandAttr.attrLimit[11])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.GRACE_TIME,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[11]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[11]));
            }
            if (!leftHandAttr.attrLimit[12].equals(rightHandAttr.attrLimit[12])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.PWD_EXPIRE,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[12]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[12]));
            }
            if (!leftHandAttr.attrLimit[13].equals(rightHandAttr.attrLimit[13])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.PWD_RMBR_NUM,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[13]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[13]));
            }
            if (!leftHandAttr.attrLimit[14].equals(rightHandAttr.attrLimit[14])) {
                diffCollection.insertScalarEntry(VbzuDiffAttribute.PWD_RMBR_FOR,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[14]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[14]));
            }
            if (!leftHandAttr.attrLimit[15].equals(rightHandAttr.attrLimit[15])) {
                // Slot 15 is paired with PWD_COMPLEX, the same constant that applyDiff maps back
                // to slot 15.
                diffCollection.insertScalarEntry(VbzuDiffAttribute.PWD_COMPLEX,
                    new VbzuStringDiffValue(leftHandAttr.attrLimit[15]),
                    new VbzuStringDiffValue(rightHandAttr.attrLimit[15]));
            }

        }

    } // internalCompare()

    public boolean applyDiff(VbzuDiffEntry diff)
        throws VboDiffNotAppliedException ,VboInsufficientInitException {

        boolean boolVal;
        // The base class gets the diff first; only when it returns false is the attribute type
        // matched against the sixteen limit constants below.
        boolVal = super.applyDiff(diff);
        if (boolVal == true) {
            return true;
        } else {
            VbzuDiffValue newVal;

            newVal = diff.getNewValue();

            // Each branch follows one pattern: cast the new value to VbzuStringDiffValue, compare
            // it with the current limit, store it through setAttributeLimit and return true, or
            // throw VboDiffNotAppliedException(0) when the value is equal. The comparison happens
            // before upper-casing, so "unlimited" against a stored "UNLIMITED" is applied and
            // stored as "UNLIMITED".
            if (diff.getAttributeType().equals(VbzuDiffAttribute.CPU_PER_SESS)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();


                // getAttributeLimit also enforces GENERAL_INIT, so an unloaded profile raises
                // VboInsufficientInitException here.
                if (!tmpStr.equals(getAttributeLimit((short) 0)) ) {
                    setAttributeLimit((short) 0, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.CPU_PER_CALL)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 1)) ) {
                    setAttributeLimit((short) 1, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.CONNECT_TIME)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 2)) ) {
                    setAttributeLimit((short) 2, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.IDLE_TIME)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 3)) ) {
                    setAttributeLimit((short) 3, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.SESS_PER_USER)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 4)) ) {
                    setAttributeLimit((short) 4, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.LOG_READ_P_SESS)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 5)) ) {
                    setAttributeLimit((short) 5, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.LOG_READ_P_CALL)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 6)) ) {
                    setAttributeLimit((short) 6, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PRIVATE_SGA)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 7)) ) {
                    setAttributeLimit((short) 7, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.COMPOSITE_LIMIT)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 8)) ) {
                    setAttributeLimit((short) 8, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PWD_FAIL)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 9)) ) {
                    setAttributeLimit((short) 9, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.LOCK_TIME)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 10)) ) {
                    setAttributeLimit((short) 10, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.GRACE_TIME)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 11)) ) {
                    setAttributeLimit((short) 11, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PWD_EXPIRE)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 12)) ) {
                    setAttributeLimit((short) 12, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PWD_RMBR_NUM)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 13)) ) {
                    setAttributeLimit((short) 13, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PWD_RMBR_FOR)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 14)) ) {
                    setAttributeLimit((short) 14, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else if (diff.getAttributeType().equals(VbzuDiffAttribute.PWD_COMPLEX)) {
                String tmpStr;
                tmpStr = ((VbzuStringDiffValue) newVal).stringValue();

                if (!tmpStr.equals(getAttributeLimit((short) 15)) ) {
                    setAttributeLimit((short) 15, tmpStr);
                } else {
                    throw (new VboDiffNotAppliedException(0));
                }
                return true;

            } else {
                // Unrecognised attribute types return false, telling the caller that this object
                // did not apply the diff.
                return false;
            }

        }

    }   // applyDiff()



    /**
     * Edited limits, in slots 0 to 15 fixed by getAttrConst; read by the getters, limitClause,
     * validation and the diff methods.
     */
    private VboyProfileAttributes current;
    /**
     * Limits as last loaded or saved; limitClause compares current against them to decide what an
     * alter clause contains.
     */
    private VboyProfileAttributes original;

    /**
     * First slot that limitClause leaves out when the version check fails; slots 9 to 15 are the
     * password attributes.
     */
    static final short FIRST_O8_ATTR = 9;
    /**
     * Number of limit slots; every loop and the name mapping assume exactly sixteen, in slots 0 to
     * 15.
     */
    static final short NUM_PRATTRS = 16;

}
