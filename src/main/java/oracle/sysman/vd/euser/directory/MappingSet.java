/*
 * Works out how an edited array of Mapping objects differs from the original one. Added entries
 * are read as the tail of the new array past the original length. Altered entries are
 * index-by-index mismatches when both arrays are the same length. Removed entries are originals
 * whose first value no longer appears in the new array. Both arrays and their lengths are fixed by
 * the constructor and read by every query.
 */
package oracle.sysman.vd.euser.directory;

import java.util.Vector;

import oracle.sysman.vd.euser.esm.Esms.EsmsDirObjectPackage.MappingSetCorbaRec;
import oracle.sysman.vt.euser.util.AdminTRACE;

public class MappingSet extends CorbaConverter {
	@SuppressWarnings("unused")
	public MappingSet(MappingSetCorbaRec rec)
	{
	}

	public MappingSet(Mapping[] originalMappings, Mapping[] newMappings) {
		m_originalSet = originalMappings;
		m_newSet = newMappings;
		m_originalSetLen = m_originalSet.length;
		m_newSetLen = m_newSet.length;
	}

	/**
	 * Returns null when the new set is not longer than the original. Otherwise it returns the
	 * appended entries, and throws if any of them shares its first value, ignoring case, with any
	 * other entry of the new set.
	 */
	public Mapping[] getNewMappings() throws Exception {
		Mapping[] newMapping = null;

		// For 3 original and 5 new mappings the length is 2, giving m_newSet[3] and m_newSet[4],
		// so added mappings must come after all kept ones.
		int length = m_newSetLen - m_originalSetLen;

		if (length > 0) {
			for (int iIndex = 0; iIndex < length; iIndex++) 
			{
				if (newMapping == null)
				{
					newMapping = new Mapping[length];
				}
				
				int myIndex = m_originalSetLen + iIndex;
				newMapping[iIndex] = m_newSet[myIndex];
				//test that we aren't adding multiple mappings for the same DN!
				for (int iIndex2 = 0; iIndex2 < m_newSetLen; iIndex2++) 
				{
					// Skipping the entry's own slot is needed, as each mapping would otherwise
					// match itself and throw.
					if (iIndex2 != myIndex)
					{
						if (newMapping[iIndex].getValues().firstElement().toString().
								equalsIgnoreCase(m_newSet[iIndex2].getValues().firstElement().toString())) {
							debug("getNewMappings:compare:" + newMapping[iIndex].getMappingDN());
							debug("getNewMappings:and:" + m_newSet[iIndex2].getMappingDN());
							throw new Exception("Got the same DN in 2 mappings");
						}
					}
				}
			}
		}
		else
		{
			debug("getNewMappings: no new Mappings!");
		}
		return newMapping;
	}

	public boolean newMappings() {
		return m_newSetLen > m_originalSetLen;
	}

	public boolean removedMappings() {
		return m_originalSetLen > m_newSetLen;
	}

	/**
	 * extract only the mappings which have been altered.
	 */
	public Mapping[] getAlteredMappings() {
		Mapping[] mappings = null;

		debug("getAlteredMappings: enter..");
		Vector alteredMappings = new Vector();
		
		// The length test in the loop condition makes the loop run zero times when the sizes
		// differ, so that case yields an empty array, never null.
		for (int iIndex = 0; (m_originalSetLen == m_newSetLen) && iIndex < m_originalSetLen; iIndex++) {
			Mapping originalMapping = m_originalSet[iIndex];
			Mapping newMapping = m_newSet[iIndex];
			String mappingDN = originalMapping.getMappingDN();
			String mappingName = originalMapping.getMappingName();
			debug("getAlteredMappings: test [" + mappingDN + "]");
			if (newMapping.equals(originalMapping)) {
				debug("[" + newMapping.toString() + "] is unchanged..");
			} else {
				// The original DN and name are written onto the changed object, which is the
				// element in m_newSet itself, so the returned record keeps the original entry's
				// identity.
				newMapping.setMappingDN(mappingDN);
				newMapping.setMappingName(mappingName);
				debug("getAlteredMappings: altered at ["
						+ newMapping.toString() + "]");

				alteredMappings.addElement(newMapping);
			}
		}

		int alteredMappingsLen = alteredMappings.size();
		debug("getAlteredMappings: " + alteredMappingsLen + " mappings..");

		mappings = new Mapping[alteredMappingsLen];
		alteredMappings.copyInto(mappings);
		return mappings;
	}

