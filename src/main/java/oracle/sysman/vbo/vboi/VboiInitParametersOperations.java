/*
 * Declares the calls a parameters object serves on top of the database-object operations: reading
 * and updating whole parameter arrays or single named values, the same for the server-parameter
 * and XDB sets, saving and validating named configurations, and handling scratch files. Each get
 * method here declares only VboInsufficientInitException, while each update or set method also
 * declares VboDataSourceUpdateException.
 */
package oracle.sysman.vbo.vboi;

public interface VboiInitParametersOperations  extends oracle.sysman.vbo.VboDBObjectOperations
{
  public oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter [] getAllParameters()
		throws oracle.sysman.vbo.VboInsufficientInitException;
  /**
   * Unlike updateParameter, this takes the sid separately and returns a VboiParameter instead of
   * nothing.
   */
  public oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter updateParameterExt(oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter vpar, String sid)
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  public void updateParameter(oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter vpar) 
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  public String getParameter(String vparname) 
		throws oracle.sysman.vbo.VboInsufficientInitException;
  public void setParameter(String vparname, String vvalue) 
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  public boolean useSPFile();
  public boolean isRACSupported();
  public oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter [] getAllSPParameters()
		throws oracle.sysman.vbo.VboInsufficientInitException;
  public void updateSPParameter(oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter vpar) 
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  public void setSPParameter(String vparname, String vvalue) 
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  /**
   * The scope is a bare int; no values for it are defined here.
   */
  public void setParamWithScope(String vparname, String vvalue, int scope) 
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  public void updateXDBParameter(oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter vpar) 
		throws oracle.sysman.vbo.VboInsufficientInitException, oracle.sysman.vbo.VboDataSourceUpdateException;
  public oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter [] getAllXDBParameters()
		throws oracle.sysman.vbo.VboInsufficientInitException;
  public String getXDBParameter(String vparname) 
  throws oracle.sysman.vbo.VboInsufficientInitException;
  /**
   * The only member declared to fail with both VboDataSourceUpdateException and
   * VboValidateException.
   */
  public void onSave(String configName, String configType)
        throws oracle.sysman.vbo.VboDataSourceUpdateException, oracle.sysman.vbo.VboValidateException;
  public boolean isRepositorySession();
  public boolean configExists(String configName)
    throws oracle.sysman.vbo.VboDataSourceUpdateException;
  public void callValidate() throws oracle.sysman.vbo.VboValidateException;
  /**
   * useSPFile, isRACSupported, isRepositorySession and the file helpers other than writeToFile
   * declare no checked exceptions.
   */
  public String createTempFile();
  public void deleteTempFile(String filename);
  public boolean fileExists(String filename);
  /**
   * The byte count travels apart from the array, so it need not equal infile.length.
   */
  public void writeToFile(String filename, byte [] infile, int len)
    throws oracle.sysman.vbo.VboDataSourceUpdateException;

}
