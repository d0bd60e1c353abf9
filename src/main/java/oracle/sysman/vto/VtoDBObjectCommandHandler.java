package oracle.sysman.vto;

import java.text.MessageFormat;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The commands of the navigator's menus that work on any database object: Create (901), Remove
 * (911), and of VtoCommand Create Using Wizard, Show Object DDL, Generate Report For and Enable
 * Roles, on the selected objects; and what the database object commands share: the question asked before the
 * selected objects are removed.
 */
public class VtoDBObjectCommandHandler implements CommandListener
{
    /**
     * The bundle holding the remove question texts.
     */
    private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");

    private BufferedFrame m_frame;
    private VtoApp m_vtoApp;
    private ImageLoader m_imgLoader;
    private EMSelectionManager m_selectionManager;
    private VboDBServer m_vboDbServer;
    private WebApplication m_webApp;

    public VtoDBObjectCommandHandler(BufferedFrame frame, VtoApp vtoApp, ImageLoader imgLoader,
                                     EMSelectionManager selectionManager, VboDBServer vboDbServer, WebApplication webApp)
    {
        m_frame = frame;
        m_vtoApp = vtoApp;
        m_imgLoader = imgLoader;
        m_selectionManager = selectionManager;
        m_vboDbServer = vboDbServer;
        m_webApp = webApp;
    }

    /**
     * Each command id this handler answers must be registered here. An id missing from this list
     * never reaches commandIssued.
     */
    public void setAdapter(SystemCommandAdapter adapter)
    {
        adapter.addCommandListener(this, 901);
        adapter.addCommandListener(this, 911);
        adapter.addCommandListener(this, VtoCommand.CREATE_WITH_WIZARD);
        adapter.addCommandListener(this, VtoCommand.SHOW_OBJECT_DDL);
        adapter.addCommandListener(this, VtoCommand.GENERATE_REPORT);
        adapter.addCommandListener(this, VtoCommand.ENABLE_ROLES);
    }

    public void commandIssued(CommandEvent event)
    {
        // Every command needs a selection; with none, nothing happens. Create, Show DDL and Enable
        // Roles act on the first selection only.
        EMSelection[] selections = m_selectionManager.getAllSelections();
        if (selections == null || selections.length == 0)
            return;
        switch (event.getCommandId())
        {
            case 901:
                create(selections[0], false);
                break;
            case 911:
                remove(selections);
                break;
            case VtoCommand.CREATE_WITH_WIZARD:
                create(selections[0], true);
                break;
            case VtoCommand.SHOW_OBJECT_DDL:
                showObjectDDL(selections);
                break;
            case VtoCommand.GENERATE_REPORT:
                new VtoObjectReportDialog(m_frame, m_imgLoader, selections, m_vboDbServer, m_webApp).setVisible(true);
                break;
            case VtoCommand.ENABLE_ROLES:
                // Enable Roles needs the first selection's session; without one the command does
                // nothing.
                if (selections[0].getTargetSession() != null)
                    new VtoEnableRoleDialog(m_frame, selections[0].getTargetSession()).setVisible(true);
                break;
        }
    }

    /**
     * A new object of the selected object's type, in its sheet or in its wizard (the type's class +
     * "Wizard"); Create asks which where the type has a wizard.
     */
    private void create(EMSelection selection, boolean useWizard)
    {
        VtoCreateParameter param = new VtoCreateParameter();
        param.vtoApp = m_vtoApp;
        param.vboDbServer = m_vboDbServer;
        param.imgContainer = m_imgLoader;
        param.frame = m_frame;
        param.sess = selection.getTargetSession();
        param.vxxObjectId = selection.getVxxType();
        // A Vxx type with no Vto class name gives null, and then nothing is created.
        param.classString = VxxTypeConstants.typeIndextoVtoClassName(param.vxxObjectId);
        if (param.classString == null)
            return;
        param.useWizard = useWizard;
        // Only plain Create asks. Create Using Wizard goes straight to the wizard. Cancelling the
        // options dialog creates nothing.
        if (!useWizard && hasWizard(param.classString))
        {
            VtoCreateOptionsDialog options = new VtoCreateOptionsDialog(m_frame, m_imgLoader, param.vxxObjectId);
            options.setVisible(true);
            if (!options.isOkPressed())
                return;
            param.useWizard = options.useWizard();
        }
        VtoCreateParameter.doCreate(param);
    }

