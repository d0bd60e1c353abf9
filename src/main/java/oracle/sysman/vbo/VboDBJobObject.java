/*
 * Joins the job operations with VboDBObject into one CORBA interface type.
 */
package oracle.sysman.vbo;

public interface VboDBJobObject
      extends oracle.sysman.vbo.VboDBJobObjectOperations
    , oracle.sysman.vbo.VboDBObject
    , org.omg.CORBA.portable.IDLEntity
{	
	public static final int GENERAL_INIT = 1;
}
