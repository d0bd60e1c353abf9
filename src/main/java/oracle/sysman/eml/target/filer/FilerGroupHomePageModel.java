/*
 * Builds the home page model for a filer group: capacity figures from a repository stored
 * procedure, plus related links and sub-tabs. getFilerGroupInfo, reached through
 * prepareDataByPage, runs the procedure for the target named in the page properties. It formats
 * the four returned numbers into display strings with GB or TB units and percentages, and stores
 * them in the fields that the four getters read. On failure it puts an error table on the servlet
 * request and throws, so the page shows the error instead of figures.
 */
package oracle.sysman.eml.target.filer;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class FilerGroupHomePageModel extends HomePageModel
{
	/**
	 * The logger is obtained through the lazily cached class object, so
	 * filerGroupHomePageModelClass is set as a side effect of class initialization.
	 */
	private static final Category m_log = Category.getInstance(FilerGroupHomePageModel.filerGroupHomePageModelClass == null ? (FilerGroupHomePageModel.filerGroupHomePageModelClass = loadClass("oracle.sysman.eml.target.filer.FilerGroupHomePageModel")) : FilerGroupHomePageModel.filerGroupHomePageModelClass);
	/**
	 * The four display strings start empty and are filled only by getFilerGroupInfo, so a getter
	 * called before that returns an empty string.
	 */
	private String m_volumeCapacityTotal = "";
	private String m_volumeUsedTotal = "";
	private String m_qtreeCapacityLimit = "";
	private String m_qtreeCapacityUsed = "";
	/**
	 * Cached Class objects, null until their first lookup through loadClass in the conditional
	 * expressions that read them.
	 */
	static Class filerGroupHomePageModelClass;
	static Class sdkUIMsgClass;
	static Class filerResourceBundleClass;

	public FilerGroupHomePageModel(PageInfo pageInfo)
	{
		super(pageInfo);
		String debugMessage = "FilerGroupHomePageModel: IN";
		if(m_log.isDebugEnabled())
			m_log.debug(debugMessage);
	}

	/**
	 * Every page index leads to the same capacity fetch, because pageIndex is not used.
	 */
	protected void prepareDataByPage(PageInfo pageInfo, OracleConnection conn, int pageIndex)
		throws Exception
	{
		getFilerGroupInfo(pageInfo, conn);
	}

	protected RelatedLinks getRelatedLinks(PageInfo pageInfo)
	{
		RelatedLinks relatedLinks = new RelatedLinks(pageInfo);
		// The definition link carries target, type and view=true as properties and event=preLoad
		// as query parameters, while the version link reuses the current page's properties and
		// query parameters unchanged.
		HashMap eventParams = new HashMap();
		eventParams.put("event", "preLoad");
		HashMap propMap = new HashMap();
		propMap.put("target", getTargetName());
		propMap.put("type", getTargetType());
		propMap.put("view", "true");
		relatedLinks.addRelatedLink("View Definition", "View Group Definition", HomeUtil.getDestination(pageInfo, "target/compTargetDefView", propMap, eventParams));
		relatedLinks.addRelatedLink("Version Info", "Version Info", HomeUtil.getDestination(pageInfo, "target/filer/filerVersion", pageInfo.getProperties(), pageInfo.getQueryParams()));
		return relatedLinks;
	}

	protected SubTabs getSubTabs(PageInfo pageInfo)
	{
		SubTabs subTabs = new SubTabs(pageInfo);
		// The first tab's label comes from SDK message bundle key 12 and points back to this home
		// page; the second tab opens the member summary with the current page's properties and
		// query parameters.
		subTabs.addSubTab(NLSUtil.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName(), pageInfo.getServletRequest()).getString("12"), HomeUtil.getHomePageLink(pageInfo));
		subTabs.addSubTab("Filer List", HomeUtil.getDestination(pageInfo, "target/compTargetSummaryUI", pageInfo.getProperties(), pageInfo.getQueryParams()));
		return subTabs;
	}

	public String getVolumeCapacityTotal()
	{
		return m_volumeCapacityTotal;
	}

	public String getVolumeUsedTotal()
	{
		return m_volumeUsedTotal;
	}

	public String getQtreeCapacityLimit()
	{
		return m_qtreeCapacityLimit;
	}

	public String getQtreeCapacityUsed()
	{
		return m_qtreeCapacityUsed;
	}

	/**
	 * On success all four fields hold formatted text; on any failure the error is recorded on the
	 * request and a RuntimeException is thrown.
	 */
	public void getFilerGroupInfo(PageInfo pageInfo, OracleConnection conn)
	{
		String targetType = (String)pageInfo.getProperties().get("type");
		String targetName = (String)pageInfo.getProperties().get("target");
		// This bundle supplies the text shown when no qtree limit is set.
		ResourceBundle filerResBundle = NLSUtil.getBundle((filerResourceBundleClass == null ? (filerResourceBundleClass = loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName(), pageInfo.getServletRequest());
		String typeText = " GB";
		Exception ex = null;
		String errMsg = "";
		OracleCallableStatement ocstmt = null;
		boolean isExecute = false;
		if(m_log.isDebugEnabled())
		{
			m_log.debug((new StringBuffer()).append("target name: ").append(targetName).toString());
			m_log.debug((new StringBuffer()).append("target type: ").append(targetType).toString());
		}
		try
		{
			String strFName = "";
			// Parameters 1 to 3 are inputs (target name, target type and a fixed member-type
			// string); 4 to 7 are outputs, read back in order as volume total, volume used, qtree
			// limit and qtree used.
			strFName = "begin emd_mntr_filer.getFilerGroupCapacity(?,?,?,?,?,?,?); end;";
			ocstmt = (OracleCallableStatement)conn.prepareCall(strFName);
			ocstmt.clearParameters();
			ocstmt.setString(1, targetName);
			ocstmt.setString(2, targetType);
			ocstmt.setString(3, "netapp_filer");
			// Types.DOUBLE matches the getDouble reads below.
			ocstmt.registerOutParameter(4, Types.DOUBLE);
			ocstmt.registerOutParameter(5, Types.DOUBLE);
			ocstmt.registerOutParameter(6, Types.DOUBLE);
			ocstmt.registerOutParameter(7, Types.DOUBLE);
			if(m_log.isDebugEnabled())
				m_log.debug((new StringBuffer()).append("Query: ").append(strFName).toString());
			isExecute = ocstmt.execute();
			if(m_log.isDebugEnabled())
				m_log.debug((new StringBuffer()).append("Execute Query: ").append(isExecute).toString());
			// getDouble returns 0 for SQL NULL, so a missing qtree limit falls into the
			// not-enabled branch below.
			double volumeCapacityTotal = ocstmt.getDouble(4);
			double volumeCapacityUsed = ocstmt.getDouble(5);
			double qtreeCapacityLimit = ocstmt.getDouble(6);
			double qtreeCapacityUsed = ocstmt.getDouble(7);
			if(m_log.isDebugEnabled())
			{
				m_log.debug((new StringBuffer()).append("Volume Capacity Total: ").append(volumeCapacityTotal).toString());
				m_log.debug((new StringBuffer()).append("Volume Capacity Used: ").append(volumeCapacityUsed).toString());
				m_log.debug((new StringBuffer()).append("Qtree Capacity Limit: ").append(qtreeCapacityLimit).toString());
				m_log.debug((new StringBuffer()).append("Qtree Capacity Used: ").append(qtreeCapacityUsed).toString());
			}
			// Values are taken as GB and, above 1024, divided by 1024 and labelled TB: for example
			// 2048.5 becomes 2.00048828125 and shows as 2.01 TB, while exactly 1024 stays 1024.00
			// GB.
			if(volumeCapacityTotal > 1024D)
			{
				// Scale 2 with ROUND_CEILING rounds up, so 1.234 TB shows as
				// 1.24.
				BigDecimal volCapacityTotal = (new BigDecimal(volumeCapacityTotal / 1024D)).setScale(2, BigDecimal.ROUND_CEILING);
				typeText = " TB";
				m_volumeCapacityTotal = (new StringBuffer()).append(volCapacityTotal).append(typeText).toString();
			} else
			{
				BigDecimal volCapacityTotal = (new BigDecimal(volumeCapacityTotal)).setScale(2, BigDecimal.ROUND_CEILING);
				m_volumeCapacityTotal = (new StringBuffer()).append(volCapacityTotal).append(typeText).toString();
			}
			// This reset is needed because the branch above may have left TB, and each figure
			// picks its unit independently.
			typeText = " GB";
			// The percentage is of the volume total in raw GB, rounded by Math.rint to a
			// whole-valued double: 512 used of 2048 gives 25.0, so the text reads 512.00 GB
			// (25.0%).
			if(volumeCapacityUsed > 1024D)
			{
				BigDecimal volCapacityUsed = (new BigDecimal(volumeCapacityUsed / 1024D)).setScale(2, BigDecimal.ROUND_CEILING);
				typeText = " TB";
				m_volumeUsedTotal = (new StringBuffer()).append(volCapacityUsed).append(typeText).append(" (").append(Math.rint((100D / volumeCapacityTotal) * volumeCapacityUsed)).append("%)").toString();
			} else
			{
				BigDecimal volCapacityUsed = (new BigDecimal(volumeCapacityUsed)).setScale(2, BigDecimal.ROUND_CEILING);
				m_volumeUsedTotal = (new StringBuffer()).append(volCapacityUsed).append(typeText).append(" (").append(Math.rint((100D / volumeCapacityTotal) * volumeCapacityUsed)).append("%)").toString();
			}
			typeText = " GB";
			// A limit of zero or less means qtree quotas count as off, so both qtree fields get
			// the FILER_NOT_ENABLED text and no percentage is computed.
			if(qtreeCapacityLimit > 0.0D)
			{
				if(qtreeCapacityLimit > 1024D)
				{
					BigDecimal qtreCapacityLimit = (new BigDecimal(qtreeCapacityLimit / 1024D)).setScale(2, BigDecimal.ROUND_CEILING);
					typeText = " TB";
					m_qtreeCapacityLimit = (new StringBuffer()).append(qtreCapacityLimit).append(typeText).toString();
				} else
				{
					BigDecimal qtreCapacityLimit = (new BigDecimal(qtreeCapacityLimit)).setScale(2, BigDecimal.ROUND_CEILING);
					m_qtreeCapacityLimit = (new StringBuffer()).append(qtreCapacityLimit).append(typeText).toString();
				}
				typeText = " GB";
				// This used percentage is relative to the qtree limit, not to the volume total.
				if(qtreeCapacityUsed > 1024D)
				{
					BigDecimal qtreCapacityUsed = (new BigDecimal(qtreeCapacityUsed / 1024D)).setScale(2, BigDecimal.ROUND_CEILING);
					typeText = " TB";
					m_qtreeCapacityUsed = (new StringBuffer()).append(qtreCapacityUsed).append(typeText).append(" (").append(Math.rint((100D / qtreeCapacityLimit) * qtreeCapacityUsed)).append("%)").toString();
				} else
				{
					BigDecimal qtreCapacityUsed = (new BigDecimal(qtreeCapacityUsed)).setScale(2, BigDecimal.ROUND_CEILING);
					m_qtreeCapacityUsed = (new StringBuffer()).append(qtreCapacityUsed).append(typeText).append(" (").append(Math.rint((100D / qtreeCapacityLimit) * qtreeCapacityUsed)).append("%)").toString();
				}
			} else
			{
				m_qtreeCapacityLimit = filerResBundle.getString("FILER_NOT_ENABLED");
				m_qtreeCapacityUsed = filerResBundle.getString("FILER_NOT_ENABLED");
			}
		} catch(Exception e)
		{
			ex = e;
			ResourceBundle rb = NLSUtil.getBundle((filerResourceBundleClass == null ? (filerResourceBundleClass = loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle")) : filerResourceBundleClass).getName(), pageInfo.getServletRequest());
			// Vendor error code 20206 selects the target-does-not-exist message; any other SQL
			// error uses the generic repository message, and both are formatted with the target
			// name and the exception text.
			if(e instanceof SQLException)
			{
				int sqlCode = ((SQLException)e).getErrorCode();
				if(sqlCode == 20206)
					errMsg = MessageFormat.format(rb.getString("ERR_TARGET_DOES_NOT_EXIST"), new Object[] {
						targetName, e.toString()
					});
				else
					errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] {
						targetName, e.toString()
					});
			} else
			{
				// The formatted message is logged and shown on the error page (errorTable).
				errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), new Object[] {
					targetName, e.toString()
				});
			}
			m_log.error(e.getMessage(), e);
			// The mainText entry of the errorTable request attribute carries the message to the
			// page, and the RuntimeException then stops data preparation; fields assigned before
			// the failure keep their values.
			HashMap errorTable = new HashMap();
			errorTable.put("mainText", errMsg);
			pageInfo.getServletRequest().setAttribute("errorTable", errorTable);
			throw new RuntimeException(errMsg);
		}
		finally
		{
			// The statement is closed whether the call succeeded or not, and a close failure is
			// only logged so it cannot replace the exception thrown above.
			if(ocstmt != null)
			{
				try
				{
					ocstmt.close();
				}
				catch(SQLException closeException)
				{
					m_log.error(closeException.getMessage(), closeException);
				}
			}
		}
	}

	// Resolves a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException exception)
		{
			// NoClassDefFoundError is unchecked, so the static initializer and inline lookups can
			// call this without handling a checked exception.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
