/*
 * An abstract VtoObject base that gets its backend object from a VdiMasServer repository in one of
 * three ways: loading an existing named object, getting a new object for creation, or getting a
 * new object modelled on an existing one by ID. Each constructor sets the backend object and then
 * the creating flag. Any failure is turned into a VtoCreationFailureException: security and init
 * failures pass on their reason, CORBA system exceptions get a fixed text, and anything else gets
 * a message from ExceptionAlert.
 */
package oracle.sysman.vto;

import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdiBaseComps.VdiMasServer;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.SystemException;

public abstract class VtoRepObject extends VtoObject
{
    private static final String corbaErrorMessage = "CorbaException";

   /* Constructor for an existing Repository based Backend Object**/
    public VtoRepObject(String objType, VxxOEMKey oemKey, VdiMasServer masServer, String schemaName, String objName) 
		throws VtoCreationFailureException
     {
	      super(masServer);

              VxxtTRACE.out(getClass().getName() + " Existing VtoRepObject()" +  schemaName + " " +  objName);
		try
		{
			// The object is looked up by type, key, schema and name.
			this.setBackendObj(masServer.getExistingObject(objType,
															oemKey,
															schemaName,
															0,
															objName
															));

			// False marks an existing object; the two constructors below set true because they
			// produce objects still to be created.
			this.setCreating(false);
		}
		catch (VxxSecurityException sex)
		{
			throw new VtoCreationFailureException(sex.reason);
		}
		catch (VboInitFailureException vex)
		{
			throw new VtoCreationFailureException(vex.reason);
		}
		catch (SystemException sysex)
		{
			// CORBA system failures are reported with the fixed corbaErrorMessage text. This catch
			// must stay before the generic Exception catch, since placing it after would not
			// compile.
			throw new VtoCreationFailureException(corbaErrorMessage);
		}
		catch (Exception  e)
		{
			// Only this constructor traces the unexpected exception before wrapping it.
			VxxtTRACE.out(e);
			throw new VtoCreationFailureException(ExceptionAlert.getSafeExceptionMessage(e));
		}
		// Reached only on success, because every catch block above throws.
		VxxtTRACE.out("OUT VtoRepObject..." );
      } 


    public VtoRepObject(String objType, VxxOEMKey oemKey, VdiMasServer masServer) 
		throws VtoCreationFailureException
    {
      super(masServer);
      VxxtTRACE.out(getClass().getName() + " New VtoRepObject()" );
      try
      {
	this.setBackendObj(masServer.getObjectForCreate(objType, oemKey));
	this.setCreating(true);
      }
      catch (VxxSecurityException sex)
      {
	throw new VtoCreationFailureException(sex.reason);
      }
      catch (VboInitFailureException vex)
      {
	throw new VtoCreationFailureException(vex.reason);
      }
      catch (SystemException sysex)
      {
	throw new VtoCreationFailureException(corbaErrorMessage);
      }
      catch (Exception  e)
      {
	throw new VtoCreationFailureException(ExceptionAlert.getSafeExceptionMessage(e));
      }
      VxxtTRACE.out("OUT VtoRepObject..." );
    } 

    public VtoRepObject(String objType, String likeType, String likeObjID,
                        VxxOEMKey oemKey, VdiMasServer masServer)
    throws VtoCreationFailureException
    {
      super(masServer);

      VxxtTRACE.out(getClass().getName() + " New Like VtoRepObject()" );
      try
      {
	// The new object is based on the existing object identified by likeType and likeObjID, rather
	// than starting blank.
	this.setBackendObj(masServer.getObjectForCreateLikeBasedOnID(objType, likeType, likeObjID, oemKey));
	this.setCreating(true);
      }
      catch (VxxSecurityException sex)
      {
	throw new VtoCreationFailureException(sex.reason);
      }
      catch (VboInitFailureException vex)
      {
	throw new VtoCreationFailureException(vex.reason);
      }
      catch (SystemException sysex)
      {
	throw new VtoCreationFailureException(corbaErrorMessage);
      }
      catch (Exception  e)
      {
	throw new VtoCreationFailureException(ExceptionAlert.getSafeExceptionMessage(e));
      }
      VxxtTRACE.out("OUT VtoRepObject..." );
    }

   
    public boolean arePagesResizable()
    {
      // This class always answers true; a subclass can override it to fix the page size.
      return true;
    }
}
