/*
 * Joins the VxaOperations methods with CORBA object and IDL entity typing.
 */
package oracle.sysman.vxa;

public interface Vxa extends VxaOperations,org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
