package oracle.sysman.vxn;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.common.corba.InitORBHelper;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdf.VdfMASFaultHandler;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;
import org.omg.CosNaming.NamingContextPackage.NotFoundReason;

/** This class is responsible for booting up the naming service and
 *  for maintaining the underlying services provided by that service.
 */

public class VxnNamingService
    implements Runnable, VdfMASFaultHandler
{
    private static MessageBundle    m_msgBundle = new MessageBundle("Vxn");
    
    private ORB                     m_orb;
    private Thread                  m_threadMain = new Thread(this);
    private boolean                 m_bExitNow = false;
    private Vector                  m_names;
    private VxnBootService          m_bootService = null;
    private boolean                 m_bLocal = false;
    private NamingContext           m_initNC = null;
    
    /** This value indicates whether the naming service is embedded
        in another process or not.  */
    private static boolean          m_bEmbedded = false;


    /** Creates the naming service.
     *  @param  bLocal
     *                          Whether or not this is an instantiation that
     *                          will be local to this process (embedded)
     *                          or will be the single shared instance for
     * 							the key (node, oms subsystem, etc.)
     *  @return the instance of the naming service created.
     *  @exception VxnBootstrapException
     *							failed while initializing the service
     *  @see VxnNamingService
     */

    private static VxnNamingService getNamingService(boolean bLocal)
        throws VxnBootstrapException
    {
    	// init runs before the thread starts, so the names list and bootstrap exist before run()
    	// begins waiting. m_bEmbedded is set for both the shared and the local instance, so run()
    	// never calls System.exit on this path.
    	VxnNamingService    ns = null;

    	ns = new VxnNamingService(bLocal);
        ns.init();
        ns.startMainThread();
        m_bEmbedded = true;
        return ns;
    }

    /** Creates the shared (non-local) instance of the naming service.
     *  @return the instance of the naming service created.
     *  @exception VxnBootstrapException
     *							failed while initializing the service
     *  @see VxnNamingService
     */

    public static VxnNamingService getNamingService()
    	throws VxnBootstrapException
    {
    	return getNamingService(false);
    }

    /** Creates the local instance of the naming service.
     *  @return the local instance of the naming service.
     *  @exception VxnBootstrapException
     *							failed while initializing the service
     *  @see VxnNamingService
     */

    public static VxnNamingService getLocalNamingService()
    	throws VxnBootstrapException
    {
    	return getNamingService(true);
    }

    /** Returns a reference to the local naming context
     *  @return a reference to the local NamingContext object, or null
     *          if this service is not local.
     */

    public NamingContext getLocalInitialNamingContext()
    {
        if (!m_bLocal)
            return null;
        return m_initNC;
    }



    /** Manage active OMS's that suddenly become unreachable.  Remove its
     * 	names from the Naming service.
     * 
     *  @param  ts              Session.
     *  @param  tx              Tx.
     *  @param  failedNodeList  List of failed nodes.
     *  @exception VdbSQLException
     *                          SQL operation failed.
     *  @exception VdbTransactionException
     *                          Tx illegal (or serializable tx
     *                          detected failure).
     *  @exception  VdbLostConnectionException
	 *                          Could not lock down failed OMS object.
     */

    public void handleFault(VdbTransactionSession ts,
                            VdbReadWriteTransaction tx,
                            String[] failedNodeList)
    	throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        // The tree is dumped before and after purging, so the trace shows which entries were
        // removed.
        VxxtTRACE.out("################### Name Service fault handler called !! ######################");
        dump();
        for (int i = 0; i < failedNodeList.length; i++)
        {
            VxxtTRACE.out("Removing Entries for Defective OMS on node " +
                failedNodeList[i]);
            purgeObsoleteEntries(failedNodeList[i]);
        }
        dump();
    }



	/** Main processing loop.  The only time that this routine returns to
	 *  caller is when the exit condition is set.
     *  @see VxnNamingService#exit
	 */

    public void run()
	{
	    waitUntilExit();
	    // The process is ended only when the service was not created through getNamingService.
	    if (!m_bEmbedded)
	        System.exit(0);
    }



	/** Default constructor.  Creates a new non-local naming service
     *  instance.
	 */

    public VxnNamingService()
    {
    	m_orb = InitORBHelper.initORB();
        setExitable(false);
    }



	/** Extended constructor.  Creates a new (possibly) local naming service
     *  instance.
     *  @parm bLocal
     *                          whether the service will be local to the
     *                          calling process or not.
	 */

    public VxnNamingService(boolean bLocal)
    {
        this();
        m_bLocal = bLocal;
    }



    /** Initializes internal data members.
     *  @exception VxnBootstrapException
     *                          failed to bind to EMBootService.
    */

    private void init()
        throws VxnBootstrapException
    {
        // The list must be loaded before the context classes are handed this service, because they
        // index into it.
        if (!initNames())
            throw new VxnBootstrapException(m_msgBundle.getMessage("1008", false));
    	VxnNamingContext.setNamingService(this);
    	VxnBindingIterator.setNamingService(this);

        try
        {
            enableBootstrap();
        }
        catch (VxnBootstrapException e)
        {
            throw e;
        }
    }



    /** Sets the exit condition on the main thread.
     */

    public synchronized void exit()
    {
        // The boot service is shut down first. After that the flag is set and the waiter is woken
        // while this monitor is still held.
        VxxtTRACE.out("Exiting Naming Service.", 2);

        if (m_bootService != null)
	        m_bootService.endService();

        setExitable(true);
        notifyAll();
    }



    /** Exit the naming service if it is running in stand-alone
        (i.e. non-embedded mode) or does nothing otherwise.
     */

    public void standAloneExit()
    {
        if (!m_bEmbedded)
            exit();
    }



    /** Dumps the name tree to the trace output.
     */

    public void dump()
    {
        Enumeration     names = null;
        VxnName         name = null;
        int             nCount = 0;
        String          sBuffer = "";

        if (m_names.size() == 0)
        {
		    VxxtTRACE.out("No names in array.");
		}
		else
		{
			names = m_names.elements();
			while (names.hasMoreElements())
			{
				name = (VxnName)names.nextElement();
				sBuffer = "" + nCount + ": ";
				// Each entry is indented 4 spaces per depth level, so the trace shows the tree
				// shape.
				for (int i = 0; i < (name.getDepth() * 4); i++)
					sBuffer += " ";
				sBuffer += name.toString();
				VxxtTRACE.out(sBuffer);
				nCount++;
			}
		}
		VxxtTRACE.out("");
    }



    /** This is the implementation of bind from the corresponding IDL interface.
     *  It binds the object into the namespace and returns when done.
     *  @parm bind
     *						whether to rebind the object (true) or bind
     *						it (false).
     *                      </p>
     */

    synchronized void bind(NameComponent[] n,
                              org.omg.CORBA.Object obj, int nContext,
                              boolean bind)
    	throws NotFound, AlreadyBound, VxnCannotProceedException
    {
		int 		nTerminalContext, i;
		VxnName 	term;
		VxnName		target = null;

		// follow=false gives the parent context, so the last component can be created or rebound
		// under it. If a missing intermediate component is met, NotFound is thrown and nothing is
		// inserted.
		nTerminalContext = traverseToTerminalContext(n, nContext, false);
		term = getNameAt(nTerminalContext);
		i = n.length - 1;
		target = findChildName(nTerminalContext, term.getDepth(), n[i]);
		if (target == null)
		{
			target = new VxnName(term.getDepth() + 1, n[i].id, n[i].kind);
			// The new name is inserted directly after its parent, ahead of any existing children.
			// This keeps it inside the parent's subtree in the flat order.
			addContext(target, nTerminalContext + 1);
		}
		else if (target.isBound() && !bind)
			throw new AlreadyBound();

		// The object is stored as a stringified IOR, so persisting the list only needs each
		// VxnName to be serializable.
		target.bind(m_orb.object_to_string(obj));

		writeNames();
    }



    /** This is the implementation of resolve from the corresponding IDL interface.
     *  It returns a reference to the target (bound) object.
     *  </p>
     */

    synchronized org.omg.CORBA.Object resolve(NameComponent[] n, int nContext)
    	throws NotFound, VxnCannotProceedException
    {
		int 							nTerminalContext;
		String							sIOR = null;
		org.omg.CORBA.Object			objRet = null;

		nTerminalContext = traverseToTerminalContext(n, nContext, true);
		// A bound entry gives back its object. A bare context gives back a new context object on
		// the same index.
		if (nTerminalContext == -1)
			throw new NotFound(NotFoundReason.missing_node, new NameComponent[]{});

		VxnName term = getNameAt(nTerminalContext);

		if (term.isBound())
		{
			sIOR = term.getIOR();
			objRet = m_orb.string_to_object(sIOR);
		}
		else
		{
			// resolve always takes us to the terminal naming context.
			// so return a new reference to this NamingContext.

			objRet = VxnNamingContext.getNewContext(nTerminalContext);
		}
		return objRet;
    }



    /** This is the implementation of unbind from the corresponding IDL interface.
     *  It removes the object reference only from the namespace.
     *  </p>
     */

    synchronized void unbind(NameComponent[] n, int nContext)
    	throws NotFound, VxnCannotProceedException
    {
    	int		nTerminalContext;
		nTerminalContext = traverseToTerminalContext(n, nContext, true);
        // traverseToTerminalContext with follow=true throws NotFound for a name that does not
        // exist, so stripTree only ever receives a valid index.
        stripTree(n, nTerminalContext, getNameAt(nTerminalContext), nContext);
    }



    /** Removes any mappings to the location specified by 'sAddr'.
     * 	@param	sAddr
     *						unique address of location.
     */

    synchronized void purgeObsoleteEntries(String sAddr)
    {
        boolean				bNotClean = true;
        boolean				bFound;
        int					iter = 0;
        VxnName				name = null;

        try
        {
            VxxtTRACE.out("purging location " + sAddr);

            while (bNotClean)
            {
                bFound = false;
                iter = 0;
                Enumeration names = m_names.elements();
	            while (names.hasMoreElements())
	            {
		            name = (VxnName)names.nextElement();
		            // Entries at depth 6 are the ones whose id holds a location address. The match
		            // ignores case. After each purge the list has shifted, so the scan starts
		            // again from index 0. It repeats until one full pass finds no match, which
		            // handles several entries for the same address.
		            if (name.getDepth() == 6 &&
		                sAddr.equalsIgnoreCase(name.getID()))
		            {
		                bFound = true;
		                break;
	                }
	                iter++;
	            }
	            if (!bFound)
	                bNotClean = false;
	            else
	                purgeChildren(iter, name);
            }
		}
		catch (org.omg.CosNaming.NamingContextPackage.NotFound nf)
		{
		    VxxtTRACE.out(nf);
		}
		catch (VxnCannotProceedException vcpe)
		{
		    VxxtTRACE.out(vcpe);
		}

    }


    /**
     * The deepest descendant is removed first, then each level on the way back up. Each removal
     * shifts later entries, but recursing before removing keeps nIter pointing at the right entry
     * for this level. Every removal is persisted separately.
     */
    void purgeChildren(int nIter, VxnName name)
   		throws org.omg.CosNaming.NamingContextPackage.NotFound,
    	    VxnCannotProceedException
    {
        // depth first introspection, required to allow "ripple"
        // delete to work properly.

        VxnName nextName = getNameAt(nIter + 1);
        while (nextName != null && nextName.getDepth() > name.getDepth())
        {
            purgeChildren(nIter + 1, nextName);
            nextName = getNameAt(nIter + 1);
        }

        VxxtTRACE.out("Removing entry " + name);
        removeContext(nIter);

        writeNames();
    }


    /** Recursively delete each empty context
     *  starting with currentContext.
     * 	@param 	n
     * 	@param 	nCurrentContext
     * 	@param 	currentContext
     * 	@param 	nContext
     *			the current context cursor value for the
     *			object that the remove method was called on.
     *
     *	@exception	org.omg.CosNaming.NamingContextPackage.NotFound
     *			empty list exception
     *      @exception VxnCannotProceedException
     *                              failed to create context
     */

    void stripTree(NameComponent[] n, int nCurrentContext,
                   VxnName currentContext, int nContext)
        throws org.omg.CosNaming.NamingContextPackage.NotFound,
            VxnCannotProceedException
    {
        // A context stays in place if the very next entry is one level deeper, meaning it still
        // has a child. Otherwise it is removed, and the same test is repeated on its parent, found
        // by walking the name again with the last component dropped. This deletes chains of
        // contexts that have become empty, up to the level of the starting name.
        int             nNextContext;

        nNextContext = nCurrentContext + 1;
        VxnName nextContext = getNameAt(nNextContext);

        if (nextContext != null)
            if (nextContext.getDepth() == currentContext.getDepth() + 1)
                return;

        // now work back up the tree, removing empty
        // contexts from the list.
        removeContext(nCurrentContext);
		writeNames();

		int     len = n.length - 1;
    	// A one-component name has no parent left inside the caller's context, so the upward walk
    	// ends here.
    	if (len == 0) return;

    	NameComponent[] parentName = new NameComponent[len];
    	for (int j = 0 ; j < len ; j++)
      		parentName[j] = n[j];

    	// now call the complementary function for the next level
        nCurrentContext = traverseToTerminalContext(parentName, nContext, true);
        currentContext = getNameAt(nCurrentContext);

        stripTree(parentName, nCurrentContext, currentContext, nContext);
    }


    /** Creates a new context and registers it with the naming
     *  service.
     *  @param  nContext
     *						index of current context cursor
     *	@return handle to the newly created context.
    */

    synchronized VxnNamingContext newContext(int nContext)
    {
        VxnName 					curCtx = null;

		curCtx = getNameAt(nContext);

		// now add the new context
		addContext(new VxnName(curCtx.getDepth() + 1), nContext + 1);
        writeNames();

        return VxnNamingContext.getNewContext(nContext + 1);
    }


    /** Binds a new context object to the naming service if
     *  allowed by the supplied name.
     *  @param  n
     *                      complex/simple name supplied
     *  @param  nContext
     *                      index of current cirsor.
     *  @return a new context object.
    */

    synchronized VxnNamingContext bindNewContext(NameComponent[] n, int nContext)
        throws org.omg.CosNaming.NamingContextPackage.NotFound,
    		org.omg.CosNaming.NamingContextPackage.AlreadyBound,
    		VxnCannotProceedException
    {
    	VxnName 					name = null;
    	int 						nContextIndex;
    	int 						i;

    	nContextIndex = traverseToTerminalContext(n, nContext, false);
    	name = getNameAt(nContextIndex);

    	VxnName target = findChildName(nContextIndex, name.getDepth(),
    	    n[n.length - 1]);
    	// Any existing child with this name blocks creation, whether it is a bound object or a
    	// context.
    	if (target != null)
    		throw new AlreadyBound();


         // done with traversal.
        i = n.length - 1;
        String id = n[i].id;
    	String kind = n[i].kind;
    	addContext(new VxnName(name.getDepth() + 1, id, kind),
            nContextIndex + 1);

        writeNames();

    	return VxnNamingContext.getNewContext(nContextIndex + 1);

    }


    /** Destroys the specified context if it has no children.
     *  @param  nContext
     *						the cursor to the requested context
     *                      </p>
    */

    synchronized void destroyContext(int nContext)
    	throws org.omg.CosNaming.NamingContextPackage.NotEmpty
    {
    	VxnName                 ctx = null;
		boolean 				bLast = false;
    	VxnName 				emContext = null;

        ctx = getNameAt(nContext);
        // A context with no entry after it has no children. Otherwise, a following entry that is
        // deeper means it is not empty.
        try
        {
            // Vector.elementAt past the end throws ArrayIndexOutOfBoundsException, which is used
            // here as the "last entry" signal.
            emContext = (VxnName)m_names.elementAt(nContext + 1);
        }
        catch (ArrayIndexOutOfBoundsException eIOOBE)
        {
            // last entry in the list, thus no children.
            bLast = true;
        }

		if (!bLast && emContext.getDepth() > ctx.getDepth())
			throw new org.omg.CosNaming.NamingContextPackage.NotEmpty();

        removeContext(nContext);
		writeNames();
    }



    /** This is a utility function for the bindingIterator,
     *  called once by the list() below, and subsequently
     *  by the VxnBindingIterator instance itself when
     *  iterating over the names returned.
	 *  @param  nIndex
	 *  					The array index of the parent context.
	 *  @param  nContext
	 *  					The array index of the starting child node.
	 *  @param  nStopAt
     *                      how many bindings to return.
     *  @param  blh
	 *                  	output result.
     *  @return	index into m_names of next child to traverse,
     *          or -1 if there is none.
     */


    synchronized int getBindings(int nIndex, int nContext, int nStopAt, BindingListHolder blh)
    {
        VxnName ctx = null;
        int     nChildDepth = -1;
        int     nCurrentDepth = -1;
        int     nCount = 0;
        int     nStartAt = -1;
    	Vector  v = new Vector();
    	Binding b[];

        // We use the current index to make it easy to resume our search
        // from the point where we ended before when iterating.
        // Note that we still search the list using its contiguous order scheme.

        ctx = getNameAt(nIndex);
        VxnName entry = null;
        int     i = nContext;

        nCurrentDepth = ctx.getDepth();
        nChildDepth = ctx.getDepth() + 1;

        // The loop gathers up to nStopAt children and then looks at one more child. If that extra
        // child exists, its index is returned so an iterator can continue from it. If there is no
        // extra child, -1 is returned. For example, with nStopAt 2 and 3 children, two bindings
        // come back and the result is the index of the third child. The scan stops at the first
        // entry that is back at the parent's depth, or at the end of the list.
        while (nCount < (nStopAt + 1))
        {
            entry = getNameAt(i);
            if (entry == null || entry.getDepth() == nCurrentDepth)
                break;
            else
            	if (entry.getDepth() == nChildDepth)
                {
                    if (nCount < nStopAt)
                    {
				    	Binding x = new Binding();

				    	// Only the single last component is returned, relative to the listed
				    	// context. Whether an entry counts as an object or a context depends only
				    	// on whether it holds an IOR.
				    	if (entry.isBound())
				    		x.binding_type = BindingType.nobject;
				    	else
     				        x.binding_type = BindingType.ncontext;

	    		    	NameComponent[] n2 = new NameComponent[]
                        {
    			    		new NameComponent(entry.getID(),
    			        						entry.getKind())
                        };
    			    	x.binding_name = n2;
                        v.addElement(x);
                    }
                    else
                    	nStartAt = i;

                    nCount++;
                }
            i++;
        }

        b = new Binding[v.size()];
        if (v.size() > 0)
            v.copyInto(b);
        blh.value = b;
        return nStartAt;
    }


    /** This is the list method implementation for the IDL interface.
     * 	@param  nStopAt		where to stop when listing.
     * 	@param  blh			Return value for BindingList.
     * 	@param  bi			BindingIterator iterator return value.
     *  @param  nContext	current context cursor.
     */

    void list(int nStopAt, BindingListHolder blh, BindingIteratorHolder bi, int nContext)
    {

        int     nStartAt;
        VxnBindingIterator 	iter = null;

    	// The child search begins right after the context itself. A return of -1 means everything
    	// fitted in blh, so no iterator is handed out.
    	nStartAt = getBindings(nContext, nContext + 1, nStopAt, blh);

        if (nStartAt == -1)
    	    iter = null;
        else
    	    iter = new VxnBindingIterator(nContext, nStartAt);
        bi.value = iter;
    }


    /** get the (local) Orb reference.
     */

    ORB getORB()
    {
    	return m_orb;
    }


    /** get the node at 'nIndex', or null if there is none.
     *  @param  nIndex
     *                      the specified address into
     *                      the tree.
     */

    private VxnName getNameAt(int nIndex)
    {
        VxnName name = null;

        try
        {
    	    // An index out of range, including a negative one, gives null instead of an exception.
    	    // Callers use null to mean "past the end of the tree".
    	    name = (VxnName)m_names.elementAt(nIndex);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        	name = null;
        }
        return name;
    }


    /** Traverses to a context just 'above' the terminal context indicated by
     *  hRef.m_nContext.  This method ensures that each child (i.e. below)
     *  name in the n[] namespace array is valid.  If any of the names in the
     *  array (except for the terminal name) cannot be followed by traversal
     *  of the tree, NotFound exception is thrown.
     *  We want to return the reference to an actual object
     *  -not- the higher level context.  Make sure our data
     *  structure agrees with this convention.
     */

    private int traverseToTerminalContext(NameComponent[] n, int nContext,
        boolean bFollowTerminal)
        throws org.omg.CosNaming.NamingContextPackage.NotFound,
        	VxnCannotProceedException
    {

		// The walk starts at nContext and only looks forward through the flat list. An entry at
		// depth + 1 is a candidate child. An entry at the current depth or shallower ends the
		// subtree, so the search stops there. When bFollowTerminal is false, the loop stops one
		// component short and returns the parent of the last name. When it is true, it returns the
		// entry for the last name itself. For example, with n = A/B/C, a false flag returns the
		// index of B and a true flag returns the index of C.
		int         		nIndex = -1;
        VxnName     		nameCtx = null;
    	VxnName     		name = null;
        int         		nCurrentDepth = 0;
    	boolean     		bFound = false;
        int         		i = 0;
        int                 len = m_names.size();

        // protect against an out-of-sync cursor.

        if (nContext > len)
        {
            VxxtTRACE.out("ERROR: attempt to traverse to illegal index. " +
                "Cursor out of sync.", 2);

            // throw an exception anyways.
            throw new VxnCannotProceedException(n);
        }

        // With a single component and no follow, the caller already has the parent context, so no
        // walk is needed. This branch also lets bind and bindNewContext work without the loop ever
        // matching anything.
        if (n.length == 1 && !bFollowTerminal)
	    {
	    	// must already be at terminal context.
	        return nContext;
	    }

        nameCtx = getNameAt(nContext);

		nCurrentDepth = nameCtx.getDepth();
		for (int j = nContext + 1; j < len; j++)
		{
		    try
		    {
			    name = (VxnName)m_names.elementAt(j);
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
			    e.printStackTrace();
			}

			// Entries deeper than depth + 1 belong to a sibling's subtree. They are skipped, not
			// treated as the end of the search.
			if (name.getDepth() == nCurrentDepth + 1)
			{
				if (name.matches(n[i]))
	    	    {
			    	i++;
	    	        nCurrentDepth++;
	    	    	if (i == (bFollowTerminal ? n.length : n.length - 1))
	    	    	{
	    	    	    bFound = true;
	    	    	    nIndex = j;
	    	    	    break;
	    	    	}
	    	    }
	    	}
			else
			if (name.getDepth() <= nCurrentDepth + 1)
			    break;
		}

        // Components matched so far are dropped, and only the unresolved tail is reported. For
        // A/B/X where A and B match, i is 2, so the reported name is just X.
        if (!bFound)
   		{
       		// Ok, so we don't have a match.  Build the remaining name
   		    // of unfound namespace, and throw NotFound exception.

   		    int nLength = n.length - i;

   		    NameComponent[] r = new NameComponent[nLength];

   		    for (int j = 0; j < nLength; j++)
   		        r[j] = n[j + i];

   		    throw new org.omg.CosNaming.NamingContextPackage.NotFound(
   		        NotFoundReason.missing_node, r);
   		}

		return nIndex;
	}



    /** Finds the child named 'n' of the context at 'nCurrentDepth'.
     */

    private VxnName findChildName(int nCurrentContext, int nCurrentDepth,
        NameComponent n)
    {
        boolean 	bFound = false;
        int         nIndex = nCurrentContext;

        VxnName name = getNameAt(nIndex + 1);

        // The search runs through the subtree of nCurrentContext only, and stops at the next entry
        // at the parent's depth.
        while (!bFound &&
                name != null &&
                name.getDepth() != nCurrentDepth)
        {
            if (name.getDepth() == nCurrentDepth + 1)
            {
                if (name.matches(n))
                {
                    bFound = true;
                    break;
                }
            }

            nIndex++;
            name = getNameAt(nIndex + 1);
        }
        return (bFound) ? name : null;
    }


    /** Returns the name of the local file to save the name service naming
     *  data in.
     */

    private String getNamesFilename()
    {
        return getNamesFilePath() + File.separator + "COSNaming.store";
    }


    /** Formulates a default file path for the naming service persistence
     * 	information.
     */

    private String getNamesFilePath()
    {
        // If ORACLE_HOME is not set, a fixed drive prefix is used instead. The result is
        // <home>/sysman/system.
        String  strDefaultDir = System.getProperty("ORACLE_HOME");

        if (strDefaultDir == null)
            strDefaultDir = "L:" + File.separator;

        return strDefaultDir  + File.separator +
            "sysman" + File.separator + "system";
    }



    /** Write to the namefile
     */

    private void writeNames()
    {
    	FileOutputStream 		fos = null;
    	ObjectOutputStream 		oos = null;

    	// Only local (embedded) instances persist. The shared instance keeps its tree only in
    	// memory.
    	if (!m_bLocal) return;
      	try
        {
            fos = new FileOutputStream(getNamesFilename());
      		oos = new ObjectOutputStream(fos);
      		oos.writeObject(m_names);
     	}
    	catch (FileNotFoundException fnfe)
    	{
    	    // check the directory
    	    try
    	    {
    	        File file = new File(getNamesFilePath());
                // If the directory was missing, this creates it and retries once. If creation
                // fails, the change stays in memory only.
                if (file.mkdirs())
                {
                    VxxtTRACE.out("Created directory for naming service persistence file.",
                        2);
                    writeNames();
                }
                else
                {
                    VxxtTRACE.out("Could not create directory for naming service persistence file.",
                        2);
                }
            }
            catch (SecurityException e5)
            {
                VxxtTRACE.out("Could not create directory for naming service persistence file.",
                    2);
                VxxtTRACE.out(e5);
            }
    	}
    	catch (IOException e)
      	{
            VxxtTRACE.out("Unexpected exception writing naming service file.",
                2);
            VxxtTRACE.out(e);
      	}
      	finally
      	{
      		try
            {
                if (oos != null) oos.close();
      		    if (fos != null) fos.close();
      		}
      		catch (IOException e2)
      		{
      		}
      	}
    }


    /** Initialize the m_names data member, either by reading
     *  out the name tables from a prior persistent store, or
     *  by creating a new list.
     */

    private boolean initNames()
    {
    	FileInputStream 	fis = null;
    	ObjectInputStream 	ois = null;
    	boolean				bRet = true;

    	// The shared instance always starts from a fresh tree holding only the root.
    	if (!m_bLocal)
    	{
    		initNewNamesList();
    		return bRet;
    	}

       	try
    	{
      		// The file is read back as the whole Vector written by writeNames. Any other failure
      		// apart from I/O makes initNames return false, and init then refuses to boot.
      		fis = new FileInputStream(getNamesFilename());
      		ois = new ObjectInputStream(fis);
      		m_names = (Vector)ois.readObject();
      	    VxxtTRACE.out("Reading serialized names from file.", 2);
    	}
       	catch (FileNotFoundException e)
       	{
       	    VxxtTRACE.out("Store file not found; creating new file.",
                2);
       	    initNewNamesList();
       	}
       	catch (IOException e2)
       	{
            VxxtTRACE.out("IOException looking for store file; creating new file.", 2);
            VxxtTRACE.out(e2);

            initNewNamesList();

            // the file could not be read, so let's delete it.
            try
            {
                // This File is built from the directory path, not from the store file name.
                File file = new File(getNamesFilePath());
                VxxtTRACE.out("Naming service persistence file is " +
                    getNamesFilePath(), 2);
                if (file.delete())
                    VxxtTRACE.out("Deleted indecipherable naming service persistence file.",
                        2);
                else
                    VxxtTRACE.out("Could not delete indecipherable naming service persistence file.",
                        2);
            }
            catch (SecurityException e3)
            {
                VxxtTRACE.out("Security violation deleting indecipherable naming service persistence file.",
                    2);
                VxxtTRACE.out(e3);
            }
       	}
       	catch (Exception e3)
       	{
       		e3.printStackTrace();
       		bRet = false;
       	}
        finally
        {
            try
            {
                if (ois != null) ois.close();
                if (fis != null) fis.close();
            }
            catch (IOException e4)
            {
            }
        }
    	return bRet;
    }


    private void initNewNamesList()
    {
    	// Index 0 is always the depth-0 root. getNewContext(0) hands out the initial context for
    	// that root, and every later depth is measured from it.
    	m_names = new Vector(200, 0);
    	VxnName root = new VxnName(0, "INTERNAL_ROOT", "ARE_YOU_KIND?");
    	m_names.addElement(root);

    	VxxtTRACE.out("Could not find names file.  Creating new naming tree.", 2);
    }


    /** Get a reference to the initial naming context.
     */

    private static NamingContext getInitialContext()
    {
    	// ns is always null at this point, so a new root context is always made.
    	NamingContext           ns = null;

    	if (ns == null)
    	 {
        VxxtTRACE.out("Visigenic implementation.  Calling getNewContext(0) to get initial context.", 2);
    	     ns = (NamingContext)VxnNamingContext.getNewContext(0);
    	 }

    	return ns;
    }



    /** Bind up the ref of the initial naming context.
     *  This is how all clients find and first communicate with
     *  our naming service.
     *  @exception VxnBootstrapException
     *                          failed to bind to EMBootService.
    */

    private void enableBootstrap()
        throws VxnBootstrapException
    {
        String     sIOR = null;

    	// For the shared instance, the root context's IOR is given to VxnBootService so that
    	// clients can find it. A local instance is reached in-process through
    	// getLocalInitialNamingContext instead.
    	m_initNC = getInitialContext();
        if (!m_bLocal)
        {
            sIOR = m_orb.object_to_string(m_initNC);

            VxxtTRACE.out("About to create a service that will serve out ..[" +
                sIOR.length() + "] " + sIOR, 2);

            m_bootService = new VxnBootService(sIOR, this);
        }
        else
        {
            if (m_initNC == null)
                System.out.println("ERROR: m_initNC is null in enableBootstrap.");
            VxxtTRACE.out("Local/dedicated Naming Service started.", 2);
        }
    }



    /** Starts the main thread
     */

    private void startMainThread()
    {
        if (m_threadMain == null)
	        VxxtTRACE.out("FATAL ERROR: main thread not created.", 16);
        else
	        m_threadMain.start();
    }



	/** Don't return until the exit condition is set.
     *  @see VxnNamingService#exit
     */

    private synchronized void waitUntilExit()
    {
    	// This waits on this object's monitor. exit() sets the flag and calls notifyAll.
    	// Interrupts are ignored, and the flag is checked again after each wake-up.
    	while (!getExitable())
        {
            try
            {
        		wait();
            }
            catch (InterruptedException e)
            {
            }
        }
    }



	/** sets the exit condition (usually, when the main thread
	 *  is being terminated).
	 */

    private synchronized void setExitable(boolean bExit)
    {
        m_bExitNow = bExit;
    }



	/**  gets the exit condition (usually, whenever the main
	 *   thread is executing).  If the condition is set via
	 *	 the exit() call, the main thread is returned to its
	 *	 caller.
     *   @see VxnNamingService#exit
     */

	private synchronized boolean getExitable()
	{
		return m_bExitNow;
	}



	/**
	 * add new context binding.
	 * @param	name
	 *						new name & context association to add
	 * @param	nIndex
	 * @exception ArrayIndexOutOfBoundsException
	 */

	private void addContext(VxnName name, int nIndex)
	    throws ArrayIndexOutOfBoundsException
	{
    	// The name tree is stored as one flat Vector in depth-first order, and each entry carries
    	// its depth. A context's children are the entries that follow it at depth + 1, up to the
    	// next entry whose depth is the same as or less than its own. Inserting at nIndex moves
    	// every later entry up by one. The cursors held by naming-context objects are index
    	// numbers, so they must be moved the same way: a cursor at nIndex or above gains 1.
    	m_names.insertElementAt(name, nIndex);
    	VxnNamingContext.incCursorsFromIndex(nIndex);
	}


	/**
	 * Remove context binding.
	 * @param	nIndex
	 */

	private void removeContext(int nIndex)
	{
    	// This is the mirror of addContext. Removing at nIndex moves later entries down by one, so
    	// the context cursors from nIndex onward are lowered to keep pointing at the same names.
    	// Callers must not keep using an index they computed before this call, unless they adjust
    	// it themselves.
    	m_names.removeElementAt(nIndex);
    	VxnNamingContext.decCursorsFromIndex(nIndex);
	}


	private void test()
	{
    	NamingContext           nsRoot = null;
    	NamingContext           nsA = null, nsC = null;
    	NamingContext           nsB = null, nsD = null;

    	nsRoot = getInitialContext();
    	System.out.println("Adding new_context 1 to init NC.");
    	nsA = nsRoot.new_context();
    	System.out.println("Adding new_context 2 to NC 1.");
    	nsB = nsA.new_context();
    	System.out.println("Adding new_context 3 to NC 2.");
    	nsC = nsB.new_context();
    	System.out.println("Adding new_context 4 to NC 1.");
    	nsD = nsA.new_context();
    	// do some destroy tests first.
        System.out.println("Destroying context 3.");
    	try
    	{
    	    nsC.destroy();
    	}
    	catch (NotEmpty e)
    	{
    	    System.out.println("Context 3 could not be destroyed - not empty.");
    	}
       	System.out.println("Destroying context 1.");
    	try
    	{
    	    nsA.destroy();
    	}
    	catch (NotEmpty e)
    	{
    	    System.out.println("Context 1 could not be destroyed - not empty.");
    	}
       	System.out.println("Destroying context 4.");
    	try
    	{
    	    nsD.destroy();
    	}
    	catch (NotEmpty e)
    	{
    	    System.out.println("Context 4 could not be destroyed - not empty.");
    	}
		System.out.println("Destroying context 2.");
    	try
    	{
    	    nsB.destroy();
    	}
    	catch (NotEmpty e)
    	{
    	    System.out.println("Context 2 could not be destroyed - not empty.");
    	}
       	System.out.println("Destroying context 1.");
    	try
    	{
    	    nsA.destroy();
    	}
    	catch (NotEmpty e)
    	{
    	    System.out.println("Context 1 could not be destroyed - not empty.");
    	}

    	System.out.println("Creating new context A.");
        try
        {
            nsA = nsRoot.bind_new_context(new NameComponent[] { new NameComponent("A", "kA") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Create context with invalid name.");
        try
        {
            nsRoot.bind_new_context(new NameComponent[] { });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        System.out.println("Create context A/B/C with compound contexts not created (NotFound).");
        try
        {
            nsRoot.bind_new_context(new NameComponent[] { new NameComponent("A", "kA"),
                                                     new NameComponent("B", "kB"),
                                                     new NameComponent("C", "kC") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Create an already bound context.");
        try
        {
            nsRoot.bind_new_context(new NameComponent[] { new NameComponent("A", "kA") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Create context A/B from compound name.");
        try
        {
            nsB = nsRoot.bind_new_context(new NameComponent[] { new NameComponent("A", "kA"),
                                                         new NameComponent("B", "kB") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Create context A/C from simple name under A.");
        try
        {
            nsC = nsA.bind_new_context(new NameComponent[] { new NameComponent("C", "kC") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Create context A/C/D from compound name.");
        try
        {
            nsD = nsRoot.bind_new_context(new NameComponent[] { new NameComponent("A", "kA"),
                                                     new NameComponent("C", "kC"),
                                                     new NameComponent("D", "kD") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Bind IOR to A from root.");
        try
        {
            nsRoot.bind(new NameComponent[] { new NameComponent("A", "kA") }, nsRoot);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Bind IOR to A/B/X from root (NotFound).");
        try
        {
            nsRoot.bind(new NameComponent[] { new NameComponent("A", "kA"),
                                   new NameComponent("B", "kB"),
                                   new NameComponent("X", "kX")}, nsRoot );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Bind IOR to A from root (AlreadyBound).");
        try
        {
            nsRoot.bind(new NameComponent[] { new NameComponent("A", "kA") }, nsRoot);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Rebind IOR to A from root.");
        try
        {
            nsRoot.rebind(new NameComponent[] { new NameComponent("A", "kA") }, nsRoot);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Bind IOR to A/C/D from root.");
        try
        {
            nsRoot.bind(new NameComponent[] { new NameComponent("A", "kA"),
                              new NameComponent("C", "kC"),
                              new NameComponent("D", "kD") }, nsRoot);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Bind IOR to A/B from A.");
        try
        {
            nsA.bind(new NameComponent[] { new NameComponent("B", "kB") }, nsRoot);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Resolve A in root.");
        try
        {
            nsRoot.resolve(new NameComponent[] { new NameComponent("A", "kA") });
            System.out.println("IOR found.");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Resolve X in root (NotFound).");
        try
        {
            nsRoot.resolve(new NameComponent[] { new NameComponent("X", "kX") });
            System.out.println("IOR found.");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Resolve A/B/X in root (NotFound).");
        try
        {
            nsRoot.resolve(new NameComponent[] { new NameComponent("A", "kA"),
                                       new NameComponent("B", "kB"),
                                       new NameComponent("X", "kX")});
            System.out.println("IOR found.");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Resolve A/C in root (NotFound - NC).");
        try
        {
            nsRoot.resolve(new NameComponent[] { new NameComponent("A", "kA"),
                                         new NameComponent("C", "kC")});
            System.out.println("IOR found.");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Resolve A/C/D in A/C.");
        try
        {
            nsC.resolve(new NameComponent[] { new NameComponent("D", "kD") });
            System.out.println("IOR found.");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Unbind A in root.");
        try
        {
            nsRoot.unbind(new NameComponent[] { new NameComponent("A", "kA") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Unbind A/X in root (NotFound).");
        try
        {
            nsRoot.unbind(new NameComponent[] { new NameComponent("A", "kA"),
                                new NameComponent("X", "kX") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Unbind A/C in root (NotFound - NC).");
        try
        {
            nsRoot.unbind(new NameComponent[] { new NameComponent("A", "kA"),
                                new NameComponent("C", "kC")});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("Unbind A/C/D in A.");
        try
        {
            nsA.unbind(new NameComponent[] { new NameComponent("C", "kC"),
                            new NameComponent("D", "kD") });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        BindingIteratorHolder bi = new BindingIteratorHolder();
        BindingListHolder     bList = new BindingListHolder();

        System.out.println("Listing root.");
        nsRoot.list(10, bList, bi);
        printList(bList);
        if (bi.value != null)
            System.out.println("ERROR: Binding Iterator returned.");

        System.out.println("Listing A.");
        nsA.list(10, bList, bi);
        printList(bList);
        if (bi.value != null)
            System.out.println("ERROR: Binding Iterator returned.");

        System.out.println("Listing A/B.");
        nsB.list(10, bList, bi);
        printList(bList);
        if (bi.value != null)
            System.out.println("ERROR: Binding Iterator returned.");

        System.out.println("Listing A/C/D.");
        nsD.list(10, bList, bi);
        printList(bList);
        if (bi.value != null)
            System.out.println("ERROR: Binding Iterator returned.");
	}

	private void printList(BindingListHolder blh)
	{
        String          sBinding = null;
        String          str;
        BindingType     bt;
        NameComponent[] nc;

        Binding[] b = blh.value;

        // Only the first name component of each binding is printed. getBindings always returns one
        // component per binding.
        if (b.length == 0)
            System.out.println("No elements in list.\n");
        else
        {
            for (int i = 0; i < b.length; i++)
            {
                bt = b[i].binding_type;
                if (bt == BindingType.nobject)
                    str = "Object";
                else
                    str = "Context";
                nc = b[i].binding_name;
                sBinding = str + " | " + nc[0].id + " | " + nc[0].kind;
                System.out.println(sBinding);
            }
            System.out.println("");
        }
	}


}
