package oracle.sysman.vdg;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vxx.VxxNameValuePair;

public class ServicesOraParser
{
  public String v1AgentName = null;

  private boolean agentNameFoundFromPrimaryTargets = false;
  private boolean nodeEntryFound = false;
  private String m_NodeName = null;
  private static final VxxNameValuePair[] EMPTY_PROPS = new VxxNameValuePair[0];

  private VxxNameValuePair agentVersionProp_;

  public ServicesOraParser(String nodeName, String agentVersion)
  {
    m_NodeName = nodeName;
    v1AgentName = nodeName;
    agentVersionProp_ = new VxxNameValuePair("agentVersion", agentVersion);
  }

  /**
   * Reads an entire services.ora file and parses it into a vector of
   * VdnTargetItem instances. Paging targets are skipped, and a node entry is
   * added when the file has none.
   *
   * @param strFileName the file to read
   *
   * @return the parsed target items
   *
   * @throws VdgException if the file cannot be read or closed
   */
  public Vector readFile(String strFileName)
    throws VdgException
  {
    Vector vecLines_ = new Vector();
    VdnTargetItem vdnTargetItemEntry_ = null;
    BufferedReader reader_ = null;
    String strNextLine_ = null;


    try
    {
      // The file is decoded as UTF-8 regardless of the platform default.
      reader_ = new BufferedReader(new InputStreamReader(new FileInputStream(strFileName), "UTF8"));

      while (null != (strNextLine_ = reader_.readLine()))
      {
        strNextLine_ = strNextLine_.trim();
        if (strNextLine_.length() > 0)
        {
          if (null != (vdnTargetItemEntry_ = parseLine(strNextLine_)))
          {
            // Paging targets are dropped after parsing, so parseLine has already updated the agent
            // name for them.
            if ("oracle_sysman_paging".equalsIgnoreCase(vdnTargetItemEntry_.targetType))
            {
              VdgDebug.trace("VdgV1DiscoveryAdapter::readFile() : Ignoring Paging target " +
                             vdnTargetItemEntry_.targetName);
              // continue here only skips the paging entry; the read loop goes on.
              continue;
            }

            vecLines_.addElement(vdnTargetItemEntry_);
          }

        }
      }

    }
    catch (IOException ioExcpn_)
    {
      VdgDebug.error("VdgV1DiscoveryAdapter::readFile() : " + ioExcpn_);
      throw new VdgException("4026",
                             "Error while accessing " + strFileName);
    }
    finally
    {

      // A close failure is thrown from finally, so it replaces any read error already in flight.
      try
      {
        if (null != reader_)
          reader_.close();
      }
      catch (IOException ioExcpn_)
      {
        VdgDebug.error("VdgV1DiscoveryAdapter::readFile() : " + ioExcpn_);
        throw new VdgException("4026",
                               "Error while closing " + strFileName);
      }
    }

    // When no primary target named the agent, fall back to the node of the
    // first target read.
    if (!agentNameFoundFromPrimaryTargets && vecLines_.size() > 0)
    {
      VdnTargetItem vitem = (VdnTargetItem) vecLines_.elementAt(0);
      v1AgentName = vitem.nodeName;
    }

    // Appends a synthetic node entry carrying only the agent version property, so callers always
    // get one node item.
    if (!nodeEntryFound)
    {

      vecLines_.addElement(new VdnTargetItem("oracle_sysman_node", m_NodeName, m_NodeName,
                                             "", "",
                                             new VxxNameValuePair[]
      {agentVersionProp_},
      EMPTY_PROPS));
    }
    return vecLines_;
  } //End - readFile

