/*
 * Extends the server operations with lookups by type name. It can return a fresh object for
 * creation, an object created like the one identified by sysGUID, or an existing object loaded to
 * a given init level. Class-loading and instantiation failures surface as Vxx exceptions.
 */
package oracle.sysman.vbo;

import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

public interface VboSimpleServerOperations extends VboServerOperations {

    public VboObject getObjectForCreate(String type)
    				throws VxxClassNotFoundException,
					   VxxInstantiationException, 
					   VxxIllegalAccessException,
					   VboInitFailureException;

    public VboObject getObjectForCreateLike(String type, String sysGUID )
    				throws VxxClassNotFoundException,
					   VxxInstantiationException, 
					   VxxIllegalAccessException,
					   VboInitFailureException;

	public VboObject getExistingObject(String type, String sysGUID, int init_level)			
					throws VxxClassNotFoundException,
					   	   VxxInstantiationException, 
					   	   VxxIllegalAccessException,
					   	   VboInitFailureException;

}
