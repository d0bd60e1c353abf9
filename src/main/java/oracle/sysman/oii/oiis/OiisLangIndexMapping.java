package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixLanguage;

/** OiisLangIndexMapping class. This class maintains the list of mapped languages
* and the sets of languages (as BitSets over that list) used by installer resources.
*/
public class OiisLangIndexMapping implements Serializable,
                                             Cloneable,
                                             OiivVerIndCapable
{
  // Language set index used for files belonging to all languages
  public static final int I_DEFAULT_FILES_LANGINDEX=-554696704;

  private static final boolean s_debug = false;
  private static final int s_debugCategory = 2097152;
  /**
   * Serial version UID
   * Please update this if any changes to class which may affect serialization and deserialization.
   */
  static final long serialVersionUID = 7362207346662303522L;

    /**
     * The position of a language here is its bit index in every stored language set. Entries are
     * only ever appended, so existing bitsets keep their meaning.
     */
    private Locale[]            m_langArr;
    private Vector              m_vLangSets; // Set of <BitSets> representing client selected languages
    /**
     * Not serialized. After deserialization it is null, so the no-argument getRelevantLangSetList
     * returns every set until setSelectedLanguages is called.
     */
    private transient int[]       m_aiCurLangToLangSetMapping; // Index list of relevant language resource filter indexes
    /**
     * True from the language-vector constructors and false when restored from a
     * version-independent representation.
     */
    private boolean             m_bCreatedInThisSession; // Flag to tell whether this instance was constructed in this session

    private static final String S_LANGUAGES = "languages";
    private static final String S_LANG_SETS = "langsets";

    /** Used for default constructor
    */
    public OiisLangIndexMapping() {
        /* no languages loaded */
        this(new Vector(0));
    }

    /** Constructor to add language mapping to object
    * @param vLangs - The vector composition of Languages to add to the map
    */
    public OiisLangIndexMapping(Vector vLangs) {
        if (vLangs != null) {
            m_langArr = new Locale[vLangs.size()];
            vLangs.copyInto(m_langArr);
        }
        else m_langArr = new Locale[0];

        m_vLangSets = new Vector(5,5);

        // Add the null bitset, which represents all languages
        addLangSet(null);

        m_bCreatedInThisSession = true;
    }

    /** Constructor to de-serialize version independent data.
    */
    public OiisLangIndexMapping(OiivVerIndObjectRep objRep){

        // Extract language list
        m_langArr = (Locale [])objRep.getObjectForName(S_LANGUAGES);

        // Extract vector of language bitsets. Note bitsets are treated a long arrays hence then need extracting accordingly.
        Vector vivect = (Vector) objRep.getObjectForName(S_LANG_SETS);
        // Bitsets are stored as long arrays and converted back to their version-dependent form
        // here.
        m_vLangSets = OiivVerIndObjectRep.getVerDepFormOfVect(vivect);

        m_bCreatedInThisSession=false;
    }

    /** Returns a version Independantly safe representation of the object state.
    */
    public OiivVerIndObjectRep getVerIndRep(){

        OiivVerIndObjectRep verIndRep = new OiivVerIndObjectRep();
        // Add all the languages to our version independent object.
        verIndRep.addNVPair(S_LANGUAGES, m_langArr);
        // Add all the languages sets to our version independent object. Note bitsets are treated a long arrays hence then need storing accordingly.
        Vector vivect= OiivVerIndObjectRep.getVerIndepFormOfVect(m_vLangSets);
        verIndRep.addNVPair(S_LANG_SETS,vivect);

        return verIndRep;
    }

    /** Performs a compare of Object's named data from the class */
    public boolean compareKeyValue(String key, Object value){

        if (key.equals(S_LANGUAGES))
            return ((value instanceof Object[]) && Arrays.equals(m_langArr, (Object[]) value));
        else if (key.equals(S_LANG_SETS))
            return (m_vLangSets.equals(value));

        return false;
    }

    /** Returns whether this object was created in the current session (i.e. it was
    *   not restored from a version independent representation).
    */
    public boolean wasCreatedInThisSession() { return m_bCreatedInThisSession; }

    /** Obtain the list of languages mapped to the object.
    */
    public Locale[] getLangs()
    {
        return m_langArr;
    }

    /** Return the LangSets vector. Used for saving selected languages.
      * @return Vector - The vector containing the list of BitSet objects
    */
    public Vector getLangSets() {
      return m_vLangSets;
    }

    /** Used to update the current instance from another one
    * @param oldMapping - the original instance
    * @return boolean - whether there were any new languages to add to our list
    */
    public boolean updateFrom(OiisLangIndexMapping oldMapping) {
      boolean anyChanges = false;
      // New languages are taken from OiixLanguage's current list, not from this instance.
      Locale [] curLangs = OiixLanguage.getLanguages();

      // With no old mapping, m_langArr is left as it is and true is returned.
      if (oldMapping == null)
        anyChanges = true;
      else {
        // First, we must subtract all the already mapped languages from the current languages
        // to get the new ones.
        Vector newLangs = new Vector();
        for (int i=0; i<curLangs.length; i++) {
          if (oldMapping.indexOfLang(curLangs[i]) == -1)
            newLangs.addElement(curLangs[i]);
        }
        int numAddLangs = newLangs.size();

        // There MIGHT have been new languages added, so check
        Locale [] oldLangs = oldMapping.getLangs();
        // Old languages keep their indexes and new ones follow. For example, 3 old and 2 new give
        // length 5, with the new languages at 3 and 4.
        m_langArr = new Locale[oldLangs.length + numAddLangs];
        System.arraycopy(oldLangs, 0, m_langArr, 0, oldLangs.length);

        if (numAddLangs != 0) {
          anyChanges = true;
          int oldLen = oldLangs.length;
          for (int i=0; i<numAddLangs; i++)
            m_langArr[oldLen+i] = (Locale) newLangs.elementAt(i);
        }
      }
      return anyChanges;
    }

    /** Determines the index of the given language in the mapped languages.
    *
    * @param locale - The language to be checked.
    * @return int - the index of the language, or -1 if it is not mapped
    */
    public int indexOfLang(Locale locale)
    {
        int retInd = -1;
        int numLangs = m_langArr.length;
        for (int i=0; i<numLangs; i++) {
          if(m_langArr[i].equals(locale)) {
            retInd = i;
            break;
          }
        }
        return retInd;
    }

    /** Add a language mapping to the object.
    * @param lang The language to add
    */
    public void addLang(Locale lang)
    {
        // Appended at the end so existing bit indexes stay valid. There is no duplicate check.
        Locale[] tmpLangArr = new Locale[m_langArr.length + 1];
        System.arraycopy(m_langArr, 0, tmpLangArr, 0, m_langArr.length);
        tmpLangArr[tmpLangArr.length-1] = lang;
        m_langArr = tmpLangArr;
    }

    /** Add a list of languages to the object.
    *
    * @param langs Array of languages to add
    */
    public void addLangs(Locale[] langs)
    {
        if (langs == null) return;
        Locale[] tmpLangArr = new Locale[m_langArr.length + langs.length];
        System.arraycopy(m_langArr, 0, tmpLangArr, 0, m_langArr.length);
        System.arraycopy(langs, 0, tmpLangArr, m_langArr.length, langs.length);
        m_langArr = tmpLangArr;
    }


    /** Generate a BitSet to represent the indexes of the filters list for the given vector of
    * Locale objects. Any languages that are NOT found are simply ignored!
    * @param langs The list of Locales that need to be converted to a bit set.
    * @return BitSet The generated bitset
    */
    public BitSet genLangsBitSet(Vector langs) {
        return genLangsBitSet(langs, false);
    }

    /** Generate a BitSet to represent the indexes of the filters list for the given vector of
    * Locale objects. Langs can be added to the langs list if bAddLangs is set.
    * @param langs The list of Locales that need to be converted to a bit set.
    * @param bAddLangs Flag indicating whether langs can be added to the list or not
    * @return BitSet The generated bitset
    */
    public BitSet genLangsBitSet(Vector langs, boolean bAddLangs) {
        BitSet retBs = null;

        if (langs == null) {
          retBs = genLangAllBitSet();
        }
        else {
            // We have a set of languages
            // First off, find each language index matching each requested one
            int numFLangs = langs.size();
            Locale [] aoNewLangs = new Locale[numFLangs];
            int [] aiLangsIdx = new int[numFLangs];
            int nNewLangs = 0;
            for (int i=0; i<numFLangs; i++) {
                Locale lang = (Locale) langs.elementAt(i);
                aiLangsIdx[i] = indexOfLang(lang);
                // Is the current language non-existent and are we allowed to add the lang
                if ((aiLangsIdx[i] == -1) && (bAddLangs == true)) {
                    aoNewLangs[nNewLangs] = lang;
                    nNewLangs++;
                    // The index is the one the language will have once appended. With 4 mapped,
                    // the first new language gets 4 and the second gets 5.
                    aiLangsIdx[i] = m_langArr.length + nNewLangs - 1;
                }
            }
            // Do we need to add any new languages?
            if (bAddLangs & (nNewLangs > 0)) {
                Locale [] aoTmpNewLangs = new Locale[nNewLangs];
                System.arraycopy(aoNewLangs, 0, aoTmpNewLangs, 0, nNewLangs);
                // This must happen before the bitset is built so that the indexes assigned above
                // exist in m_langArr.
                addLangs(aoTmpNewLangs);
            }

            // Set up the bit set for length our number of languages
            retBs = new BitSet(m_langArr.length);
            for (int i=0; i<aiLangsIdx.length; i++) {
                if (aiLangsIdx[i] != -1)
                    retBs.set(aiLangsIdx[i]);
            }
        }
        return retBs;
    }

    /** This function returns the BitSet representation for the 'All' wildcard language.
    * This is implemented by simply returning a null object.
    */
    public BitSet genLangAllBitSet() { return null; }

    /** If the given BitSet is a representation of ALL languages, then its value will be null.
    */
    static boolean isLangAllBitSet(BitSet bs) { return bs == null; }

    /** Determine if there is a matching bitset for the given one
    * @return int - The index of the matching bitset, if any, otherwise -1
    */
    public int indexOfLangBitSet(BitSet bs) {
        int exPos = -1;

        // The all-languages set is represented by null and is matched separately.
        if (isLangAllBitSet(bs) == true) {
            // Special case so we run through and see if there is a matching all BitSet
            int numLS = m_vLangSets.size();
            for (int i=0; i<numLS; i++) {
                BitSet exBS = (BitSet) m_vLangSets.elementAt(i);
                if (isLangAllBitSet(exBS) == true) {
                    exPos = i;
                    break;
                }
            }
        }
        else {
            // Find the default implementation of the vector class.
            exPos = m_vLangSets.indexOf(bs);
        }
        return exPos;
    }

    /** Add the given language set bit set to the list of languages bit sets.
    * @param lbs - The Language BitSet Object to be added.
    */
    public int addLangSet(BitSet lbs) {
        // To avoid code duplication, we must check to see if we are replicating any existing bitset
        int idx = indexOfLangBitSet(lbs);

        // Equal sets share one index, so repeated adds of the same set return the same index.
        if (idx == -1) {
            idx = m_vLangSets.size();
            m_vLangSets.addElement(lbs);
        }
        return idx;
    }

    /** Sets the internal mapping so that any calls to getRelevantLangSetList will return
      * the correct value without having to specify the languages.
      * @param langs The vector of language objects to relate to our master language set
    */
    public void setSelectedLanguages(Vector langs) {
      m_aiCurLangToLangSetMapping = getRelevantLangSetList(langs, false);
    }

    /** This is overloaded to return the relevant set list for the last set languages
    */
    public int[] getRelevantLangSetList() {
      // With no selection made, every set index is returned.
      if (m_aiCurLangToLangSetMapping == null)
        return getRelevantLangSetList(null, true);
      else
        return m_aiCurLangToLangSetMapping;
    }

    /** Overloaded method for getting relevant image list without manually
    * specifying that user has chosen 'All' languages.
    */
    public int[] getRelevantLangSetList(Vector langs) {
        return getRelevantLangSetList(langs, false);
    }

    /** Get the relevant list of languages for the given map of client selected languages. This will
    * get us the current languages for this map
    * @param langs The list of languages selected by the user when querying the UI.
    * @param bAllLangs Specifies that we are to cater for all languages.
    * @return int[] List of relevent languages for supported languages
    */
    public int[] getRelevantLangSetList(Vector langs, boolean bAllLangs) {
        // First off lets look see if we have to grab ALL
        int nLangSets = m_vLangSets.size();
        int[] aiLangSets = new int[nLangSets];
        // Every index is returned; for example, 3 sets give {0, 1, 2}.
        if ((langs == null) || (bAllLangs == true)) {
          // We must populate with every index in the bitsets, so basically if the given
          // input map is null then we must return ALL language sets that relate to the
          // input super map of languages.
          for (int i=0; i<nLangSets; i++)
            aiLangSets[i] = i;
        }
        else {
          // Languages that are not mapped are ignored.
          BitSet bs = genLangsBitSet(langs);
          int nCnt = 0;

          // Run over them all to stuff the matching ones
          for (int i=0; i<nLangSets; i++) {
            BitSet bsLS = (BitSet) m_vLangSets.elementAt(i);

            // Great, now we can match up the two bitsets and see if we get a positive result (i.e. something > 0)
            BitSet bsClone = null;

            // The all-languages set matches whenever the selection has any mapped language.
            if(isLangAllBitSet(bsLS) == true){
              // Null value of bitset represents All languages
              bsClone = (BitSet) bs.clone();
              }
            else{
             // clone the current bitset.
             bsClone = (BitSet) bs.clone();

            // AND this bitset with input langset to find matching bits.
             bsClone.and(bsLS);
            }

            // A non-zero length means at least one selected language is in this set.
            if (bsClone.length() != 0) {
              aiLangSets[nCnt] = i;
              nCnt++;
            }
          }
          // Do we have a set of matching languages? If so resize the result array and copy
          if (nCnt > 0) {
            int [] aiTmpLangSets = new int[nCnt];
            System.arraycopy(aiLangSets, 0, aiTmpLangSets, 0, nCnt);
            aiLangSets = aiTmpLangSets;
          }
        }
        return aiLangSets;
    }

    /** Return the list of languages IDXs for single language.
    */
    public int[] getRelevantLangSetList(Locale language){
        Vector vLangs = new Vector(1);
        vLangs.addElement(language);
        return getRelevantLangSetList(vLangs);
    }

    /** Return the list of languages for the given selector list.
    */
    public Vector getRelevantLangSets(Vector langs) {
        int [] setList = getRelevantLangSetList(langs);
        Vector retSets = new Vector(setList.length);
        for (int i=0; i<setList.length; i++)
            retSets.addElement(m_vLangSets.elementAt(setList[i]));
        return retSets;
    }

    /** Gets the list of languages required to make the current langs bitset */
    public Vector getLangsForLangSet(BitSet bsLS) {
        Vector vLangs = new Vector(m_langArr.length, 5);
        if (isLangAllBitSet(bsLS) == true) {
            // We have to add all Locales
            for (int i=0; i<m_langArr.length; i++) {
                vLangs.addElement(m_langArr[i]);
            }
        }
        else {
          // Get the number of bits set to be the max length of language objects which can be output.
            int nMaxSize = Math.min(m_langArr.length, bsLS.length());
            for (int i=0; i<nMaxSize; i++) {
                if (bsLS.get(i) == true) {
                    vLangs.addElement(m_langArr[i]);
                }
            }
        }
        return vLangs;
    }

    /** Get the list of languages required by the given language set index
    * @param idx - The index of the language set in question
    */
    public Vector getLangsForLangSetIndex(int idx) {
        // This index stands for files of all languages and maps to every mapped language.
        if (idx ==  I_DEFAULT_FILES_LANGINDEX)
            return getLangsForLangSet(genLangAllBitSet());
        else if ((idx >= 0) && (idx < m_vLangSets.size())) {
            BitSet bsLS = (BitSet) m_vLangSets.elementAt(idx);
            return getLangsForLangSet(bsLS);
        }
        else
            return null;
    }

    /** Gets the BitSet representation for the given language set index.
      * @param idx The index of the language in the sets.
      * @return BitSet The BitSet object containing the language indexes bits set.
    */
    public BitSet getLangSetForIndex(int idx) {
      // No range check is made. An invalid index, including I_DEFAULT_FILES_LANGINDEX, makes
      // Vector throw.
      return (BitSet) m_vLangSets.elementAt(idx);
    }

    public String toString()
    {
        StringBuffer sbuf = new StringBuffer();
        int i;

        // Entries are comma separated, for example "[0=>en],[1=>fr]". An empty list gives "".
        for(i=0; i<m_langArr.length-1; i++)
        {
      sbuf.append("[" + i + "=>" + m_langArr[i] + "]");
      sbuf.append(",");
        }
  if (m_langArr.length > 0)
      sbuf.append("[" + i + "=>" + m_langArr[i] +"]");

        return sbuf.toString();
    }

    /** Replaces each mapped language with the corresponding Locale instance
    * obtained from OiixLanguage.
    */
    public void optimizeLangList() {
        int size = m_langArr.length;
        for (int i=0; i<size; i++)
            m_langArr[i] = OiixLanguage.getLocaleInstance(m_langArr[i]);
    }

    /** Clone a language index mapping object. This is a shallow copy made by super.clone().
    */
    public Object clone() {
        OiisLangIndexMapping oClone = null;
        try {
            // Shallow copy: the clone shares m_langArr and m_vLangSets. Sets added to either one
            // are seen by both, while addLang replaces only that instance's array.
            oClone = (OiisLangIndexMapping) super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen, this class is Cloneable
        }
        return oClone;
    }


    public static void main(String[] args)
    {
        OiisLangIndexMapping lim = new OiisLangIndexMapping();
        System.out.println(lim.toString());
    }

}//OiisLangIndexMapping
