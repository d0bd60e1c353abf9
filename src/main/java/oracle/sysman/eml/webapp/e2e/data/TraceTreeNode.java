/*
 * Abstract node of a timing tree: it takes a positive start time, and on stop it adds the elapsed
 * interval to its total time and sets its pure time to that total minus the summed totals of its
 * children. Subclasses fill in the child-derived data through resetChildDependentData and
 * computeFromChild, which run while child times are summed. Because a parent reads each child's
 * total at its own stop, children need their times set before the parent is stopped. dump logs the
 * node and then recurses into its children, adding two spaces of indent per level.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import org.apache.log4j.Category;

public abstract class TraceTreeNode
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  private long startTime = 0;
  private long stopTime = 0;
  private long totalTime =  0;
  private long pureNodeTime = 0;

  private long totalChildNodesTime = 0;
  private ArrayList childNodesList = null;

  private TraceTreeNode parentNode = null;

  private boolean isOpen = true;
  private boolean isInvalid = false;

  private boolean childTimeComputed = false;


  public TraceTreeNode(long inTime)
    throws Exception
  {
    // Zero and negative start times are rejected, so a constructed node always starts at a
    // positive time.
    if(inTime <= 0)
    {
      throw new Exception("Invalid Argument: Time " + inTime);
    }

    startTime = inTime;
  }

  public void setParent(TraceTreeNode inNode)
  {
    parentNode = inNode;
    return;
  }

  public TraceTreeNode getParent()
  {
    return parentNode;
  }

  public long getStartTime()
  {
    return startTime;
  }

  protected void setStartTime(long inTime)
  {
    startTime = inTime;
    return;
  }

  private long getTotalChildNodesTime()
  {
    return totalChildNodesTime;
  }

  public void setStopTime(long inTime)
    throws Exception
  {
    // The open flag is cleared before the range check, so a call that throws still leaves the node
    // closed.
    isOpen = false; // trace events complete
    if(inTime < startTime)
    {
      throw new Exception("Invalid Stop Time for this TraceTreeNode" +
                           this.getNodeDump());
    }

    stopTime = inTime;
    long timeSpent = stopTime - startTime;

    // The total grows over repeated rounds: start 100 and stop 150 give 50; after
    // setStartTime(200) and a stop at 230, the total becomes 80.
    totalTime += timeSpent; // adding any time that might have been spent in previous rounds

    computeChildNodesTime();
    // With a total of 80 and children totalling 30 and 20, the pure time is 30.
    pureNodeTime = totalTime - this.getTotalChildNodesTime();

    return;
  }

  public long getPureNodeTime()
  {
    return pureNodeTime;
  }

  public long getTotalTime()
  {
    return totalTime;
  }

  /**
   * Adds the same amount to both total and pure time without subtracting any child time; a later
   * setStopTime recomputes pure time from the total.
   */
  protected void updateTime(long inTime)
  {
    // to be called for those nodes which get time w/o
    //  explicit start and stop
    totalTime += inTime;
    pureNodeTime += inTime;
    return;
  }

  public void setIsOpen(boolean openFlag)
  {
    isOpen = openFlag;
  }

  public boolean getIsOpen()
  {
    return isOpen;
  }

  public boolean getIsInvalid()
  {
    return isInvalid;
  }

  public void setIsInvalid(boolean valid)
  {
    isInvalid = valid;
  }

  public ArrayList getChildNodeList()
  {
    return childNodesList;
  }

  /**
   * A null node is ignored. The child list is created on the first add, so getChildNodeList
   * returns null until then.
   */
  public void addChild(TraceTreeNode node)
  {
    if(node == null)
    {
      return;
    }

    node.setParent(this);

    if(childNodesList == null)
    {
      childNodesList = new ArrayList();
    }

    childNodesList.add(node);

    return;
  }

  public abstract String getNodeDump();

  protected abstract void computeFromChild(TraceTreeNode childNode);
  protected abstract void resetChildDependentData();

  protected void computeChildNodesTime()
  {
    // The child total is reset on each call, so computing it again does not double count.
    totalChildNodesTime = 0;
    childTimeComputed = true;

    if( (childNodesList == null) ||
        (childNodesList.size() <= 0)
      )
    {
      return;
    }

    // Subclass hooks run only when children exist; computeFromChild is called once per child, in
    // insertion order.
    resetChildDependentData();
    for(int i= 0;i < childNodesList.size();i++)
    {
      TraceTreeNode childNode = (TraceTreeNode)childNodesList.get(i);
      totalChildNodesTime += childNode.getTotalTime();

      computeFromChild(childNode);
    }

    return;
  }

  protected String getLevelPrefixStr(int level)
  {
    if(level <= 0)
    {
      return "";
    }

    // Two spaces per level, so level 3 yields six spaces.
    String bl = "  ";
    StringBuffer strBuf = new StringBuffer();

    for(int i= 0;i < level;i++)
    {
      strBuf.append(bl);
    }

    return strBuf.toString();
  }

  public void dump(Category log,int level)
  {
    if(log == null)
    {
      log = m_log;
    }

    // Nothing is logged, and no children are visited, when debug output is off.
    if(!log.isDebugEnabled())
    {
      return;
    }

    String levelStr = getLevelPrefixStr(level);
    log.debug(levelStr+"Start Time = " + startTime);
    log.debug(levelStr+"Stop Time = " + stopTime);
    log.debug(levelStr+"Total Time = " + totalTime);
    log.debug(levelStr+"Pure Node Time = " + pureNodeTime);
    log.debug(levelStr+"Total Child Node Time = " + totalChildNodesTime);

    log.debug(levelStr+"Dump Node Done");
    log.debug(levelStr);

    dumpChildComp(log, level);

    return;
  }

  protected void dumpChildComp(Category log, int level)
  {
    if(log == null)
    {
      log = m_log;
    }

    // Children are printed one level deeper than their parent, which gives the nested indentation.
    level++;
    String levelStr = getLevelPrefixStr(level);

    if( (childNodesList == null) ||
        (childNodesList.size() == 0)
      )
    {
      log.debug(levelStr+"No Child Components");
      return;
    }

    for(int i=0;i < childNodesList.size();i++)
    {
      TraceTreeNode node = (TraceTreeNode)childNodesList.get(i);
      node.dump(log, level);
    }

    return;
  }




}
