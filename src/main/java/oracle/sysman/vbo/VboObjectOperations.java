/*
 * Declares the Vbo-level operations that VboObjectImpl implements: init and reinit, data source
 * update and removal, identity comparison, and a switch between simple and full diffs.
 * Modification diffs are exchanged as byte arrays, and applyDiffs returns the rejected entries.
 */
package oracle.sysman.vbo;

import oracle.sysman.emSDK.adminObj.server.ServerObjectOperations;

public interface VboObjectOperations
  extends ServerObjectOperations
{
  public abstract void init(int paramInt)
    throws VboInitFailureException;
  
  public abstract void reinit()
    throws VboInitFailureException;
  
  public abstract void updateDataSource(boolean paramBoolean)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException;
  
  public abstract void removeFromDataSource()
    throws VboDataSourceUpdateException;
  
  public abstract boolean sameBaseObject(VboObject paramVboObject);
  
  public abstract void useSimpleDiff(boolean paramBoolean);
  
  public abstract byte[] getObjectMods();
  
  public abstract byte[] applyDiffs(byte[] paramArrayOfByte)
    throws VboInsufficientInitException;
}
