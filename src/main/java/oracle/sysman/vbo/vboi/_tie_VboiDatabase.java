/*
 * Adapts any object that implements VboiDatabaseOperations to the servant class
 * _VboiDatabaseImplBase, so an implementation that does not extend that class can still serve the
 * interface. Each operation passes its arguments unchanged to the current delegate and returns the
 * delegate's result, and any exception the delegate throws propagates without being caught or
 * wrapped. The only state the tie keeps is the delegate reference, which can be read or replaced
 * through the two _delegate methods.
 */
package oracle.sysman.vbo.vboi;

/**
 * Tie servant of the IDL interface VboiDatabase: every operation is forwarded to the VboiDatabaseOperations
 * delegate it was made with.
 */
public class _tie_VboiDatabase extends _VboiDatabaseImplBase {

    /**
     * This is the target of every forwarded call, and a null delegate makes the first forwarded
     * call throw NullPointerException.
     */
    private oracle.sysman.vbo.vboi.VboiDatabaseOperations _impl;

    public _tie_VboiDatabase(oracle.sysman.vbo.vboi.VboiDatabaseOperations delegate) {
        super();
        this._impl = delegate;
    }

    /**
     * Returns the delegate currently in use, which can differ from the constructor argument after
     * a replacement.
     */
    public oracle.sysman.vbo.vboi.VboiDatabaseOperations _delegate() {
        return this._impl;
    }

    /**
     * Each method reads _impl at call time, so a replacement takes effect from the next call,
     * while calls that already started keep the old delegate.
     */
    public void _delegate(oracle.sysman.vbo.vboi.VboiDatabaseOperations delegate) {
        this._impl = delegate;
    }

