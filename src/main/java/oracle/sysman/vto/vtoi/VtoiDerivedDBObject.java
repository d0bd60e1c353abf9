/*
 * Abstract base for database objects that adds no state of its own. Each of its eight constructors
 * forwards its arguments unchanged to the matching superclass constructor. Its one behavioral
 * override, onSave, returns true without doing any work, and subclasses inherit that no-op save
 * unless they replace it.
 */
package oracle.sysman.vto.vtoi;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Abstract super class representing a DerivedDBObject in the VTO heirarchy.
 *
 */
public abstract class VtoiDerivedDBObject extends VtoDBObject
{
  public VtoiDerivedDBObject()
  {
    super();
  }

  public VtoiDerivedDBObject(VboDBServer dbServer)
  {
    super(dbServer);
  }

  /**
   * Several constructors come in pairs that differ only in whether access goes through target
   * credentials or an IDL session. This one names the object and assigns it a numeric identifier.
   */
  public VtoiDerivedDBObject(String objectType
                            ,String objectName
                            ,VxxTargetCredentials credentials
                            ,int identifier
                            ,VboDBServer dbServer) throws VtoCreationFailureException
  {
    super(objectType,objectName,credentials,identifier,dbServer);
  }

  public VtoiDerivedDBObject(String objectType
                            ,VxxTargetCredentials credentials
                            ,VboDBServer dbServer) throws VtoCreationFailureException
  {
    super(objectType,credentials,dbServer);
  }

  /**
   * Places the object under a parent, using a logical name instead of a type and name. Its
   * session-based counterpart follows onSave.
   */
  public VtoiDerivedDBObject(String dbLogicalName
                            ,VtoObject          parent
                            ,VxxTargetCredentials credentials
                            ,VboDBServer dbServer) throws VtoCreationFailureException
  {
    super(dbLogicalName, parent, credentials, dbServer);
  }

    public VtoiDerivedDBObject(String objectType
                            ,String objectName
                            ,VdbIDLSession session
                            ,int identifier
                            ,VboDBServer dbServer) throws VtoCreationFailureException
  {
    super(objectType,objectName,session,identifier,dbServer);
  }

  public VtoiDerivedDBObject(String objectType
                            ,VdbIDLSession session
                            ,VboDBServer dbServer) throws VtoCreationFailureException
  {
    super(objectType,session,dbServer);
  }

  /**
   * Default save does nothing and reports success.
   */
  public boolean onSave() throws VboDataSourceUpdateException,VboValidateException
  {
    // Callers see success here even though nothing is saved, and neither declared exception can be
    // thrown from this body.
    return true;
  }


  public VtoiDerivedDBObject(String dbLogicalName
                            ,VtoObject          parent
                            ,VdbIDLSession session
                            ,VboDBServer dbServer) throws VtoCreationFailureException
  {
    super(dbLogicalName, parent, session, dbServer);
  }

}
