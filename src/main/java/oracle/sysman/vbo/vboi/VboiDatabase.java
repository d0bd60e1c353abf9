/*
 * Joins the database operations with the database-object and IDL entity types, and adds an
 * initialization flag bit.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObject;

import org.omg.CORBA.portable.IDLEntity;

public interface VboiDatabase extends VboiDatabaseOperations, VboDBObject, IDLEntity
{

  // General Initialization flag
  int GENERAL_INIT = 0x1;
} // interface VboiDatabase
