/*
 * Holds the inputs for building an admin object or its wizard by reflection, and drives that
 * build. doCreate reads useWizard to pick createWizardObject or createVtoObject. It then gives any
 * VtoEMClientConsumer the client component and sets a preference registry on every created object.
 * Last, it either launches a wizard or shows the object through the application's PS manager.
 * Callers fill the public fields first. Creation failures are traced, may raise an alert on frame,
 * and surface as a null object, so doCreate returns false.
 */
package oracle.sysman.vto;

import java.awt.Cursor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbClientComponent;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaDbApp.VtaPrefRegistry;
import oracle.sysman.vtaDbApp.VtaPrefRegistryProvider;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxReflect;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The parameters from which a VtoObject or a VtoWizard
 * is created with the static method "doCreate".
 */
public final class VtoCreateParameter {

    /**
     * The application supplies the event adapter and PS manager, and possibly the client component
     * and preference registry; it is dereferenced as soon as an object has been constructed.
     */
    public VtoApp vtoApp = null;
    public VboDBServer vboDbServer = null;
    public ImageLoader imgContainer = null;
    /**
     * Parent for alerts, the cursor reset and the wizard; when null, error alerts are skipped
     * silently.
     */
    public BufferedFrame frame = null;
    public VdbIDLSession sess = null;
    public int vxxObjectId = 0;
    /**
     * Fully qualified class name; the wizard path appends "Wizard" to it before loading.
     */
    public String classString = null;
    public boolean useWizard = false;
    /**
     * Only the wizard path uses this, as the third constructor argument after session and server.
     */
    public String m_id = null;

    public VtoCreateParameter() {}

    /**
      * Create the parameterized VtoObject.
      * Construct the object through java reflection.
      *
      * @param param an VtoCreateParameter instance.
      * @return true if object created successfully.
      *   Other wise create failed.
      * @see #createVtoObject
      * @see #createWizardObject
      */
    public static boolean doCreate(VtoCreateParameter param) {
        VtoBaseObject vtoObj = null;

        // The flag picks both the factory here and the display step after creation, so both steps
        // agree on wizard versus object.
        if(param.useWizard == true)
        {
            vtoObj = createWizardObject(param);
        }
        else
        {
            vtoObj = createVtoObject(param);
        }
        // A null here covers every failure path of the factories, including ones that already
        // showed an alert, so nothing more is reported.
        if(vtoObj == null)
    	{
    		return false;
    	}

        // Consumers always get setClient called, but with null unless the application is a
        // VTADbComponent.
        if(vtoObj instanceof VtoEMClientConsumer)
    	{
    	    VTADbClientComponent client = null;
    	    if(param.vtoApp instanceof VTADbComponent)
            {
                client = ((VTADbComponent)param.vtoApp).getClientComponent();
            }

            ((VtoEMClientConsumer)vtoObj).setClient(client);
    	}

        // The registry is attached before any wizard or page is shown, so the object can read
        // preferences during display.
        setPrefRegistry(param.vtoApp, vtoObj);

        if(param.useWizard == true)
        {
            // Objects that can launch their own wizard do so; anything else came from
            // createWizardObject and is therefore a VtoWizardObject, which makes the cast below
            // hold.
            if(vtoObj instanceof VtoWizardLauncher)
            {
                ((VtoWizardLauncher)vtoObj).launchWizard( param.frame);
            }
            else
            {
                // The generic dynamic wizard is sized and made non-modal before createWizard
                // builds it around the object and frame.
                VtoDBDynamicWizard vtoWizard = new VtoDBDynamicWizard(param.imgContainer, false, true);

                vtoWizard.computePreferredSize(true);

                vtoWizard.setModal(false);

                vtoWizard.createWizard((VtoWizardObject)vtoObj, param.frame);
            }
    	}
        else
    	{
            param.vtoApp.getVtoPSManager().show( (VtoObject)vtoObj);
    	}

        // Null results already returned false, so this is true whenever it is reached.
        return (vtoObj != null);
    }