    /**
     * Removes the selected objects (not folders; a database target is BaseDBCommandHandler's) by
     * their backends, each asked first with its backend's warning; the navigator hears of each
     * removed, and a refusal shows in an alert.
     */
    private void remove(EMSelection[] selections)
    {
        // The objects are built by selection index, so index i is the i-th selection.
        VtoObjectReportGenerator objects = new VtoObjectReportGenerator(m_frame, m_imgLoader, selections, m_vboDbServer);
        for (int i = 0; i < selections.length; i++)
        {
            // Selections of Vxx type 14, folders and selections without a session are skipped; the
            // rest are still removed.
            if (selections[i].getVxxType() == 14 || selections[i].isNodeTypeFolder() || selections[i].getTargetSession() == null)
                continue;
            VtoDBObject obj = objects.createVtoDBObject(i);
            if (obj == null)
                continue;
            // The event adapter is added before the removal so the navigator hears of it. A
            // refused update shows its reason and the loop goes on with the next object. doCleanUp
            // runs whether or not the removal succeeded.
            try
            {
                obj.setFrame(m_frame);
                obj.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());
                obj.removeFromDataSource(true, true);
            }
            catch (VboDataSourceUpdateException e)
            {
                new AppAlert(m_frame, e.reason, 0, 1).runAlert();
            }
            finally
            {
                obj.doCleanUp();
            }
        }
    }

    /**
     * A type has a wizard when a class named its class name plus "Wizard" can be loaded.
     * Class.forName also initializes the class it finds.
     */
    private static boolean hasWizard(String classString)
    {
        try
        {
            Class.forName(classString + "Wizard");
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * The definition of the first selected object (the statements that would create it, made from
     * its general attributes as the database holds them) in the DDL dialog.
     */
    private void showObjectDDL(EMSelection[] selections)
    {
        // Only the first selection is shown; when no object can be built for it, nothing happens.
        VtoDBObject obj = new VtoObjectReportGenerator(m_frame, m_imgLoader, selections, m_vboDbServer).createVtoDBObject(0);
        if (obj == null)
            return;
        try
        {
            VboDBObject backend = VboDBObjectHelper.narrow(obj.getBackendObj());
            // A failed or insufficient init shows in an alert instead of the dialog. doCleanUp
            // runs either way.
            backend.init(1);
            new VtoObjectDDLDialog(m_frame, m_imgLoader, selections[0].getID(), backend.getDefinitionText()).setVisible(true);
        }
        catch (VboInitFailureException e)
        {
            new AppAlert(m_frame, e.reason, 0, 1).runAlert();
        }
        catch (VboInsufficientInitException e)
        {
            new AppAlert(m_frame, e.toString(), 0, 1).runAlert();
        }
        finally
        {
            obj.doCleanUp();
        }
    }

    /**
     * "Remove <type> <name>?" for one selected object (its type named from the Vxx type), "Remove
     * these <n> items?" for more.
     */
    public static String getAlertMessageForRemoveObject(EMSelectionManager selectionManager, int vxxType)
    {
        // A null manager or no selections count as zero: the message then names only the type.
        EMSelection[] selections = (selectionManager == null) ? null : selectionManager.getAllSelections();
        int count = (selections == null) ? 0 : selections.length;
        // The count is passed as a string, so MessageFormat prints it as is. For example, 1000
        // stays "1000" instead of a grouped number.
        if (count > 1)
            return MessageFormat.format(m_vtoMsgBundle.getMessage("3050", false),
                                        new Object[] { String.valueOf(count) });
        // A type name T and an object EMP give "T EMP". With no type name the ID is used alone.
        String name = (count == 1) ? selections[0].getID() : "";
        String typeName = VxxTypeConstants.typeIndextoDisplayNameLCase(vxxType);
        if (typeName != null && typeName.length() > 0)
            name = typeName + " " + name;
        return MessageFormat.format(m_vtoMsgBundle.getMessage("3051", false), new Object[] { name });
    }
}
