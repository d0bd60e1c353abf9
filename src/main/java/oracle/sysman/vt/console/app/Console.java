package oracle.sysman.vt.console.app;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialog;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The desktop console: its frame holds the console component (the navigator and the detail of
 * the selected node). It starts through WebApplication with this class's name; an argument
 * user/password@service [AS SYSDBA|SYSOPER] connects to that database at once, else the logon
 * dialog asks for one. More databases are added with the navigator's connect commands.
 */
public class Console extends WebApplication
{
    private ConsoleComponent m_component;

    public void init()
    {
        super.init();
        // The frame starts at 800 by 600.
        setFrameSize(800, 600);
        setApplicationName("Console");
        m_component = new ConsoleComponent(this);
        addApplicationComponent(m_component);
    }

    /** Once the frame shows: connects as the arguments say, else asks for a logon. */
    public void start()
    {
        super.start();
        // When init failed there is nothing to connect or log on to.
        if (hasInitFailed())
            return;
        String[] args = getCommandLineArgs();
        if (args != null && args.length > 0)
            connect(args);
        else
            new VtaDbConnectDialog((BufferedFrame)getFrame(), m_component,
                                   m_component.getObjectServer(), m_component.getDbSessionManager()).doLogon();
    }

    public ConsoleComponent getConsoleComponent()
    {
        return m_component;
    }

    /** user/password@service, optionally followed by AS and the role. */
    private void connect(String[] args)
    {
        String login = args[0];
        String role = "NORMAL";
        // AS and the role are used only when both are given, e.g. u/p@db as sysdba gives role
        // SYSDBA; otherwise the role is NORMAL, and it is not checked here.
        if (args.length >= 3 && args[1].equalsIgnoreCase("as"))
            role = args[2].toUpperCase();
        int slash = login.indexOf('/');
        // The first '/' ends the user and the last '@' starts the service, so a/b@c@d gives
        // password b@c and service d.
        int at = login.lastIndexOf('@');
        // No '/', or no '@' after it (lastIndexOf gives -1), prints the usage and connects
        // nothing.
        if (slash < 0 || at < slash)
        {
            System.err.println("usage: Console [user/password@service [AS SYSDBA|SYSOPER]]");
            return;
        }
        try
        {
            m_component.connect(login.substring(0, slash), login.substring(slash + 1, at),
                                login.substring(at + 1), role);
        }
        catch (Exception e)
        {
            // A failed connect is traced and printed; the console stays open with no database.
            VxxtTRACE.out(e);
            System.err.println(e);
        }
    }
}