    /**
     * The int state code comes from the delegate, and the tie gives it no meaning of its own.
     */
    public int getDatabaseState(boolean param0) throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getDatabaseState(param0);
    }

    public String getInstanceStartupTime() throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getInstanceStartupTime();
    }

    public String getBanner() throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getBanner();
    }

    public String[] getSGA() throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getSGA();
    }

    public String[] getArchiveInfo() throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getArchiveInfo();
    }

    /**
     * The tie stores no database state, so this getter and the setter below both reach whatever
     * delegate is current, and after a replacement they reflect the new one.
     */
    public int getToDatabaseState() {
        return _impl.getToDatabaseState();
    }

    public void setToDatabaseState(int param0) {
        _impl.setToDatabaseState(param0);
    }

    /**
     * The shutdown and startup arguments keep their order and values, and their meaning rests
     * entirely with the delegate.
     */
    public void shutdown(int param0, String param1) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.shutdown(param0, param1);
    }

    public void startup(String param0, boolean param1, boolean param2, int param3) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.startup(param0, param1, param2, param3);
    }

    public String[] getConfigItemsList() {
        return _impl.getConfigItemsList();
    }

    /**
     * Returns the delegate's configuration object directly, without copying it.
     */
    public oracle.sysman.vbo.vboi.VboiInitParamStoConfig getStoConfigObject(String param0) throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getStoConfigObject(param0);
    }

    public void mount() throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.mount();
    }

    public void open(String param0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.open(param0);
    }

    public void setDatabaseLogMode(String param0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.setDatabaseLogMode(param0);
    }

    public void setAutomaticArchival(String param0) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.setAutomaticArchival(param0);
    }

    public void setManualArchival(String param0, String param1) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.setManualArchival(param0, param1);
    }

    public boolean isRepositorySession() {
        return _impl.isRepositorySession();
    }

    public void cancelUPI() throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.cancelUPI();
    }

    public String[] getDatabaseInfo() throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.getDatabaseInfo();
    }

    public void setResourceThreshold(String param0, String param1) throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.setResourceThreshold(param0, param1);
    }

    public String[][] initializeResource() throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.initializeResource();
    }

    public String getSQLText() throws oracle.sysman.vbo.VboInsufficientInitException {
        return _impl.getSQLText();
    }

    public String getDefinitionText() throws oracle.sysman.vbo.VboInsufficientInitException {
        return _impl.getDefinitionText();
    }

    public String getDBName() {
        return _impl.getDBName();
    }

    public String getDBUsername() {
        return _impl.getDBUsername();
    }

    /**
     * This group of calls declares the Vdb exception types rather than the Vbo ones, and each
     * exception reaches the caller as the delegate threw it.
     */
    public String getDBVersion() throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        return _impl.getDBVersion();
    }

    public int compareDBVersionTo(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        return _impl.compareDBVersionTo(param0);
    }

    public boolean getDBProductOption(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        return _impl.getDBProductOption(param0);
    }

    public void setObjectList(String[] param0) {
        _impl.setObjectList(param0);
    }

    public boolean isBatchUpdateMode() {
        return _impl.isBatchUpdateMode();
    }

    public String[][] executeQuery(String param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        return _impl.executeQuery(param0);
    }

    /**
     * The bind array is passed on as the same reference, and the result grid comes back exactly as
     * the delegate built it.
     */
    public String[][] executeQueryWithBinds(String param0, String[] param1) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        return _impl.executeQueryWithBinds(param0, param1);
    }

    public void doValidate() throws oracle.sysman.vbo.VboValidateException {
        _impl.doValidate();
    }

    public boolean isOptionSupported(short param0) throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException {
        return _impl.isOptionSupported(param0);
    }

    public int userHasSYSDBAPrivilege() {
        return _impl.userHasSYSDBAPrivilege();
    }

    public boolean hasAdditionalDbappsPrivs() {
        return _impl.hasAdditionalDbappsPrivs();
    }

    /**
     * The same IntHolder object is handed on, so a value the delegate stores in it is what the
     * caller reads back.
     */
    public String generateReport(int param0, int param1, String param2, org.omg.CORBA.IntHolder param3) throws oracle.sysman.vbo.VboInitFailureException {
        return _impl.generateReport(param0, param1, param2, param3);
    }

    /**
     * The session references go to the delegate, and the tie keeps no copy of them.
     */
    public void setSession(oracle.sysman.vbo.VboServer param0, oracle.sysman.vdb.VdbCORBASession param1) {
        _impl.setSession(param0, param1);
    }

    public oracle.sysman.vdb.VdbCORBASession getCORBASession() throws oracle.sysman.vbo.SessionNotFoundException {
        return _impl.getCORBASession();
    }

    /**
     * init/reinit declare Vbo exceptions and initialize/reinitialize declare emSDK ones, and each
     * reaches its own delegate method, since the tie maps neither onto the other.
     */
    public void init(int param0) throws oracle.sysman.vbo.VboInitFailureException {
        _impl.init(param0);
    }

    public void reinit() throws oracle.sysman.vbo.VboInitFailureException {
        _impl.reinit();
    }

    public void updateDataSource(boolean param0) throws oracle.sysman.vbo.VboValidateException, oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboInsufficientInitException {
        _impl.updateDataSource(param0);
    }

    public void removeFromDataSource() throws oracle.sysman.vbo.VboDataSourceUpdateException {
        _impl.removeFromDataSource();
    }

    public boolean sameBaseObject(oracle.sysman.vbo.VboObject param0) {
        return _impl.sameBaseObject(param0);
    }

    public void useSimpleDiff(boolean param0) {
        _impl.useSimpleDiff(param0);
    }

    /**
     * The byte arrays here pass through as the same objects, because the tie does no copying.
     */
    public byte[] getObjectMods() {
        return _impl.getObjectMods();
    }

    public byte[] applyDiffs(byte[] param0) throws oracle.sysman.vbo.VboInsufficientInitException {
        return _impl.applyDiffs(param0);
    }

    public void initialize(int param0) throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
        _impl.initialize(param0);
    }

    public void reinitialize() throws oracle.sysman.emSDK.adminObj.server.InitFailureException {
        _impl.reinitialize();
    }

    public void revert() {
        _impl.revert();
    }

    /**
     * The commit flag is passed on unchanged, and the three emSDK exception types propagate from
     * the delegate as they are thrown.
     */
    public void commit(boolean param0) throws oracle.sysman.emSDK.adminObj.server.ValidateException, oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException, oracle.sysman.emSDK.adminObj.server.InsufficientInitException {
        _impl.commit(param0);
    }

    public void remove() throws oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException {
        _impl.remove();
    }

    public String getRemoveWarning() {
        return _impl.getRemoveWarning();
    }

    public boolean isCreating() {
        return _impl.isCreating();
    }

    public boolean isModified() {
        return _impl.isModified();
    }

    public void setName(String param0) {
        _impl.setName(param0);
    }

    public String getName() {
        return _impl.getName();
    }

    public boolean sameDataSourceObject(oracle.sysman.emSDK.adminObj.server.ServerObject param0) {
        return _impl.sameDataSourceObject(param0);
    }

    /**
     * After cleanUp the tie still holds the same delegate, so later calls keep going to it unless
     * _delegate replaces it.
     */
    public void cleanUp() {
        _impl.cleanUp();
    }

}
