package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogMemberList;

/**
 * DBCAVbogRedoLogGroupImpl represents a database storage object in the vbo 
 * object model that implements VboRedoLogGroup interface with a data source 
 * of StorageAttributes object formed from DBOption steps.
*/
public class DBCAVbogRedoLogGroupImpl extends VbogRedoLogGroupImpl
     implements DBCAVboStorageObject
{
  private CommonAttributes m_commonAttrib;
  private StorageAttributes   m_storageAttrib;
  // each one should have unique name. So initialise NAME to 1
  // and increment it whenever an object is created.
  private static int NAME = 1;

  public void initAttributes(CommonAttributes commonAttrib, StorageAttributes storageAttrib)
  {
    m_commonAttrib = commonAttrib;
    m_storageAttrib = storageAttrib;

    // Initialise NAME from the number of existing redo log groups.
    NAME = m_storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup").length + 1;
  }

  protected void initFromDataSource(int initFlags)
    throws VboInitFailureException
  {
    setInit(initFlags);
  }

  protected void validate()
    throws VboValidateException
  {
    super.validate();
  }

  public void updateDataSource(boolean reinit)
    throws VboValidateException, VboDataSourceUpdateException, 
           VboInsufficientInitException 
  {
    VbogRedoLogGroupAttributes attr = 
      (VbogRedoLogGroupAttributes) getCurrent();
    VbogRedoLogGroupAttributes originalAttr = 
      (VbogRedoLogGroupAttributes) getOriginal();
    // Make sure the name of the redo log is digits only.
    if((attr.name == null) || (attr.name.trim().length() == 0))
    {
      throw new VboDataSourceUpdateException(0,
                               BackendResource.getBackendResource().
                                 getMessageResource().getString("INVALID_REDO_NAME"), null);
    }

    // The name must be digits only, so "12" passes while " 12 " is also accepted because it is
    // trimmed first; "1a" fails.
    char[] chars = attr.name.trim().toCharArray();
    for(int i=0; i<chars.length;i++)
    {
      if(!Character.isDigit(chars[i]))
      {
        throw new VboDataSourceUpdateException(0,
                                               BackendResource.getBackendResource().
                                                 getMessageResource().getString("INVALID_REDO_NAME"), null);

      }
    }

    // When the group was renamed, the entry under the old name is dropped first, otherwise both
    // names would stay stored.
    if (originalAttr != null && originalAttr.name != null && !originalAttr.name.equals(attr.name)) 
    {
      m_storageAttrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup" , originalAttr.name);
    }
    m_storageAttrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", attr.name, attr);
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    m_storageAttrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", getCurrent().name);
  }

  /**
   * REDO LOG GROUPS and REDO LOG MEMBERS can be added
   * any time to REDO LOG GROUP VECTOR. Thus group# is
   * assigned from a running counter when the name is initialised.
   */
  public void initNameFromDB () throws VboInitFailureException
  {
    // Hands out the current counter value and then advances it, so consecutive calls give "4", "5"
    // and so on.
    setName(String.valueOf(NAME));
    NAME ++;
  }

  public void updateName(String num)
  {
    // Throws NumberFormatException on a non-numeric string, and moves the shared counter so later
    // initNameFromDB calls continue after this number.
    NAME = Integer.parseInt(num);
    setName(String.valueOf(NAME));
    NAME ++;
  }

  /**
   * Outside a cluster the datafile folder is used; in a cluster the directory of the first stored
   * group's first member that has a path is used instead.
   */
  public String getDefaultLogfilePath () throws VboInitFailureException
  {
    String defaultPath = m_commonAttrib.getDatafileFolder();
    if (m_commonAttrib.isOPS() == true) {
      String [] redoLogGrNames = m_storageAttrib.getNames(
        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
      Trace.out("redoLogs=" + redoLogGrNames.length);
      if(redoLogGrNames.length > 0) {
        VbogRedoLogGroupAttributes redoAttr = (VbogRedoLogGroupAttributes)
          m_storageAttrib.getAttribute(
            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[0]);

        // retrieve the members of the redo log group
        VbogRedoLogMemberList members = redoAttr.members;

        // use the directory of the first member that has one
        for (int m = 0; m < members.size(); m++) {
          VbogRedoLogMember member = members.memberAtIndex(m);
          Trace.out("m="+m+" path="+member.filepath+" name="+member.memberName);
          if(member.filepath != null && member.filepath.trim().length() > 0) {     
            defaultPath = member.filepath;
            break;
          }
          else
          {
            // Keeps the trailing separator, so "/u01/redo01.log" gives "/u01/".
            int pathIdx = member.memberName.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
            if(pathIdx >= 0) {
              defaultPath =  member.memberName.substring(0, (pathIdx+1));
              break;
            }
          }
        } // end-for
      }
    }

    Trace.out("defaultPath="+defaultPath);
    return defaultPath;
  }

  public String getDefaultLogfileName () throws VboInitFailureException
  {
    String defaultName = null;
    
    if (m_commonAttrib.isOPS() == false)
    {
      if (isOMFMode())
      {
        // For group 3 this gives "OMF_03_REDOLOG_MEMBER_0"; the zero is added for every group
        // number.
        defaultName = "OMF_" + String.valueOf(0) + getName() +"_REDOLOG_MEMBER_0";  
      }
      else
      {
        // Pads one-digit numbers only, so group 3 gives "redo03.log" and group 12 gives
        // "redo12.log"; a non-numeric name throws NumberFormatException.
        if (Integer.parseInt(getName()) <= 9)
          defaultName = "redo" + String.valueOf(0) + getName() + ".log";
        else
          defaultName = "redo" + getName() + ".log";
      }

      return defaultName;
    }

    int thread;
    try
    {
      thread = getThreadNum();
    }
    catch(VboInsufficientInitException e)
    {
      // A thread number that is not yet set falls back to thread 1.
      thread = 1;
    }

    String [] redoLogGrNames = m_storageAttrib.getNames(
      "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

    Trace.out("redoLogGrNames.length="+redoLogGrNames.length);
    // If no group is stored, defaultName is still null when the suffix code below runs.
    if(redoLogGrNames.length > 0) {
      // use the last one created
      VbogRedoLogGroupAttributes redoAttr = (VbogRedoLogGroupAttributes)
        m_storageAttrib.getAttribute(
          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[redoLogGrNames.length-1]);

      // retrieve the members of the redo log group
      VbogRedoLogMemberList members = redoAttr.members;

      // take the file name of the first member only
      for(int m=0; m < members.size(); m++)
      {
        VbogRedoLogMember member = members.memberAtIndex(m);
        int index = member.memberName.lastIndexOf(CommonAttributes.FILE_SEPARATOR);
        if(index >= 0)
        {
          defaultName = member.memberName.substring(index+1);
        }
        else
        {
          defaultName = member.memberName;
        }
        break;
      }

      Trace.out("thread="+thread+ " defaultName="+defaultName);
      // iterate thro' the defaultName's string to find the longest string of 'GROUP#'
      String threadStr = String.valueOf(thread);
      Trace.out("threadStr="+threadStr);
      // Finds the first occurrence of the thread digits, then treats the digits right after it,
      // skipping one '_', as the old group number.
      int index = (defaultName != null) ? defaultName.indexOf(String.valueOf(thread)) : -1;
      Trace.out("index="+index);
      if((index >= 0) && (defaultName.length() > (index+1)))
      {
        int groupIdx = index + String.valueOf(thread).length();
        Trace.out("groupIdx="+groupIdx);

        char oldGroup = defaultName.charAt(groupIdx);
        // Condition to do with OMFREDOLOGS in which there is an additional '_'
        if (oldGroup == '_')
        {
          groupIdx++;
          oldGroup = defaultName.charAt(groupIdx);
        }

        String newGroup = getName();
        Trace.out("Old group# = "+oldGroup+ " New group#="+newGroup);

        int groupLen = String.valueOf(oldGroup).length();
        Trace.out("groupLen = "+groupLen);
        // Extends the old group number over every following digit, stopping at '_' or any
        // non-digit.
        while(defaultName.length() > groupIdx+groupLen)
        {
          oldGroup = defaultName.charAt(groupIdx+groupLen);
          Trace.out("oldGroup = "+oldGroup);
          if (oldGroup != '_' ) 
          { 
            if(Character.isDigit(oldGroup)) 
              groupLen += String.valueOf(oldGroup).length();
            else
              break;
          }
          else 
            break;
          Trace.out("groupLen = "+groupLen);
        } //end-while

        //Now construct the name of the redo.
        StringBuffer sb = new StringBuffer(defaultName.substring(0, groupIdx));
        // The prefix keeps everything before the old group number, including any '_' separator.
        sb.append(newGroup);
        // append the rest of the string defaultName
        sb.append(defaultName.substring(groupIdx+groupLen));
        defaultName = sb.toString();
        Trace.out("defaultName = "+ defaultName);

        // If this is RAW, return this name.
        ClusterUtils clUtils = ClusterUtils.getInstance();
        // we need to pass the fully qualified name to clUtils.isRaw().
        String pathName = getDefaultLogfilePath();
        pathName = pathName+defaultName;
        try {
          pathName = m_commonAttrib.replaceVariables(pathName);
        } catch (VariableNotFoundException e) {
          Trace.out(e);
        } catch (VariableFormatException e) {
          Trace.out(e);
        }
        // Raw device names are returned as built; other names are rebuilt in the standard form
        // below.
        if (clUtils.isRaw(pathName))
        {
          return defaultName;
        }
      }
    }

    /**
     * Form the name as <dbname>_redo<thread>_<group#>, keeping
     * the suffix of the previous name if it has one.
     */
    int index = (defaultName != null) ? defaultName.lastIndexOf(".") : -1;
    String suffix = null;
    // A dot at position 0 is not taken as a suffix; for "redo1_2.log" the suffix is ".log".
    if (index >0) suffix = defaultName.substring(index);
    // With database name "orcl", thread 2 and group 5 this gives "orcl_redo2_5" plus any suffix.
    defaultName = m_commonAttrib.getDBName() + '_' + "redo" + 
      String.valueOf(thread) + "_" + getName();
    if (suffix != null) defaultName += suffix;
      
    return defaultName;
  }

  public boolean isParallelSvrSupported()
  {
    if(m_commonAttrib.isOPS() == true)
    {
      return true;
    }
    else
      return false;
  }
    
  public void saveState()
  {
    super.saveState();
  }
}
