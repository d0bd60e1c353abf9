/*
 * Joins the database object operations with VboObject into one CORBA interface type.
 */
package oracle.sysman.vbo;

public interface VboDBObject
      extends oracle.sysman.vbo.VboDBObjectOperations
    , oracle.sysman.vbo.VboObject
    , org.omg.CORBA.portable.IDLEntity
{
}
