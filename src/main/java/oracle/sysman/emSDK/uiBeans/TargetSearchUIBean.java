/*
 * Holds the settings and data for a target selection page: a return URL and navigator path, train
 * data, the selected targets, the selection mode, a privilege level, three target type filters and
 * four show-by flags. The no-argument constructor fills in defaults, while the full constructor
 * stores every argument as given, nulls included. Only two getters derive a value: getNavPath
 * builds and keeps a default path when none is set, and getPrivilegeLevel turns a null or blank
 * level into VIEW_TARGET. The string constants name the keys of target info entries.
 */
package oracle.sysman.emSDK.uiBeans;

import java.util.ArrayList;

import oracle.sysman.emSDK.nav.Link;

/**
 * Bean for JSP files that select a target.
 */
public class TargetSearchUIBean
{
  //  0. Public constants

  //  0.1. Public constants are the keys for target info entries.

  public static final String TARGET_GUID    = "TARGET_GUID";
  public static final String TARGET_NAME    = "TARGET_NAME";
  public static final String TARGET_TYPE    = "TARGET_TYPE";
  public static final String LOAD_TIMESTAMP = "LOAD_TIMESTAMP";
  public static final String TIMEZONE_DELTA = "TIMEZONE_DELTA";
  public static final String DISPLAY_NAME   = "DISPLAY_NAME";

  // display name for target type
  public static final String TYPE_DISPLAY_NAME = "TYPE_DISPLAY_NAME"; 

  public static final String SERVICE_TYPE   = "SERVICE_TYPE";
  public static final String HOST_NAME      = "HOST_NAME";
  public static final String EMD_URL        = "EMD_URL";
  public static final String LAST_LOAD_TIME = "LAST_LOAD_TIME";
  public static final String IS_GROUP       = "IS_GROUP";
  public static final String BROKEN_STR     = "BROKEN_STR";
  public static final String BROKEN_REASON     = "BROKEN_REASON";

  public static final String LAST_RT_LOAD_TIME   = "LAST_RT_LOAD_TIME";


  //  0.2. Private variables
 
  //  0.2.1. Used for initializing the Page Navigator of the Target Select Page
  private String   returnURL;          // defaults to null
  /**
   * Stays null until setNavPath is called or getNavPath first runs; getNavPath then stores its
   * built default here and returns that same array on every later call.
   */
  private Link[]   navPath;            // defaults to null
  //  0.2.2. Used for displaying information in the Target Select Page
  private ArrayList  trainData;        // defaults to null
  private ArrayList  selectedTargetsList; // defaults to null
  // end 0.2
  private boolean isMultipleSelection; // defaults to true
  /**
   * May hold null or a blank string when set through the full constructor or setPrivilegeLevel;
   * getPrivilegeLevel corrects that on read.
   */
  private String  privLevel;           // defaults to "VIEW_TARGET"
      
  private TargetTypesOption targetTypesOption;
  private TargetTypesOption parentTypesOption;
  private TargetTypesOption childTypesOption;
  
  private boolean showByNone;
  private boolean showByMembership;
  private boolean showByMembers;
  private boolean showByHosts;
  

  //	1.  Constructor


  public TargetSearchUIBean()
  {
    // Defaults: multiple selection, the view privilege, three filters that each show all target
    // types with no include or exclude lists, and all four show-by flags on.
    isMultipleSelection = true;

    this.privLevel = "VIEW_TARGET"; // view privilege by default

    this.targetTypesOption = new TargetTypesOption();
    this.parentTypesOption = new TargetTypesOption();
    this.childTypesOption = new TargetTypesOption();
    this.showByNone = true;
    this.showByMembership = true;
    this.showByMembers = true;
    this.showByHosts = true;    
  }
  
  /**
   * Takes every value exactly as passed, with no defaulting. A null option argument stays null
   * here, unlike with the no-argument constructor, and a null or blank privLevel is only replaced
   * when read.
   */
  public TargetSearchUIBean(String returnURL, 
                            Link[] navPath, 
                            ArrayList trainData, 
                            boolean isMultipleSelection, 
                            String  privLevel,
                            TargetTypesOption targetTypesOption,
                            TargetTypesOption parentTypesOption,
                            TargetTypesOption childTypesOption,
                            boolean showByNone,
                            boolean showByMembership,
                            boolean showByMembers,
                            boolean showByHosts)
  {
    this.returnURL = returnURL;
    this.navPath   = navPath;
    this.trainData = trainData;
    this.isMultipleSelection = isMultipleSelection;
    this.privLevel = privLevel;
    
    this.targetTypesOption = targetTypesOption;
    this.parentTypesOption = parentTypesOption;
    this.childTypesOption = childTypesOption;
    this.showByNone = showByNone;
    this.showByMembership = showByMembership;
    this.showByMembers = showByMembers;
    this.showByHosts = showByHosts;
  }
  

