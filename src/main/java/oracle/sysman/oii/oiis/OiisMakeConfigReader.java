/*
 * Reads the make order XML through parser callbacks and merges in extra targets, dropping
 * duplicates. Each MAKE start tag opens a new target, INPUT tags inside it are added to that
 * target, and the MAKE end tag finalizes it and records its string form in a set. createUniqueList
 * then appends each caller target whose string form is not yet in that set, so parseMakeXML loads
 * before it merges.
 */
package oracle.sysman.oii.oiis;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIHandler;
import oracle.sysman.oix.oixp.OixpIXmlParser;
import oracle.sysman.oix.oixp.OixpXmlParserCreationException;
import oracle.sysman.oix.oixp.OixpXmlParserFactory;

public class OiisMakeConfigReader implements OixpIHandler
{  
   private static final String MAKE_TAG = "ohmd:MAKE";
   private static final String INPUT_TAG = "ohmd:INPUT";
   
   private OiisTargetStructure m_tgt;

   private ArrayList m_targetStructure;
   /**
    * Holds the toString forms of targets already listed, so two targets count as duplicates when
    * their strings match.
    */
   private HashSet m_hs;
   /**
    * Each element is cast to OiisTargetStructure in createUniqueList.
    */
   private ArrayList m_args;
   
   private String m_sLoc;

   public OiisMakeConfigReader(String loc, ArrayList args)
   {
       m_sLoc = loc;
       m_args = args;
       m_targetStructure = new ArrayList();
       m_hs = new HashSet();
   }
   
   public String getLoc()
   {
       return m_sLoc;
   }
   
   public ArrayList getArgs()
   {
       return m_args;
   }
   
   public ArrayList getTargetStructure()
   {
       return m_targetStructure;
   }
   
   public HashSet getHashSet()
   {
       return m_hs;
   }
   
   public ArrayList parseMakeXML()
   throws IOException
   {
      loadFromFile();
      createUniqueList();
      return m_targetStructure;
   }
   
   public void loadFromFile() 
   throws IOException
   {
        FileInputStream fis = null;
        try {
          //Create one XML parser
          OixpIXmlParser parser = OixpXmlParserFactory.createXmlParser();
           
          // A missing file is not an error: loading stops with an empty list, so only the caller's
          // targets end up in the result.
          File f = new File(m_sLoc);
          if (!f.exists())
              return;
            
          fis = new FileInputStream(m_sLoc);
                
          parser.setInputStream(fis);
          parser.setHandler(this);
          parser.readXML();
                 
        } catch(OixpXmlParserCreationException xpce) {
               xpce.printStackTrace();
               // Parser creation failure is rethrown as IOException, so callers handle a single
               // exception type.
               throw new IOException(xpce.getMessage()); 
        } finally {
                if (fis != null)
                  fis.close();
        }
    }
    
    public boolean doStartTag(OixpIElement el)
    {
        String type = el.getType();
        if (type.equalsIgnoreCase(MAKE_TAG))//encountered MAKE
        {
          // Each MAKE replaces the current target; INPUT tags before the first MAKE are ignored
          // while m_tgt is still null.
          m_tgt = new OiisTargetStructure(el); 
        }
        else if((type.equalsIgnoreCase(INPUT_TAG)) && (m_tgt != null)) //inputs only count inside a MAKE target
        {
          m_tgt.addToList(el);
        }
        return false;
    }
    
    public boolean doText(OixpIElement el, String text)
    {
        return false;
    }
    
    public boolean doEndTag(OixpIElement el)
    {
        String type = el.getType();
        if(type.equalsIgnoreCase(MAKE_TAG))
        {
            // convertToArray runs before toString, so the key stored in m_hs is taken after every
            // INPUT of this MAKE was added. Targets read from the file are kept even when their
            // strings repeat; only caller targets are filtered.
            m_tgt.convertToArray();
            m_hs.add(m_tgt.toString());
            m_targetStructure.add(m_tgt);
        }
        return false;
    }
    
    public void createUniqueList()
    {
        int size = m_args.size();
        for (int i = 0; i < size; ++i)
        {
            OiisTargetStructure tgt = (OiisTargetStructure)m_args.get(i);
            // HashSet.add returns false for a string already seen, so a caller target matching a
            // file target or an earlier caller target is skipped; for example, args [A, B, A] with
            // file targets [B] append only A.
            if (m_hs.add(tgt.toString()))
            {
                m_targetStructure.add(tgt);
            }
        }
    }
}