    /**
     * Returns null unless exactly originalLen minus newLen originals have no match in the new set.
     * With originals a, b, c and new a, c, the expected count is 1; b has no match, so it is
     * collected and the loop stops with [b].
     */
    public Mapping[] getRemovedMappings()
    {
        /*
         * To do this, we simply take the mappings from the original set which
         * are not present in the new set!
         */
        int iRemovedMappingsLen = 0;
        Mapping[] removedMapping = null;

        iRemovedMappingsLen = m_originalSetLen - m_newSetLen;

        debug("getRemovedMappings : m_orignalLen " + m_originalSetLen);
        debug("getRemovedMappings : m_newSetLen " + m_newSetLen);

        if (iRemovedMappingsLen > 0)
        {
            debug("getRemovedMappings :: removedMapping len > 0");

            int iRemovedMappingsFound = 0;
            Vector vRemovedMappings = new Vector();
            for (int iIndex = 0; iIndex < m_originalSetLen; iIndex++)
            {
                Mapping originalMapping = m_originalSet[iIndex];
                if (mappingContained(m_newSet, originalMapping))
                {
                    debug("getRemovedMappings :: mappingContained is true");
                } else
                {
                    iRemovedMappingsFound++;
                    vRemovedMappings.addElement(originalMapping);

                    if (iRemovedMappingsFound == iRemovedMappingsLen)
                    {
                        // we now have all of our removed mappings!
                        break;
                    }
                }
            }

            debug("getRemovedMappings :: found " + iRemovedMappingsFound);
            debug("getRemovedMappings :: removedMappingsLen "
                + iRemovedMappingsLen);

            // A shortfall leaves the result null. For example, with originals a, a, b and new a,
            // the expected count is 2 but only b is missing.
            if (iRemovedMappingsFound == iRemovedMappingsLen)
            {
                removedMapping = new Mapping[iRemovedMappingsFound];
                vRemovedMappings.copyInto(removedMapping);
            } else
            {
            	//should never get here!
                debug("getRemovedMappings: unexpected count!");
            }
        } else
        {
            debug("getRemovedMappings: no removed mappings..");
        }
        return removedMapping;
    }

	
	/**
	 * Linear scan, case-insensitive on each mapping's first value; an empty array returns false.
	 */
	private boolean mappingContained(Mapping[] mappings, Mapping mapping2Check)
	{
		boolean bContained = false;
		int iLen = mappings.length;
		String sMappingValue = getMappingValue(mapping2Check);
		for (int iIndex = 0; iIndex < iLen; iIndex++)
		{
		    if (getMappingValue(mappings[iIndex]).equalsIgnoreCase(sMappingValue))
			{
				bContained = true;
				break;
			}
		}

		return bContained;
	}
	
	private String getMappingValue(Mapping mapping)
	{
		return (String)mapping.getValues().elementAt(0);
	}

	protected void debug(String msg) {
		AdminTRACE.out("MappingSet: " + msg);
	}

	//the original + new mappings
	@SuppressWarnings("unused")
	public Mapping[] m_originalSet = null;
	@SuppressWarnings("unused")
	public Mapping[] m_newSet = null;

	private int m_originalSetLen = 0;

	private int m_newSetLen = 0;

	//returns an empty CorbaRec; the mappings are not converted
	public Object getCorbaRec() {
		return new MappingSetCorbaRec();
	}
 }
