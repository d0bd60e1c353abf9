package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboiInitParameters extends
								VboiInitParametersOperations,
                                    VboDBObject,
                                    IDLEntity
{

	/**
	 * Dynamic parameter status is not given 
	 */
	public static final int ISDYN_ERROR = -1;
	/**
	 * Dynamic parameter status that the parameter is not dynamic and
	 * the change will update only SPFILE
	 */
	public static final int ISDYN_NOTDYNAMIC = 0;
	/**
	 * Dynamic parameter status that the parameter change is imediatelly
	 * active after the statement execution
	 */
	public static final int ISDYN_IMMEDIATE = 1;
	/**
	 * Dynamic parameter status that the parameter change is deferred
	 */
	public static final int ISDYN_DEFERRED = 2;
	
	/**
	 * Scope of the change only to instance memory 
	 */
	public static final int SCOPE_MEMORY = 1;
	/**
	 * Scope of the change only to SPFILE 
	 */
	public static final int SCOPE_SPFILE = 2;
	/**
	 * Union of both previous scopes
	 */
	public static final int SCOPE_ALL = 3;
}
