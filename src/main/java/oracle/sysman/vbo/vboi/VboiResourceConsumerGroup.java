/*
 * Joins the group's operation signatures and the database-object type into one CORBA interface.
 */
package oracle.sysman.vbo.vboi;

public interface VboiResourceConsumerGroup extends VboiResourceConsumerGroupOperations, oracle.sysman.vbo.VboDBObject, org.omg.CORBA.portable.IDLEntity
{
  int GENERAL_INIT = 1;
  int GROUP_MEMBERS_INIT = 2;
}
