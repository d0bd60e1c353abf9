/*
 * Holds one patch record with its ids, status, type, release, URLs, size, dates and download
 * state, and formats its dates for display. The long constructor fills most fields at once and
 * cleans the release string with stripPrefix. Setters can then adjust the ids, size, patch date,
 * password and fixes list. dump writes the main fields through Trace as XML-like lines for
 * debugging.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.Trace;

public class ARUPatchData {
	/**************************************************************************/
	/* Data members */
	/**************************************************************************/
	private long m_aruId = 0;
	private String m_status = null;
	private String m_type = null;
	private long m_bugNo = 0;
	/**
	 * Family is not a constructor argument; it stays 0 unless setFamily is called.
	 */
	private long m_family = 0;
	private long m_product = 0;
	private long m_platform = 0;
	private long m_language = 0;
	private String m_release = null;
	private String m_abstract = null;
	private String m_readmeUrl = null;
	private String m_patchUrl = null;
	private String m_comments = null;
	private long m_size = 0;

	private String m_automation = null;
	private String m_aruPassword = null; /*USER ARU PASSWORD*/
	private String m_manuallyPosted = null;
	private boolean m_fileDownloaded = false; /* Tells if the patch file has been downloaded or not */ 
	private Timestamp m_lastReferenced = null;
	private Timestamp m_date;
	
	/**
	 * Starts empty; setFixesBugs replaces the whole list rather than adding to it, and the new
	 * list is stored as given.
	 */
	private ArrayList m_fixesBugs = new ArrayList();

	/**************************************************************************/
	/* Public methods related to patch data */
	/**************************************************************************/
        public ARUPatchData()
        {
        }

	/**
	 * Every field except family, password and fixesBugs comes from the arguments; the patch date
	 * comes right after the abstract, not with last_referenced near the end.
	 */
	public ARUPatchData(long aruid, String status, String ptype, long bugno,
			long product, long platform, long language, String relstr,
			String absstr, Timestamp date, String rmurl, String paturl,
			String comments, long size, String automation, 
			String manuallyPosted, Timestamp last_referenced, boolean fileDownloaded) {
		m_aruId = aruid;
		m_status = status;
		m_type = ptype;
		m_bugNo = bugno;
		m_product = product;
		m_platform = platform;
		m_language = language;

		/**
		 * Strip out the prefix of release String eg., " BP", " OPTIONAL",
		 * "OPATCH" string preceeding the release string
		 */

		m_release = stripPrefix(relstr);
		m_abstract = absstr;
		m_date = date;
		m_readmeUrl = rmurl;
		m_patchUrl = paturl;
		m_comments = comments;
		m_size = size;
		m_automation = automation;
                // Cleared explicitly so a newly built record never starts with a password; only
                // setARUPassword can fill it later.
                m_aruPassword = null;
		m_manuallyPosted = manuallyPosted;
		m_lastReferenced = last_referenced;
		m_fileDownloaded = fileDownloaded;

	}

	/**
	 * Getters
	 */
	public long getAruId() {
		return m_aruId;
	}

	public void setAruId(long aruId) {
		m_aruId = aruId;
	}

	public String getStatus() {
		return m_status;
	}



	public String getType() {
		return m_type;
	}

	public long getBugNo() {
		return m_bugNo;
	}

	public void setBugNo(long bugNo) {
		m_bugNo = bugNo;
	}

	public long getFamily() {
		return m_family;
	}
	
        public void setFamily(long familyId) {
		m_family = familyId;
	}


	public long getProduct() {
		return m_product;
	}

        public void setProduct(long productId) {
		m_product = productId;
	}
	
	public long getPlatform() {
		return m_platform;
	}

        public void setPlatform(long platformId) {
		m_platform = platformId;
	}

	public String getRelease() {
		return m_release;
	}

	public long getLanguage() {
		return m_language;
	}

        public void setLanguage(long languageId) {
		m_language = languageId;
	}


	public String getAbstract() {
		return m_abstract;
	}

	public Timestamp getPatchDate() {
		return m_date;
	}

        public void setPatchDate(Timestamp createdDt) {
		m_date = createdDt;
	}

	public String getPatchDisplayDate(BajaContext bc) {
		return getDisplayDate(bc, m_date);
	}

	/**
	 * The parameter shadows the field of the same name, so this formats whichever timestamp the
	 * caller passes, either the patch date or the last-referenced time; a null timestamp gives an
	 * empty string instead of a formatted date.
	 */
	private String getDisplayDate(BajaContext bc, Timestamp m_date) {
		if (m_date != null) {
			return Formatter.getLocaleMedDate(bc, m_date);
		}

		return "";
	}

	public String getReadmeUrl() {
		return m_readmeUrl;
	}

	public String getPatchUrl() {
		return m_patchUrl;
	}

        public void setARUPassword(String aruPW) {
                // A null argument is ignored, so this setter can set or change the password but
                // cannot clear it.
                if(aruPW != null)
                {
		    m_aruPassword = aruPW;
                }
	}

        public String getARUPassword() {
		return m_aruPassword;
	}

	public String getComments() {
		return m_comments;
	}

	public String getAutomated() {
		return m_automation;
	}

	public long getSize() {
		return m_size;
	}

          public void setSize(long size) {
		m_size = size;
	}


	public String getManuallyPosted() {
		return m_manuallyPosted;
	}
	
	public Timestamp getLastReferenced() {
		return m_lastReferenced;
	}
	
	public String getLastReferencedDisplayDate(BajaContext bc) {
		return getDisplayDate(bc, m_lastReferenced);
	}
	
	public boolean getFileDownloaded()
	{
		return m_fileDownloaded;
	}

        public void setFixesBugs(ArrayList fixesBugs)
        {
            m_fixesBugs = fixesBugs;
        }

	/**************************************************************************/
	/* Debug output */
	/**************************************************************************/

	public void dump() {
		// Leaves out family, password, manual-post flag, last-referenced time, download flag and
		// the fixes list.
		Trace.println("<patch>");
		// Values are concatenated without escaping, so a null string field prints as the text null
		// and markup characters in values appear verbatim.
		Trace.println("  <status>" + m_status + "</status>");
		Trace.println("  <id>" + m_aruId + "</id>");
		Trace.println("  <type>" + m_type + "</type>");
		Trace.println("  <bug>" + m_bugNo + "</bug>");
		Trace.println("  <product>" + m_product + "</product>");
		Trace.println("  <platform>" + m_platform + "</platform>");
		Trace.println("  <language>" + m_language + "</language>");
		Trace.println("  <release>" + m_release + "</release>");
		Trace.println("  <abstract>" + m_abstract + "</abstract>");
		Trace.println("  <date>" + m_date + "</date>");
		Trace.println("  <readme_url>" + m_readmeUrl + "</readme_url>");
		Trace.println("  <patch_url>" + m_patchUrl + "</patch_url>");
		Trace.println("  <comments>" + m_comments + "</comments>");
		Trace.println("  <size>" + m_size + "</size>");
		Trace.println("  <automated>" + m_automation + "</automated>");
		Trace.println("</patch>");
	}

	/**
	 * Removes a prefix such as "BP", "OPTIONAL", "OPATCH" by keeping only
	 * the part after the last space
	 * 
	 * @param release
	 *            release String
	 */
	public static String stripPrefix(String release) {
		// Example: "  BP R1 " trims to "BP R1", whose last space is at index 2, so "R1" is
		// returned; "A B C" keeps only "C", and a string without a space comes back trimmed but
		// otherwise whole.
		String relStripped = release;

		// Null and all-whitespace input are returned unchanged, untrimmed.
		if( (release == null) || release.trim().length() <=0 )
			return release;
				
		relStripped = release.trim();
		int requiredIndex = relStripped.lastIndexOf(" ");
		
		// After the trim a space cannot sit at index 0, so this test only skips the no-space case,
		// where lastIndexOf returns -1.
		if (requiredIndex > 0) {
			relStripped = relStripped.substring(requiredIndex + 1);
		}
			

		return relStripped;

	}

};
