/*
 * Turns a tree of task nodes into a controller instruction program. Nodes arrive as a flat list in
 * pre-order and are linked into a VdiTree by parent id. The tree is rendered into a text script of
 * nested "if ( id == value )" blocks around "execute( id )" calls, and VniPreprocessor parses that
 * script into VniControllerInstruction objects. With halt-on-failure set, each task opens a
 * success guard around everything after it in the traversal; the open guards are counted in
 * instance state and closed at the end of the script.
 */
package oracle.sysman.vdiBaseComps;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniPreprocessor;
import oracle.sysman.vni.VniTaskReturnType;
import oracle.sysman.vtx.VtxAssert;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdiAgentCompiler
{
  /**
   * When true, each task's success guards all later tasks. Set it before calling genCode; the tree
   * overload sets it from the tree's haltFlag.
   */
  private boolean m_bHaltOnFailure = true;

  /**
   * Number of open guard braces still to close. It is incremented only with halt-on-failure and
   * brought back to 0 by genScript's closing loop.
   */
  private int m_iBraceCnt = 0;

  /**
   * The parentId value that marks a top-level task.
   */
  private int ROOT_ID = -1;
  
  /**
   * Sample driver. It builds a ten-task list with each parent listed before its children, compiles
   * it with and without halt checks, prints both programs, and serializes the halting program to
   * controller.ser in the working directory.
   */
  public static void main( String[] saArgs )
  {
    VdiAgentCompiler agtCompiler = new VdiAgentCompiler();
    
    Vector vctTaskList = new Vector();
    vctTaskList.addElement( new VdiTaskNode(0, true, -1, 0) );
    vctTaskList.addElement( new VdiTaskNode(1, true, -1, 1) );
    VdiTaskNode vtNode1 = (VdiTaskNode)vctTaskList.lastElement();    
    vctTaskList.addElement( new VdiTaskNode(2, true, vtNode1.id, 1) );
    VdiTaskNode vtNode2 = (VdiTaskNode)vctTaskList.lastElement();        
    vctTaskList.addElement( new VdiTaskNode(6, false, vtNode2.id, 1) );
    vctTaskList.addElement( new VdiTaskNode(7, true, vtNode2.id, 1) );
    vctTaskList.addElement( new VdiTaskNode(3, false, vtNode1.id, 1) );

    VdiTaskNode vtNode3 = (VdiTaskNode)vctTaskList.lastElement();            
    vctTaskList.addElement( new VdiTaskNode(8, false, vtNode3.id, 1) );
    vctTaskList.addElement( new VdiTaskNode(9, true, vtNode3.id, 1) );

    vctTaskList.addElement( new VdiTaskNode(4, true, vtNode1.id, 1) );
    vctTaskList.addElement( new VdiTaskNode(5, false, vtNode1.id, 1) );

    VdiTaskNode[] nodeList = new VdiTaskNode[vctTaskList.size()];
    vctTaskList.copyInto(nodeList);
    
    VniControllerInstruction[] controllerInstruct = null;
        
    for ( int i = 0; i < nodeList.length; i++ )
    {
      VdiTaskNode node = nodeList[i];
    } // end of for loop
                                      
    // Test the agent compiler with halt on failure set to true.
    agtCompiler.setHaltOnFailure(true);
    controllerInstruct = agtCompiler.genCode(nodeList);
    System.out.println("Generated instructions WITH HALT checks is:\n");
    printCode(controllerInstruct);

    // Test the agent compiler with halt on failure set to false.
    agtCompiler.setHaltOnFailure(false);
    VniControllerInstruction[] controllerInstructNoHalt = agtCompiler.genCode(nodeList);
    System.out.println("Generated instructions WITHOUT HALT checks is:\n");    
    printCode(controllerInstructNoHalt);

    FileOutputStream fos = null;
    try
    {
      fos = new FileOutputStream("controller.ser");
      ObjectOutputStream oos = new ObjectOutputStream(fos);
      oos.writeObject(controllerInstruct);
      // Closing the object stream also closes fos. The close in the finally block covers the path
      // where writing throws.
      oos.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if ( fos != null )
      {
        try { fos.close(); } catch(Exception e) { }
      }
    }
  }

  /**
   * Copies the tree's halt flag into this compiler, so the setting stays in effect for later calls
   * on the same instance.
   */
  public VniControllerInstruction[] genCode(VdiTaskTree tree)
  {
    setHaltOnFailure(tree.haltFlag);
    return genCode(tree.taskDependency);
  }
  
  /**
   * Requires pre-order input: a child whose parent has not yet appeared fails the notNull
   * assertion. Items are indexed by their id as a decimal string, so if an id repeats, later
   * children attach to the most recent item with that id.
   */
  private VniControllerInstruction[] genCode(VdiTaskNode[] taskList)
  {   
    //Create a tree
    VdiTree tree = new VdiTree();
    //Create a TreeItem
    VdiTreeItem treeItem = null; 
    Hashtable hash = new Hashtable();
    VdiTreeItem itemParent = null;
      
    for ( int i = 0; i < taskList.length; i++ )
    {
       VdiTaskNode node = taskList[i];             
       treeItem = new VdiTreeItem(node);
                    
       if ( node.parentId == ROOT_ID )
       {
         tree.addItem( null, treeItem );
       }
       else
       {
         itemParent = (VdiTreeItem)hash.get("" + node.parentId);
         VtxAssert.notNull(itemParent, "In a pre-order traversal of a tree the parent has to be traversed before the children");         
         tree.addItem( itemParent, treeItem );                           
       }
       hash.put("" + node.id, treeItem);           
    }

    //Generate a script from the tree and return the same.
    String script = genScript(tree);
    
    VxxtTRACE.out("VdiAgentCompiler generated script is \n" + script + "\n\n", 3);        
    
    return genCode(script);
  }
  
  /**
   * Returns the instructions in the order the preprocessor produced them. If parsing throws, the
   * exception is printed and null is returned.
   */
  private VniControllerInstruction[] genCode(String script)
  {
    VniControllerInstruction code[] = null;
    VniControllerInstruction instr = null;
    
    VniPreprocessor preProc = new VniPreprocessor();

    VxxtTRACE.out("Generated script is:\n " + script);
          
    try
    {
      Vector vct = preProc.parseScript(script);      
   
      code = new VniControllerInstruction[vct.size()];
  
      int i = 0;
          
      for ( Enumeration enumInstr = vct.elements(); enumInstr.hasMoreElements(); )
      {
        instr = (VniControllerInstruction)enumInstr.nextElement();
        code[i] = instr;
        
        VxxtTRACE.out(i + "|" + instr.opCode + " |" + instr.operands + " |" + instr.successId + " |" + instr.failureId);
        
        i++;
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    return code;
  }

  public void setHaltOnFailure(boolean bHalt)
  {
    m_bHaltOnFailure = bHalt;
  }

  public boolean isHaltOnFailure()
  {
    return m_bHaltOnFailure;
  }

  /**
   * The closing braces appended here balance every guard opened by handleNodes, so the count must
   * reach zero before the script is returned.
   */
  private synchronized String genScript(VdiTree tree)
  {
    String str = "";
    
    StringBuffer buff = handleNodes(tree.getRootChildren());
    
    // Close all the open braces.
    if ( isHaltOnFailure() )
    {
      while(m_iBraceCnt > 0) 
      { 
        buff.append(genCloseBrace()); 
        m_iBraceCnt--; 
      }
    }
    
    VtxAssert.notFalse(m_iBraceCnt == 0, "By this time we should have closed all open braces.");
    
    str = buff.toString();

    return str;
  }

  // Pre-order traversal
  private synchronized StringBuffer handleNodes(VdiTreeItem[] children)
  {
    // Handles each sibling in order: emit the task, open its success guard when halting, then
    // recurse into its children inside that guard. For example, with halting and roots 0 and 1,
    // the output is "execute( 0 )", "if ( 0 == S ) {", "execute( 1 )", "if ( 1 == S ) {", where S
    // is the SUCCESS value. Task 1 therefore runs only if task 0 succeeded.
    StringBuffer buff = new StringBuffer();
    VdiTaskNode data = null;
    VdiTreeItem item = null;
        
    for ( int i = 0; i < children.length; i++ )
    {
      item = children[i];
      
      VtxAssert.notNull(item);
      
      buff.append( handleNode(item) );
      
      data = (VdiTaskNode)item.getData();
      
      if ( isHaltOnFailure() )
      {
        buff.append( genPartialIfStmt("" + data.id, "==", "" + VniTaskReturnType.SUCCESS.value()) );
        m_iBraceCnt++;
      }
            
      if ( item.hasChildren() )
      {
        buff.append( handleNodes(item.getChildren()) );
      }               
    } // end of for loop
        
    return buff;
  }

  /**
   * Top-level tasks run unconditionally. Any other task runs inside a test on its parent's result:
   * SUCCESS when flag is true, FAILURE otherwise. For task 6 with parent 2 and flag false, the
   * result is "if ( 2 == F )\n{\n\texecute( 6 )\n}\n", where F is FAILURE's value.
   */
  private String handleNode(VdiTreeItem item)
  {
    String str = "";

    VtxAssert.notNull(item);
    VdiTaskNode data = (VdiTaskNode)item.getData();
    VtxAssert.notNull(data);

    String successOrFail = "";
    if ( data.flag )
    {
      successOrFail = "" + VniTaskReturnType.SUCCESS.value() + "";
    }
    else
    {
      successOrFail = "" + VniTaskReturnType.FAILURE.value() + "";      
    }
    
    str = genExecStmt(data);
    
    if (data.parentId == ROOT_ID)
    {
      return str;
    }      
    else
    {
      str = genIfStmt("" + data.parentId, "==", successOrFail, str);   
      return str;
    }
  }

  /**
   * Closes its own brace, unlike genPartialIfStmt, whose brace is left open for the caller to
   * close.
   */
  private String genIfStmt(String operand1, String operator, String operand2, String executeStmt)
  {
    StringBuffer buff = new StringBuffer();

    buff.append( genPartialIfStmt(operand1, operator, operand2) + 
                 "\t" + executeStmt + genCloseBrace() );   

    return buff.toString();
  }

  private String genPartialIfStmt(String operand1, String operator, String operand2)
  {
    StringBuffer buff = new StringBuffer();

    buff.append("if ( " + operand1 + " " + operator + " " + operand2 + " )\n" +
                "{\n");   

    return buff.toString();
  }
  
  private String genCloseBrace()
  {
    return "}\n";
  }
  
  private String genExecStmt(VdiTaskNode data)
  {
    // Notice that the execute() takes an integer as an argument.
    StringBuffer buff = new StringBuffer();
    buff.append("execute( " + data.id + " )\n");    

    return buff.toString();    
  }
 
  
  ///////////////////////////////////////
  // Utility methods
  ///////////////////////////////////////
  public static void printCode(VniControllerInstruction[] code)
  {
    // Prints one line per instruction, prefixed by its index and formatted with the instruction's
    // toString.
    for (int i = 0; i < code.length; i++)
    {
      System.out.println(i + ": " + code[i]);
    }
  }     
}
