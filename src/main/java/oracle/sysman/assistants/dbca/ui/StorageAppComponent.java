package oracle.sysman.assistants.dbca.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;

/**
 * The storage application component for the database config assistant.
 *
 */
public class StorageAppComponent extends VTADbComponent implements ImageLoader
{
   ////////////////////////////////////////////////////////////////////////////
   // Instance variables for this class
   private Host m_host;
   private VtoAdminObjectListener m_adminObjListener;
   
   

   /**
    * Storage application component for the database config assistant
    *
    * @param host the Host object
    * @param adminObjListener the admin object listener
    */
   public StorageAppComponent(Host host, VtoAdminObjectListener adminObjListener)
   {
     // The object server is not passed to the superclass. getObjectServer fetches it from the host
     // the first time it is needed.
     super(null);
     
     m_host                 = host;
     m_adminObjListener     = adminObjListener;
   }


   /**
    * Retrieves the VBO server instance
    *
    * @return VboDBServer the VBO server object
    */
   public VboDBServer getObjectServer()
   {
     // The server is looked up once and cached for later calls.
     if (m_vboServer == null)
     {
      m_vboServer = m_host.getObjectServer();
     }
   
     return m_vboServer;
   }

   
   /**
    * Gets the host instance
    *
    * @return Host the host
    */
   public Host getHost()
   {
     return m_host;
   }


   /**
    * Retrieves the admin object listener
    *
    * @return VtoAdminObjectListener the admin object listener
    */
   public VtoAdminObjectListener getAdminObjectListener()
   {
     return m_adminObjListener;
   }
   
   /**
    * The VtoObject argument is ignored, and the sheet is built only from its class name.
    */
   protected VtoPropertySheet createPropertySheet(VtoObject vtoObj, String psClassName)
   {
     return createPropertySheet(psClassName);
   }

   /**
    * Loads the property sheet class by name and calls its public (ImageLoader, Host) constructor,
    * passing this component and the host. Any reflection failure returns null, so callers must
    * handle a null sheet.
    */
   protected VtoPropertySheet createPropertySheet( String psClassName)
   {
     try
     {
       Class psClass = Class.forName (psClassName);
       Class[] psParamClasses = new Class[2];
       psParamClasses[0] = Class.forName ("oracle.sysman.emSDK.client.appContainer.ImageLoader");
       psParamClasses[1] = Class.forName ("oracle.sysman.assistants.dbca.backend.Host");
       Constructor psConstructor = psClass.getConstructor (psParamClasses);

       Object[] psParams = new Object[2];
       psParams[0] = this;
       psParams[1] = m_host;

       return (VtoPropertySheet)psConstructor.newInstance (psParams);
     }
     catch (ClassNotFoundException e)
     {
     }
     catch (NoSuchMethodException e)
     {
     }
     catch (InstantiationException e)
     {
     }
     catch (IllegalAccessException e)
     {
     }
     catch (InvocationTargetException e)
     {
     }

     return null;
   }

   ////////////////////////////////////////////////////////////////////////////
   // Implementation of the ImageLoader interface

   public Image getImage(URL url)
   {
     // A null URL returns null here instead of being passed to the toolkit.
     if(url == null)
     {
       return null;
     }

     return Toolkit.getDefaultToolkit().getImage(url);
   }
}
