/*
 * Declares the calls offered on a stored init-parameter configuration beyond the general
 * init-parameter operations: reading the stored list, adding and removing single entries by name,
 * reading its description, and exporting it to a file or string.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;

public interface VboiInitParamStoConfigOperations extends
        VboiInitParametersOperations
{
	public VboiParameter[] getStoredParameters()
			throws VboInsufficientInitException;
	public void addOneConfigParam(String Name, String Value)
		throws VboInitFailureException;
	public void removeOneConfigParam(String Name)
		throws VboInitFailureException;
	public String getDescription();
	public void exportStoredConfigToFile( String fileName)
		throws VboInitFailureException;
        public String getStoredConfigString(String fileCharSet)
		throws VboInitFailureException;
}
