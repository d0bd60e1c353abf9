package oracle.sysman.vdg.vdgConn;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgException;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdg.vdgStore.VdgNodeStore;
import oracle.sysman.vdiBaseComps.VdiManager;
import oracle.sysman.vdiBaseComps.VdiManagerHelper;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vxx.vxxo.VxxoEMORB;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxo.VxxoNullParameterException;

/**
 *  This base class contains common functionality for event and job callbacks
 */
public class VdgCallback {
    // cached job callback object
    private static org.omg.CORBA.Object m_jobCallback = null;

    // cached event callback object
    private static org.omg.CORBA.Object m_eventCallback = null;

    // Used durign synchronising
    private static Object joblock = new Object();
    private static Object eventlock = new Object();

    //----------------------------------------------------------------
    // mapAgentNameToNodeName() : Common routine to map agent name to node name
    // For pre 816 agent, there can be only a unique mapping from agent.
    // ----------------------------------------------------------------
    protected boolean  mapAgentNameToNodeName( String  agentName,
                                               String  prefix,
                                               VdgNodeRowInfo[] vNodeRowInfoF)
        throws VniAgentException
    {
        // Each returned row pairs a node with the agent that reported it; the count decides the
        // path: none rejects, one is taken directly, several need disambiguation.
        VdgNodeRowInfo  vNodeRowInfo[] = VdgNodeStore.instance().getNodenameFromAgentname(agentName);

        VdgNodeRowInfo v = null;

        if (vNodeRowInfo.length == 0)
        {
            VdgDebug.error(prefix + ": sendAllNotifications() : Rejecting "
                    +  "notification from agent " + agentName
                    + " : Unable to map agentname to a valid nodename");
            return false;
	}
        else if (vNodeRowInfo.length > 1)
        {

            // match counts exact agent-name hits among post-816 rows; iMatch keeps the index of
            // the last hit and is only read when match is exactly 1.
            int match = 0;
            int iMatch = -1;
            for(int i=0; i< vNodeRowInfo.length; i++)
            {
                v = vNodeRowInfo[i];

                // A single pre-816 row anywhere in the list rejects the whole notification, even
                // if other rows are post-816 and would match exactly.
                if (VdgNodeStore.isAgentPost816(v.agentVersion))
                {
                    //-------------------------------------------------------
                    // Post 816 agent, agentnode names for multiple nodes
                    // could be the same. Exactly one of them must match
                    // the agent name from the notification request.
                    //-------------------------------------------------------
                    if (v.agentName.equalsIgnoreCase(agentName))
                    {
                        ++match;
                        iMatch = i;
                    }
                }
                else
                {
                    // Lists every candidate node name for the log, with a trailing comma before
                    // the closing bracket, e.g. "<nodeA,nodeB,>".
                    StringBuffer nodeNames = new StringBuffer("<");
                    for(int x=0; x< vNodeRowInfo.length; x++)
                        nodeNames.append(vNodeRowInfo[x].nodeName + ",");
                    nodeNames.append(">");

                    VdgDebug.error(prefix + ": sendAllNotifications() : " +
                                   "Rejecting notification from agent "
                                   + agentName + " : "
                                   +  "4043"
                                   + " : agentname maps to more than one nodename "
                                   + nodeNames);

                    return false;
                }

            } // for i

            // Zero hits and two or more hits are both rejected, so an ambiguous mapping never
            // picks a node arbitrarily.
            if (match != 1)
            {
                VdgDebug.error(prefix + ": found " + match +
                    " exact matches for agent name " + agentName +
                    ", rejecting notification");
                return false;
            }
            // The result goes back through the caller's one-element array; the caller must pass an
            // array of length at least 1.
            vNodeRowInfoF[0] = vNodeRowInfo[iMatch];
        }
        else
            vNodeRowInfoF[0] = vNodeRowInfo[0];

        // This check runs for every path that selected a row, so a single unambiguous mapping is
        // still rejected when its agent state is not good.
        if (!vNodeRowInfoF[0].isAgentStateGood())
        {
            VdgDebug.trace("VdgJobCallback: sendNotification() : " +
                           "Notification from non-good agent : " + agentName +
                           " Rejecting notification");
            return false;
        }

        return true;
    }

