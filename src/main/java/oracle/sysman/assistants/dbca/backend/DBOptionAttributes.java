/*
 * Holds the option choices for a database run. Two tables map each option's StepID to a Boolean
 * selection flag, one for options and one for cfg options. Alongside them sit custom scripts with
 * a run flag, per-id lists of ignorable error codes, tablespace names and a modified flag.
 * initOptions must be called before any selection getter or setter, because both tables stay null
 * until then. Two static helpers convert between a comma-separated error string and a Vector of
 * codes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class DBOptionAttributes {
  
  private Hashtable m_options;
  private Hashtable m_cfgOptions;

  private boolean   m_isModified = false;
  private Vector    m_customScripts = new Vector(0);
  private boolean   m_bCustScripts;
  /**
   * Maps an id string to a Vector of error codes; ids never set read back as an empty Vector.
   */
  private Hashtable m_ignorableErrors = new Hashtable(5);
  
  private String[] m_tbsNames;
    
  public DBOptionAttributes() 
  {
  }
  
  /**
   * Both tables start with every given option unselected. Capacity is the option count plus 2 at
   * load factor 1.0, so 10 options leave room for 12 entries before rehashing. A second call
   * replaces both tables and drops earlier choices.
   */
  public void initOptions(DatabaseOption[] allOptions)
  {
    m_options = new Hashtable(allOptions.length+2, 1.0f);
    m_cfgOptions = new Hashtable(allOptions.length+2, 1.0f);

    for (int i = 0; i < allOptions.length; i++)
    {
      m_options.put(allOptions[i].getID(), new Boolean(false));
      m_cfgOptions.put(allOptions[i].getID(), new Boolean(false));
    }
  }
  
  /**
   * Walks StepManager.getAllOptionIDs in its order and keeps those flagged true in the options
   * table, not the cfg table; the result is empty when nothing is selected.
   */
  public StepID[] getSelectedOptionIds()
  {
    StepID id = null, options[];
    Vector selOptions = new Vector();
    
    options = StepManager.getAllOptionIDs();
    
    for(int i=0; i< options.length; i++)
    {
      id = options[i];
      if( isOptionSelected(id) )
        selOptions.addElement(id);
    }

    //create array of optionID's from vector
    StepID[] ids = new StepID[selOptions.size()];

    for(int i=0; i< ids.length; i++)
      ids[i] = (StepID)selOptions.elementAt(i);
    
    return ids;
  }

  /**
   * An id absent from the table counts as unselected instead of throwing.
   */
  public boolean isOptionSelected(StepID id)
  {
    Boolean sel = (Boolean)m_options.get(id);
    if( sel != null)
      return sel.booleanValue();   
    return false;
  }
  
  public boolean isCfgOptionSelected(StepID id)
  {
    Boolean sel = (Boolean)m_cfgOptions.get(id);
    if( sel != null)
      return sel.booleanValue();   
    return false;
  }
  
  public void setOptionSelected(boolean bsel, StepID id)
  {
    m_options.put(id, new Boolean(bsel));
  }

  public void setCfgOptionSelected(boolean bsel, StepID id)
  {
    m_cfgOptions.put(id, new Boolean(bsel));
  }
  
  public boolean isModified()
  {
    return m_isModified;
  }

  public void setModified(boolean isModified)
  {
    this.m_isModified = isModified;
  }

  public boolean runCustomScripts()
  {
    return m_bCustScripts;
  }

  public void setRunCustomScripts(boolean bRun)
  {
    m_bCustScripts = bRun;
  }

  public Vector getCustomScripts()
  {
    return m_customScripts;
  }

  public void addCustomScript(String script)
  {
    m_customScripts.addElement(script);
  }
  
  public void setIgnorableErrors(String id, Vector errors)
  {
    m_ignorableErrors.put(id, errors);
  }

  /**
   * Never returns null: an unknown id gets a new empty Vector that is not stored, so adding to it
   * does not affect later calls.
   */
  public Vector getIgnorableErrors(String id)
  {
    Vector retVec;

    if(m_ignorableErrors.get(id) != null)
      retVec = (Vector)m_ignorableErrors.get(id);
    else
      retVec = new Vector(0);
    
    return retVec;
  }

  /**
   * Splits on commas and trims each code; StringTokenizer skips empty tokens, so "A,,B" and " A ,
   * B" both give A and B.
   */
  public static Vector tokenizeErrorString(String errorStr)
  {
    StringTokenizer st = new StringTokenizer(errorStr, ",");

    Vector errors = new Vector(st.countTokens());

    int i=0;
    String token;
    while(st.hasMoreTokens())
    {
      token = st.nextToken().trim();
      
      errors.addElement(token);
      i++;
    }
    return errors;    
  }

  /**
   * Puts a newline before each separating comma; A and B give "A\n,B", which tokenizeErrorString
   * turns back into A and B after trimming.
   */
  public static String deTokenizeErrors(Vector errors)  
  {
    StringBuffer errBuf = new StringBuffer();

    for(int i=0; i<errors.size(); i++)
      if(i==0)
	errBuf.append((String)errors.elementAt(i));
      else
	errBuf.append("\n," + (String)errors.elementAt(i));

    return errBuf.toString();
  }

  public void setTablespaceNames(String[] tbsNames)
  {
    m_tbsNames = tbsNames;
  }

  public String[] getTablespaceNames()
  {
    return m_tbsNames;
  }
  
  // Call this routine to cleanup objects
  public void clear()
  {
    // Only the option-selection table is emptied; afterwards isOptionSelected returns false for
    // every id until flags are set again.
    m_options.clear();
  }
}