  //  2. Mutators


	//  2.1 Page Navigator attributes

  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }


  public String getReturnURL()
  {
    return returnURL;
  }


  public void setNavPath(Link[] navPath)
  {
    this.navPath = navPath;
  }


  /**
   * Lazily builds a five-link default path: root, targets, pref, a calling page link and a select
   * target link. Since the result is stored in navPath, call setReturnURL before the first call: a
   * return URL set later never reaches the calling page link.
   */
  public Link[] getNavPath()
  {
    if (navPath == null)
    {
      navPath = new Link[5];
      navPath[0] = new Link();
      navPath[0].setName("/");
      navPath[1] = new Link();
      navPath[1].setName("targets");
      navPath[2] = new Link();
      navPath[2].setName("pref");
      navPath[3] = new Link();
      navPath[3].setName("callingPage");
      navPath[3].setText("Calling Page"); /*EMLANG*/
      // With no return URL, the calling page link gets no destination.
      if (returnURL != null)
        navPath[3].setDestination(returnURL);
      navPath[4] = new Link();
      navPath[4].setName("selectTarget");
      navPath[4].setText("Select Target"); /*EMLANG*/
    }
    return navPath;
  }



  //  2.2 Mutators for Data attributes

	
  public void setTrainData(ArrayList trainData)
  {
    this.trainData = trainData;
  }


  /**
   * Returns the stored list itself, so callers that change it change this bean's data.
   */
  public ArrayList getTrainData()
  {
    return trainData;
  }

  public void setIsMultipleSelection(boolean isMultipleSelection)
  {
    this.isMultipleSelection = isMultipleSelection;
  }

  public boolean getIsMultipleSelection()
  {
    return isMultipleSelection;
  }
  
  public void setPrivilegeLevel(String privLevel)
  {
    this.privLevel = privLevel;
  }
  
  public String getPrivilegeLevel()
  {
    // The trim makes a value such as "  " count as blank. The default is written back to the
    // field, so later reads skip this check; for example, after setPrivilegeLevel("") this returns
    // VIEW_TARGET on every call.
    if (this.privLevel == null || this.privLevel.trim().length() == 0)
      privLevel = "VIEW_TARGET"; // view privilege by default
    
    return privLevel;
  }
  
  public TargetTypesOption getTargetTypesOption()
  {
    return targetTypesOption;
  }
  
  public void setTargetTypesOption(TargetTypesOption targetTypesOption)
  {
    this.targetTypesOption = targetTypesOption;
  }
  
  public TargetTypesOption getParentTypesOption()
  {
    return parentTypesOption;
  }
  
  public void setParentTypesOption(TargetTypesOption parentTypesOption)
  {
    this.parentTypesOption = parentTypesOption;
  }
  
  public TargetTypesOption getChildTypesOption()
  {
    return childTypesOption;
  }
  
  public void setChildTypesOption(TargetTypesOption childTypesOption)
  {
    this.childTypesOption = childTypesOption;
  }
  
  public void setShowByNone(boolean showByNone)
  {
    this.showByNone = showByNone;
  }

  public boolean getShowByNone()
  {
    return showByNone;
  }
  
  public void setShowByMembership(boolean showByMembership)
  {
    this.showByMembership = showByMembership;
  }

  public boolean getShowByMembership()
  {
    return showByMembership;
  }
  
  public void setShowByMembers(boolean showByMembers)
  {
    this.showByMembers = showByMembers;
  }

  public boolean getShowByMembers()
  {
    return showByMembers;
  }
  
  public void setShowByHosts(boolean showByHosts)
  {
    this.showByHosts = showByHosts;
  }
  
  public boolean getShowByHosts()
  {
    return showByHosts;
  }
  
  /**
   * Stores the caller's list reference without copying it.
   */
  public void setSelectedTargetsList(ArrayList selectedTargetsList)
  {
    this.selectedTargetsList = selectedTargetsList;
  }

  public ArrayList getSelectedTargetsList()
  {
    return selectedTargetsList;
  }

}