    /**
      * Create wizard object instance,
      * also adding VtoAdminObjectListener to VtoObject.
      * @return a VtoWizardObject instance if create successfully.
      *   null otherwise.
      */
    public static VtoWizardObject createWizardObject(VtoCreateParameter param)
    {
        VtoApp vtoApp             = param.vtoApp;
        VboDBServer vboDbServer   = param.vboDbServer;
        ImageLoader imgContainer  = param.imgContainer;
        BufferedFrame frame       = param.frame;
        VdbIDLSession sess        = param.sess;
        int vxxObjectId           = param.vxxObjectId;
        String classString        = param.classString;
        String m_id               = param.m_id;

        Constructor wizardConstructor = null ;
        Constructor constructors[]    = null ;

        VtoWizardObject vtoObjWizard = null ;

        Class classObjWizard = null ;

        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vto");

        // For example, classString "a.b.Foo" loads class "a.b.FooWizard".
        String wizardClassString = classString + "Wizard";
        try {
            classObjWizard = Class.forName(wizardClassString) ;
            // getConstructors lists only public constructors, so the wizard needs a public
            // (VdbIDLSession, VboDBServer, String) constructor.
            constructors = classObjWizard.getConstructors() ;
            Class[] argClasses3 = {
                Class.forName("oracle.sysman.vdb.VdbIDLSession"),
                Class.forName("oracle.sysman.vbo.VboDBServer"),
                Class.forName("java.lang.String")
            } ;

            wizardConstructor =
                VxxReflect.findConstructor(constructors,argClasses3) ;
            // With no matching constructor the method returns null without any trace or alert.
            if(wizardConstructor == null)
            {
                return null;
            }

            Object[] args3 = {sess, vboDbServer, m_id};
            vtoObjWizard =
                    (VtoWizardObject)wizardConstructor.newInstance(args3) ;

            // The listener is added right after construction, so the application's event adapter
            // hears the wizard object's admin events.
            vtoObjWizard.addVtoAdminObjectListener(vtoApp.getVtoEventAdapter());

            // change the cursor to the default cursor
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);

        }
        catch(java.lang.ClassNotFoundException e)
        {
            // Loading failures log a trace line and show message "2015" from the "Vto" bundle;
            // vtoObjWizard stays null.
            VxxtTRACE.out("VtoCreateParameter.createWizardObject(): ClassNotFoundException: "+e);
            _showAlert(frame,
                       msgBundle.getMessage("2015",true),
                       0,
                       1);
        }
        catch(java.lang.InstantiationException e)
        {
            VxxtTRACE.out("VtoCreateParameter.createWizardObject(): InstantiationException: "+e);
            _showAlert(frame,
                       msgBundle.getMessage("2015",true),
                       0,
                       1);
        }
        catch(java.lang.IllegalAccessException e)
        {
            VxxtTRACE.out("VtoCreateParameter.createWizardObject(): IllegalAccessException: "+e);
            _showAlert(frame,
                       msgBundle.getMessage("2015",true),
                       0,
                       1);
        }
        catch(java.lang.reflect.InvocationTargetException e)
        {
            // Only a VtoCreationFailureException thrown by the constructor produces a trace and an
            // alert, using that exception's own message; any other thrown cause still yields null.
            if(e.getTargetException() instanceof VtoCreationFailureException)
            {
                VxxtTRACE.out("VtoCreateParameter.createWizardObject(): VtoCreationFailureException: "
                          +e.getTargetException().getMessage());
                // If the exception message is null or empty, _showAlert shows nothing.
                _showAlert(frame,
                           e.getTargetException().getMessage(),
                           0,
                           1);
            }
        }
        return vtoObjWizard;
    }

    /**
      * Create VtoObject instance.
      * @return a VtoObject instance if create successfully.
      *  Otherwise null.
      */
    public static VtoObject createVtoObject(VtoCreateParameter param) {
        VtoApp vtoApp             = param.vtoApp;
        VboDBServer vboDbServer   = param.vboDbServer;
        ImageLoader imgContainer  = param.imgContainer;
        BufferedFrame frame       = param.frame;
        VdbIDLSession sess        = param.sess;
        int vxxObjectId           = param.vxxObjectId;
        String classString        = param.classString;

        Constructor dbconstructor = null ;
        Constructor constructors[] = null ;
        VtoObject vtoObjImpl = null ;

        Class classObjImpl = null ;
        Class baseDbClass = null ;

        MessageBundle msgBundle = MessageBundle.getMessageBundle("Vto");

        try
        {
            // A missing class throws ClassNotFoundException here and is handled by the catch below
            // with the generic alert.
            classObjImpl = Class.forName(classString);
            baseDbClass = Class.forName("oracle.sysman.vto.VtoDBObject");
            constructors = classObjImpl.getConstructors() ;
            dbconstructor = null;
            Constructor tmpConstructor = null;

            // Only subclasses of VtoDBObject are built; any other class returns null with no
            // alert.
            if(baseDbClass.isAssignableFrom(classObjImpl))
            {
                Class[] argClassesMore = {
                    Class.forName("oracle.sysman.vdb.VdbIDLSession"),
                    Class.forName("oracle.sysman.vbo.VboDBServer"),
                } ;

                Object[] argsMore = {sess, vboDbServer};
                // Constructors are matched on (VdbIDLSession, VboDBServer); argsMore supplies the
                // values in the same order.
                dbconstructor = VxxReflect.findConstructor(constructors,argClassesMore) ;
                if(dbconstructor == null)
                {
                    return null;
                }

                vtoObjImpl = (VtoObject)dbconstructor.newInstance(argsMore);
            }
            else
            {
                return null;
            }

            // The listener is registered here just as in the wizard path; unlike that path, the
            // cursor is not reset.
            vtoObjImpl.addVtoAdminObjectListener(vtoApp.getVtoEventAdapter());

        }
        catch(java.lang.ClassNotFoundException e)
        {
            VxxtTRACE.out("VtoCreateParameter.createVtoObject(): ClassNotFoundException: "+e);
            _showAlert(frame,
                       msgBundle.getMessage("2015",true),
                       0,
                       1);
        }
        catch(java.lang.InstantiationException e)
        {
            VxxtTRACE.out("VtoCreateParameter.createVtoObject(): InstantiationException: "+e);
            _showAlert(frame,
                       msgBundle.getMessage("2015",true),
                       0,
                       1);
        }
        catch(java.lang.IllegalAccessException e)
        {
            VxxtTRACE.out("VtoCreateParameter.createVtoObject(): IllegalAccessException: "+e);
            _showAlert(frame,
                       msgBundle.getMessage("2015",true),
                       0,
                       1);
        }
        catch(java.lang.reflect.InvocationTargetException e)
        {
            // This mirrors the wizard path: only a creation-failure cause raises an alert, with
            // its message.
            if(e.getTargetException() instanceof VtoCreationFailureException)
            {
                VxxtTRACE.out("VtoCreateParameter.createVtoObject(): VtoCreationFailureException: "
                          +e.getTargetException().getMessage());
                _showAlert(frame,
                           e.getTargetException().getMessage(),
                           0,
                           1);
            }
        }
        return vtoObjImpl;
    }

    /**
     * Set the preference registry for VtoObject.
     *
     * @param vtoApp the application that may provide the registry.
     * @param vtoObj the vto object.
     */
    public static void setPrefRegistry(VtoApp vtoApp, VtoBaseObject vtoObj)
    {
        VtaPrefRegistry prefRgstry = null;
        // An application that implements the provider interface takes precedence; otherwise the
        // registry comes from the default ClientRuntime resource "EMSDK_PREF_RGSTRY_RSC".
        if (vtoApp instanceof VtaPrefRegistryProvider)
        {
            Object obj = null;
            // the application provides the registry itself
            prefRgstry = ((VtaPrefRegistryProvider)vtoApp).getPrefRegistry();
        }
        else
        {
            // lets go to client runtime for it
            prefRgstry = (VtaPrefRegistry)ClientRuntime.getDefault().getResource("EMSDK_PREF_RGSTRY_RSC");
        }

        // Whatever was obtained, including null, is passed straight to the object.
        vtoObj.setPrefRegistry(prefRgstry);
    }

    /**
     * create and show a general alert dialog
     */
    private static int _showAlert(BufferedFrame frame, String msg,
                               int type, int flag)
    {
        // An alert needs both a parent frame and a non-empty message; otherwise no dialog is built
        // and 4 is returned, and callers in this class ignore the result either way.
        if (frame != null && msg != null && !msg.equals(""))
        {
            AppAlert alrt = new AppAlert(frame, msg, type, flag);
            return alrt.runAlert();
        }
        else
        {
            return 4;
        }
    }

}
