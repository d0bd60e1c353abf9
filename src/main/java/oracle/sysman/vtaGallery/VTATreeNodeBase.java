/*
 * Tree nodes for a lazily loaded hierarchy: each node holds a payload that, on first expansion,
 * fetches its children, and buildChildNode turns each child index into a new node through the
 * subclass's newInstance. After loading, the payload is disabled so repeated expansions do not
 * fetch again; refreshBranch re-enables it to reconcile existing child nodes against a fresh fetch
 * by label. Icons are looked up by integer type in a static table shared by every node. A static
 * container component, which setContainer must supply before any expansion, shows the wait cursor
 * while children load.
 */
package oracle.sysman.vtaGallery;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.hTree.HTreeExtendedItem;
import oracle.ewt.util.Comparator;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class VTATreeNodeBase extends HTreeExtendedItem implements Comparator
{
    //--- Constants ---

    final static public int VTA_TYPE_ROOT     = 167;
    final static public int VTA_TYPE_FOLDER   = 168;
    final static public int VTA_TYPE_NUMTYPES = 169;


    //--- Object Members ---

    protected VTAPayloadBase m_payload    = null;
    protected String         m_objClassName = null;
    protected String         m_name       = null;
    protected int            m_type       = -1;


    /**
     * False when the node was built from a child with no payload; setExpanded then skips loading.
     */
    private boolean          m_canExpand  = true;


    //--- class member data ---

    static private Image     m_defaultIcon   = null;
    /**
     * Icons indexed by type number; gaps created by setTypeIcon hold null, which getTypeIcon
     * returns as is rather than the default icon.
     */
    static private Vector    m_typeIcons     = new Vector();

    /**
     * Shared by every node and used only to switch the cursor while children load.
     */
    static private Component m_container     = null;

    private Object           m_session       = null;


    //--- public methods ---

    public VTATreeNodeBase()
    {
        // Leaves the node without session, type or name; callers such as buildChildNode call init
        // afterwards.
        super(null, null, null, 0);
    }

    public VTATreeNodeBase(Object session, int type, String name)
    {
        super(null, null, null, 0);

        init(session, type, name);
    }

    /**
     * Must return a new node of the concrete subclass; buildChildNode uses it so that children
     * have their parent's class.
     */
    public abstract VTATreeNodeBase newInstance();

    public void init(Object session, int type, String name)
    {
        m_session = session;
        m_type = type;
        m_name = name;

        // The label is the name with one leading space; buildChildNode replaces it with the
        // payload's child label.
        setIcon(getTypeIcon(m_type));
        setLabel(" " + m_name);
    }


    public boolean isRoot()
    {
        return (m_type == VTA_TYPE_ROOT) ? true : false;
    }

    public boolean isContainer()
    {
        // type 19 is the database node type
        return ((m_type == VTA_TYPE_FOLDER) || (m_type == 19)) ?
                true : false;
    }

    public void setPayload(VTAPayloadBase newPayload)
    {
        m_payload = newPayload;
    }

    public VTAPayloadBase getPayloadBase()
    {
        return m_payload;
    }

    public Object getSessionBase()
    {
        return m_session;
    }

    public void setObjClassName(String classname)
    {
        m_objClassName = classname;
    }

    public String getObjClassName()
    {
        return m_objClassName;
    }


    /**
     * isExpandable and canExpand report the same flag.
     */
    public boolean isExpandable()
    {
        return m_canExpand;
    }

    public boolean canExpand()
    {
        return m_canExpand;
    }


    public void setExpandable(boolean expandable)
    {
        m_canExpand = expandable;
    }


    public static void setContainer(Component container)
    {
        m_container = container;
    }


    /**
     * Delegates to setExpanded, so it triggers the same one-time child load.
     */
    public void expand(boolean animate, boolean asynchronous)
    {
        setExpanded(true, animate, asynchronous);
    }
    
    /**
     * Has no effect.
     */
    public void select(boolean selected)
    {

    }

    public void setExpanded(boolean expanded, boolean animate, boolean asynchronous)
    {       
        if (expanded)
        {
            // m_container must have been set through setContainer beforehand, or this throws
            // NullPointerException.
            m_container.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // A disabled payload means its children were already loaded, so later expansions only
            // show the existing nodes.
            if ( m_canExpand && (m_payload != null) && m_payload.isEnabled() )
            {                                
               try 
               {
                  //*** Retrieve the payload's children ***
                  m_payload.getChildren();
                  int numChildren = m_payload.getNumChildren();

                  //*** Insert the children into the tree ***
                  for (int i = 0; i < numChildren; i++)
                  {
                      VTATreeNodeBase node = buildChildNode(i, m_payload, m_session);

                      getTree().addItem(this, node);
                  }

                  // Disabling marks the load as done; refreshBranch re-enables the payload to
                  // fetch again.
                  m_payload.setEnabled(false);
               }
               catch (Exception e) 
               {
                  // On failure the payload stays enabled, so the next expansion calls getChildren
                  // again.
                  VxxtTRACE.out("exception in VTATreeNodeBase.expand()");
               }
            }
            m_container.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        //--- perform default expand operation ---

        super.setExpanded(expanded, animate, asynchronous);
    }

    /**
     * This method was put here so that both the expand and refresh functions can call it
     */

    protected VTATreeNodeBase buildChildNode(int i, VTAPayloadBase payload, Object session)
    {
      VTATreeNodeBase node = null;

      try
      {
         node = newInstance();

         // The child gets the child's type and, as its name, column 0 of the payload's row i.
         node.init(session, payload.getChildType(i), payload.getObjName(i));
         node.setIcon(getTypeIcon(payload.getChildType(i)));

         int stateIconIndex = payload.getChildStateIconIndex(i);

         // Any value other than -1 is used as an index into the same icon table as the types.
         if (stateIconIndex != -1)
         {
             node.setStateIcon(getTypeIcon(stateIconIndex));
         }

         node.setLabel(payload.getChildLabel(i));

         node.setObjClassName(payload.getChildClassName(i));

         VTAPayloadBase chp = payload.getChildPayload(i);
         // A child with no payload of its own is a leaf that never tries to load.
         if (chp == null)
         {
             node.setExpandable(false);
         }
         node.setPayload(chp);
      } // end -- try
      catch (Exception e)
      {
        e.printStackTrace();
        // Any failure yields null for this index, after the stack trace is printed.
        node = null;
      }

      return(node);
    }

    public void addNotify()
    {
        super.addNotify();
    }


    //--- static methods ---

    static public Image getTypeIcon(int type)
    {
        try
        {
            // Vector.elementAt throws ArrayIndexOutOfBoundsException for negative or too-large
            // types, which falls back to the default icon.
            return (Image)m_typeIcons.elementAt(type);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            return m_defaultIcon;
        }
    }

    static public void setDefaultIcon(Image image)
    {
        m_defaultIcon = image;
    }

    static public void setTypeIcon(int type, Image icon)
    {
        try
        {
            // Grows the table so the index exists; for example, with size 3 and type 5, setSize(6)
            // leaves indices 3 and 4 null.
            if (m_typeIcons.size() <= type)
            {
                m_typeIcons.setSize(type + 1);
            }

            m_typeIcons.setElementAt(icon, type);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Reached for a negative type, which setElementAt rejects.
            VxxtTRACE.out("Unable to store image for type " + type);
        }
    }

    //--- method setSelected ---
    public void setSelected(boolean selected, boolean update) {
        super.setSelected(selected, update);
    }

    // Accessors
    public String getName()
    {
        // Returns the name given to init, without the leading space the label gets.
        return m_name;
    }
    public void setName(String value)
    {
      this.m_name = value;
    }

    public String getTypeName()
    {
        return VxxTypeConstants.typeIndextoName(m_type);
    }

    public int getType()
    {
        return m_type;
    }

    public String getObjectClassName()
    {
        return (m_objClassName);
    }


    public void setObjectClassName(String classname)
    {
        this.m_objClassName = classname;
    }

    public String getGridDataSourceAction() {
       // Requires a payload; with none set this throws NullPointerException.
       return m_payload.getGridDataSourceAction();
    }

    /**
     * This method will try to refresh all the branches
     * inputs:
     *  VTATreeNodeBase branch : One of Root node, database node
     *                           node where the branch was not expanded
     *                           node which is last node currently
     */

    static public void refreshBranch( VTATreeNodeBase OrgBranch ) {
     // Maps child labels to their existing nodes, because children are matched against the
     // payload's fresh results by label alone.
     Hashtable HT = new Hashtable(); 
     VTATreeNodeBase nextBranch, branch = OrgBranch;

      // Walks the given node and each following sibling via getNext, capturing the next sibling
      // first because the body changes the tree.
      for ( ; branch != null ; branch = nextBranch ) {
           nextBranch = (VTATreeNodeBase) branch.getNext();
 
           if ( branch.isExpanded() ) { 

               VTAPayloadBase payBase = branch.getPayloadBase();
       
               VTATreeNodeBase nextChild;
               VTATreeNodeBase child = (VTATreeNodeBase) branch.getFirstChild();

               /*We will just construct a hash table of labels for the
                * current children. ( All the existing ones )
               */
               while ( child != null ) {
                nextChild =  (VTATreeNodeBase) child.getNext();
 
                HT.put(child.getLabel(), child);
                child =  nextChild; 
              }//while
           
              // Enabled only for the duration of the fetch, matching setExpanded, and disabled
              // again once the results are reconciled.
              payBase.setEnabled(true);

              try { 
                payBase.getChildren();
              }
              catch(Exception E) {
              }

              // A failed fetch is ignored; the count is whatever the payload reports afterwards.
              int numChildren = payBase.getNumChildren();
          
              // For all the objects returned after a refresh...
              //
              for ( int i=0; i < numChildren ; i++ ) {

                 // Labels returned again keep their existing node and drop out of the map; for
                 // example, existing A and B against fresh B and C keeps B, adds C, and leaves A
                 // in the map for removal.
                 if ( HT.get(payBase.getChildLabel(i)) != null )  // child already exists
                      HT.remove(payBase.getChildLabel(i));
                 else {                                          // new object
                    VTATreeNodeBase node =  branch.buildChildNode( i, payBase, branch.getSessionBase() );
                    branch.getTree().addItem( branch, node );
                 } 
              }//for i 
    
              payBase.setEnabled(false);
    
              // children no longer returned by the payload are removed
              for ( Enumeration e = HT.elements(); e.hasMoreElements(); ){
                  // Whatever is still in the map was not returned by the payload, so it is removed
                  // from the tree.
                  VTATreeNodeBase remnode = (VTATreeNodeBase)e.nextElement();

                  branch.getTree().removeItem(remnode);
                  HT.remove(remnode.getLabel()); 
                  
              }// for e
               
              // Recurses into the surviving and new children so that their expanded subtrees are
              // refreshed too.
              refreshBranch((VTATreeNodeBase) branch.getFirstChild() );

           } // if isExpanded
           else { 

               VTATreeNodeBase nextChild;
               VTATreeNodeBase child = (VTATreeNodeBase) branch.getFirstChild();

               // A collapsed branch loses all its children, and its payload is re-enabled so the
               // next expansion fetches fresh data.
               while ( child != null ) {
                nextChild =  (VTATreeNodeBase) child.getNext();

                branch.getTree().removeItem( child );

                child =  nextChild;
               }//while 
               
              VTAPayloadBase payBase = branch.getPayloadBase(); 

              if (payBase != null) {
                  payBase.setEnabled(true);
              }
           }//if else

      }//for branch		 
  }

    /* Orders nodes by label, ignoring case */

    public int compare(Object o1, Object o2) { 
      // Compares upper-cased labels, so "emp" and "EMP" compare equal.
      return (((VTATreeNodeBase) o1).getLabel().toUpperCase()).compareTo(
              ((VTATreeNodeBase) o2).getLabel().toUpperCase()); 
    }

}