  /**
   * Parses a logical line of the form name=(type,node,address,userData...)
   * into a target item.
   *
   * @param strLogicalLine_ the trimmed line
   *
   * @return the target item, or null if the line is not a well-formed entry
   */
  private VdnTargetItem parseLine(String strLogicalLine_)
  {
    VdnTargetItem vdnTargetItemEntry_ = null;
    // Returning the "=" delimiters as tokens lets the values that follow be joined back together,
    // keeping any "=" inside the parenthesised part.
    StringTokenizer strTokenize_ = new StringTokenizer(strLogicalLine_, "=", true);
    String strVal_ = null;

    // For a non-empty trimmed line this is never true.
    if (strTokenize_.countTokens() <= 0)
      return null;

    vdnTargetItemEntry_ = new VdnTargetItem();
    vdnTargetItemEntry_.targetName = strTokenize_.nextToken().trim();
    if (!strTokenize_.hasMoreTokens())
      return null;
    // Skip the "=" sign
    strTokenize_.nextToken();

    // strVal_ starts null, so the join begins with "null". Only the text between the first "(" and
    // the last ")" is used, which drops that prefix; a line with no parentheses is skipped.
    while (strTokenize_.hasMoreTokens())
      strVal_ = (strVal_ + strTokenize_.nextToken());

    if (null == strVal_)
      return null;

    int iStartIndex_ = strVal_.indexOf('(');
    int iEndIndex_ = strVal_.lastIndexOf(')');
    if (iStartIndex_ < 0 || iEndIndex_ < iStartIndex_)
      return null;

    strVal_ = strVal_.substring(iStartIndex_ + 1, iEndIndex_);

    // Type, node and address are required. A line with fewer than three comma-separated fields
    // is skipped.
    strTokenize_ = new StringTokenizer(strVal_, ",", false);
    if (strTokenize_.countTokens() < 3)
      return null;
    vdnTargetItemEntry_.targetType =
      VdgV1DiscoveryAdapter.Instance().mapV1ToV2TargetType(strTokenize_.nextToken().trim());

    vdnTargetItemEntry_.nodeName = strTokenize_.nextToken().trim();
    vdnTargetItemEntry_.TNSAddr = strTokenize_.nextToken().trim();

    // The remaining tokens form the userData

    vdnTargetItemEntry_.userData = "";
    // Rejoins the leftover fields with commas: "(db,host,addr,a,b)" gives userData "a,b".
    int ind = 0;
    while (strTokenize_.hasMoreTokens())
    {
      if (ind > 0)
      {
        vdnTargetItemEntry_.userData += ",";
      }
      vdnTargetItemEntry_.userData += strTokenize_.nextToken().trim();
      ind++;
    }

    try
    {
      vdnTargetItemEntry_.targetProperties =
        parseUserData(vdnTargetItemEntry_.targetType,
                      vdnTargetItemEntry_.userData);
    }
    catch (ParseException pe_) // Make default empty values
    {
      vdnTargetItemEntry_.targetProperties = EMPTY_PROPS;
    }

    // Node targets always end up with agentVersion as their last property, even when parsing
    // failed.
    if (vdnTargetItemEntry_.targetType.equalsIgnoreCase("oracle_sysman_node"))
    {
      int curLen = vdnTargetItemEntry_.targetProperties.length;
      VxxNameValuePair[] newProps_ = new VxxNameValuePair[curLen + 1];
      // Copy over all old properties
      System.arraycopy(vdnTargetItemEntry_.targetProperties, 0, newProps_, 0, curLen);
      // And add the node's agent version as a property with 'agentVersion' as key.
      newProps_[curLen] = agentVersionProp_;

      vdnTargetItemEntry_.targetProperties = newProps_;

    }
    vdnTargetItemEntry_.nodeProperties = EMPTY_PROPS;

    // A node entry names the agent directly; otherwise the node of the first
    // database or listener target is taken as the agent name.
    if (vdnTargetItemEntry_.targetType.equalsIgnoreCase("oracle_sysman_node"))
    {
      v1AgentName = vdnTargetItemEntry_.targetName;
      // Node entries are renamed to the local node name whatever name the file gave them.
      vdnTargetItemEntry_.targetName = m_NodeName;
      // No later non-node target may override the agent name found here.
      nodeEntryFound = true;
      agentNameFoundFromPrimaryTargets = true;
    }
    else if ((vdnTargetItemEntry_.nodeName.length() > 0)
             && !nodeEntryFound && !agentNameFoundFromPrimaryTargets)
    {
      // Only database and listener entries may supply the agent name; other types leave the
      // fallback in readFile to decide it.
      if (vdnTargetItemEntry_.targetType.equalsIgnoreCase("oracle_sysman_database") ||
          vdnTargetItemEntry_.targetType.equalsIgnoreCase("oracle_sysman_listener"))
      {
        v1AgentName = vdnTargetItemEntry_.nodeName;
        agentNameFoundFromPrimaryTargets = true;
      }
    }

    // At this stage override the nodeName with the local node name
    vdnTargetItemEntry_.nodeName = m_NodeName;

    VdgDebug.trace(vdnTargetItemEntry_.toString());
    return vdnTargetItemEntry_;
  }

  VxxNameValuePair[] parseUserData(String targetType, String strVal_) throws ParseException
  {
    VxxNameValuePair[] props_ = EMPTY_PROPS;

    String m_parseableUserData = strVal_;
    // Blank user data yields an empty property array without calling the parser.
    if (strVal_.trim().length() == 0)
    {
      return props_;
    }

    if (targetType.equalsIgnoreCase("oracle_sysman_database") )
    {
      // A Database is entitled for help in parsing by the addition of the listeners property
      m_parseableUserData = fmtParseableDBUserData(m_parseableUserData);
    }

    try
    {
      VdgTargetPropertiesParser tppParser_ =
        new VdgTargetPropertiesParser(m_parseableUserData);
      props_ = tppParser_.getProperties();
    }
    catch (ParseException e)
    {
      VdgDebug.warn("Parsing failed for " + targetType + " userData " +
                    m_parseableUserData + " : " + e.getMessage());
      throw e;
    }
    return props_;
  }

  /**
   * Format user data of targets of type "oracle_sysman_database" for OMS parseability
   */
  String fmtParseableDBUserData(String strVal_)
  {
    String openParen="(";
    StringBuffer sb = new StringBuffer("(PROPS=(");
    sb.append("lsnrs");
    sb.append("=");

    // Data that already contains "(" is returned unchanged; otherwise "x" becomes
    // "(PROPS=(lsnrs=x))".
    if (strVal_.indexOf(openParen) == -1)
    {
      sb.append(strVal_);
      sb.append("))");
      strVal_ = sb.toString();
    }
    return strVal_;
  }

} //End - ServicesOraParser
