/*
 * Describes one advisory patch by numeric patch, release, product and language ids, a patch type
 * string, platform ids and the bugs it fixes. Apart from addFixesBug, the values are fixed by the
 * constructor.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

public class ARUAdvisoryData
{
    private int m_patchId;
    private ArrayList m_platformIds;
    private int m_productId;
    private int m_releaseId;
    private int m_languageId;
    private String m_patchType;
    /**
     * Starts as an empty list so addFixesBug works on a default-constructed object; the full
     * constructor replaces it with the list it is given, and addFixesBug then appends to that same
     * list.
     */
    private ArrayList m_fixesBugs = new ArrayList();

    /* Public API section
     */
    public ARUAdvisoryData()
    {
    }

    /**
     * The arguments come in a different order from the fields: releaseId is second, before
     * platformIds.
     */
    public ARUAdvisoryData(int patchId, int releaseId, ArrayList platformIds, int productId, int languageId,
                           String patchType, ArrayList fixesBugs)
    {
        m_patchId = patchId;
        m_platformIds = platformIds;
        m_productId = productId;
        m_releaseId = releaseId;
        m_languageId = languageId;
        m_patchType = patchType;
        m_fixesBugs = fixesBugs;
    }

    /**
     * Getters
     */
    public int getPatchId()
    {
        return m_patchId;
    }

    public ArrayList getPlatformIds()
    {
        return m_platformIds;
    }

    public int getProductId()
    {
        return m_productId;
    }

    public int getReleaseId()
    {
        return m_releaseId;
    }

    public int getLanguageId()
    {
        return m_languageId;
    }

    public String getPatchType()
    {
        return m_patchType;
    }

    public ArrayList getFixesBugs()
    {
        return m_fixesBugs;
    }

    public void addFixesBug(ARUAdvisoryBugData fixesBug)
    {
        m_fixesBugs.add(fixesBug);
    }
};