    //-------------------------------------------------------------
    //   locateCallbackObject()
    //   This routine is used to locate a callback object using the
    //   agent name, which is also the object key name.
    //-------------------------------------------------------------
    public static VdiManager locateCallbackObject( String agentName )
            throws VdgException
    {
        VdgDebug.trace("<:VdgAgentGatewayImpl: " +
                       "locateCallbackObject()>", false, 2);

        // define job and event callback objects
        org.omg.CORBA.Object objVDJ = null;
        org.omg.CORBA.Object objVDE = null;
        // Only the two bind failures below are turned into VdgException "4002"; any other runtime
        // exception from the ORB propagates unchanged.
        try
        {
            // check if we are trying to bind to a vdj callback object
            if (agentName.equals("vdj"))
            {
                // "vdj" and "VDE" are matched case-sensitively and go through the cached lookups;
                // every other name is bound fresh on each call.
                objVDJ = getJobCallback();
            }
            // check if we are trying to bind to a vde callback object
            else if (agentName.equals("VDE"))
            {
                objVDE = getEventCallback();
            }
            else
            {
                VxxoEMORB orb = VdgAgentGatewayImpl.ORB();
                // For non-callback names the bound object is stored in objVDJ, so the narrow below
                // always uses it.
                objVDJ = orb.bind(new VxxoName(agentName, orb.getLocation()));
            }
        }
        catch(VxxoNullParameterException e)
        {
            VdgDebug.error("VdgCallback " +
                           "VxxoNullParameterException:" + e);
            throw new VdgException("4002", "");
        }
        catch(VxxoNameNotFoundException e)
        {
            VdgDebug.error("VdgCallback " +
                           "Could not bind CORBA object:" + e);
            throw new VdgException("4002", "");
        }

        VdgDebug.trace("client callback object: " + agentName +
                       " has been located", false, 3);

        // Exactly one of the two references is set on success; if objVDJ is null the event
        // reference is narrowed.
        if (objVDJ != null)
            return VdiManagerHelper.narrow(objVDJ);

        else
            return VdiManagerHelper.narrow(objVDE);
    }

    // utility function to get the time in GMT for a given
    // time in ":" separated time and offset in milliseconds
    protected static long getGMTTime(String agentNotimestamp,
                                     int timezoneOffset)
    {
        // create token for ":" separated token
        StringTokenizer dateTime = new StringTokenizer(agentNotimestamp,
                                                       ":");

        String year = null;
        String month = null;
        String day = null;
        String hour = null;
        String minute = null;
        String second = null;

        // An empty timestamp leaves every field null, so the parseInt calls below throw
        // NumberFormatException for it; only a short but non-empty timestamp returns 0.
        if (dateTime.hasMoreTokens())
        {
            // Expects "year:month:day:hour:minute:second"; extra tokens after the sixth are
            // ignored.
            try
            {
                // retrieve year, month, day, hour, minute and seconds
                year = dateTime.nextToken();
                month = dateTime.nextToken();
                day   = dateTime.nextToken();
                hour  = dateTime.nextToken();
                minute = dateTime.nextToken();
                second = dateTime.nextToken();
            }
            catch(NoSuchElementException e)
            {
                VdgDebug.trace("getJavaTime exception" + e, false, 4);
                VdgDebug.trace( e + "", false, 4);
                // A result of 0 is the epoch, not an error flag the caller can distinguish from a
                // real time.
                return 0;
            }
        }

        // create gregorian calendar object using this info
        GregorianCalendar calendar = new GregorianCalendar(Integer.parseInt(year),
                                                           Integer.parseInt(month),
                                                           Integer.parseInt(day),
                                                           Integer.parseInt(hour),
                                                           Integer.parseInt(minute),
                                                           Integer.parseInt(second));

        // adjust the time using offset
        calendar.add(Calendar.MILLISECOND, -timezoneOffset);

        // finally get the time
        return calendar.getTime().getTime();
    }

    //--------------------------------------------------------------
    // getJobCallback - a local way to get the CORBA object.
    // Ensure this is cached for performance
    //--------------------------------------------------------------
    private static org.omg.CORBA.Object getJobCallback()
        throws VxxoNameNotFoundException,
               VxxoNullParameterException
    {
        // check to see if job callback is set
        if (m_jobCallback != null)
            return m_jobCallback;

        // define job callback name
        final String strVDJ = "vdj";

            // synchronize the code
        synchronized(joblock)
        {
            // check if callback object has already been correctly initialized
            if (m_jobCallback == null)
            {
                // initialize job callback object
                final VxxoName aVDJName = new VxxoName(strVDJ, VdgAgentGatewayImpl.ORB().getLocation());
                // Binding inside the lock makes concurrent first callers share one object; later
                // calls return the cached one without locking.
                m_jobCallback = VdgAgentGatewayImpl.ORB().bind(aVDJName);
            }
        }

        // If bind throws, the field stays null and the next call retries the bind.
        return m_jobCallback;
    }

    //--------------------------------------------------------------
    // getEventCallback - a local way to get the CORBA object.
    // Ensure this is cached for performance
    //--------------------------------------------------------------
    private static org.omg.CORBA.Object getEventCallback()
        throws VxxoNameNotFoundException,
               VxxoNullParameterException
    {
        // check to see if event callback is set
        if (m_eventCallback != null)
            return m_eventCallback;

        // define event callback name
        final String strVDE = "VDE";

            // synchronize the code
        synchronized(eventlock)
        {
            // check if callback object has already been correctly initialized
            if (m_eventCallback == null)
            {
                // initialize event callback object
                final VxxoName aVDEName = new VxxoName(strVDE, VdgAgentGatewayImpl.ORB().getLocation());
                // Same double-checked pattern as the job callback, guarded by its own lock so the
                // two bindings never wait on each other.
                m_eventCallback = VdgAgentGatewayImpl.ORB().bind(aVDEName);
            }
        }

        return m_eventCallback;
    }
}
