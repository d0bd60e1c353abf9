package oracle.sysman.vxx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

import oracle.sysman.emSDK.common.nls.MessageBundle;

//-------------------------------------------------------------------------------
// DESCRIPTION
//-------------------------------------------------------------------------------

/**
 * Class encapsulating a VxxProperties file.  This is a File class which is
 * optimized for use with the VxxProperties class.
 */

public class VxxPropertiesFile extends VxxProperties
                                implements VxxFile								
{
   //-------------------------------------------------------------------------------
   // MAJOR FUNCTIONS
   //-------------------------------------------------------------------------------

  public static void
  main(String[] args)
  {
      // This sample path is always used; args are ignored.
      String fileName =
          "d:/orant/sysman/config/OMSRepositoryConstraints.properties";

      // Runs before any property is read, so application-level settings are in place before the
      // file is opened.
      VxxPropertiesFile.getAppProperties();
      Properties sysprops = System.getProperties();
      VxxPropertiesFile p =
          new VxxPropertiesFile(fileName);
          
      Enumeration list = p.propertyNames();
      while (list.hasMoreElements())
      {
         String name = (String)list.nextElement();
            System.out.println("Name: " + name + ", Value: " + p.getProperty(name));
      }

      p.put("Lovelace", "Ada");
      p.put("Babbage", "Charles");
      p.put("Turing", "Alan");

      System.out.println(">>>VxxPropertiesFile contents:");
      p.list(System.out);

      System.out.println(">>>System Properties contents:");
      sysprops.list(System.out);

      // The boolean overload is inherited from VxxProperties; only the one-argument remove below
      // marks this object modified.
      p.remove("Turing", true);
      p.remove("Babbage", false);
      p.remove("Lovelace");

      System.out.println(">>>VxxPropertiesFile contents:");
      p.list(System.out);

      System.out.println(">>>System Properties contents:");
      sysprops.list(System.out);


  } // main

   //-------------------------------------------------------------------------------
   // MINOR FUNCTIONS
   //-------------------------------------------------------------------------------

   /**
    * Vxx constructor accepting the name as a String.
    *
    * @param name    The name of the target File.
    */

   public VxxPropertiesFile(String name)
   {  // +
      // The file is not read here; it is loaded lazily on the first accessor call.
      this(new File(name)); 
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Vxx constructor accepting the name as a File.
    *
    * @param file    The target File.
    */

   public VxxPropertiesFile(File file)
   {  // +
      // No defaults are passed, so lookups fall back only to what the superclass constructor sets
      // up.
      m_file   = file;
   }   // -

   //-------------------------------------------------------------------------------

   /**
    * Vxx constructor accepting the name as a String.
    *
    * @param props   The default property values for this object.
    * @param name    The name of the target File.
    */

   public VxxPropertiesFile(String    name,
                            Properties   props)
   {  // +
      this(new File(name), props); 
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Vxx constructor accepting the name as a File.
    *
    * @param props   The default property values for this object.
    * @param file    The target File.
    */

   public VxxPropertiesFile(File          file,
                            Properties   props)
   {  // +
      // Defaults must be handed to the superclass before m_file is set, since super() has to be
      // the first statement.
      super(props);
      m_file   = file;
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Clears the contents of this Hashtable.
    */

   public void
   clear()
   {  // +
      // A cleared object counts as unloaded, so the next accessor reloads from disk and the
      // cleared state does not last until the next read.
      super.clear();
      m_loaded       = false;
      // Marked modified because the in-memory contents no longer match the file.
      m_modified     = true;
   }  // -
   
   //-------------------------------------------------------------------------------

   /**
    * Loads a properties file associated with this object.  Properties already in 
    * this object will be cleared.  If the file doesn't exist, no error is generated.
    *
    * @throws IOException       If an I/O error occurs or the file cannot be read.
    */

   public void
   load() throws IOException
   {  // +
      String canonicalName;
      
      // A missing file is not an error: the object starts empty and counts as loaded, so save()
      // can create it later.
      if (this.exists()) {
         if (this.canRead() == false) {
            // Reading is refused up front so the caller gets a bundle message instead of a raw
            // stream error.
            String msg = (new MessageBundle("Vxx")).getMessage("2006",true);
            throw new IOException(msg);
         }
         FileInputStream in;
         // The canonical path is opened so that relative names and links resolve the same way
         // save() writes them.
         canonicalName = this.getCanonicalPath();
         in = (new FileInputStream(canonicalName));
         try {
               // m_loading is set before super.load() because that load may call back into put();
               // without it each put would try to load again.
               m_loading  = true;
            super.load(in);
            // Both flags are set only after a full parse; if super.load() throws, m_loaded stays
            // false and later accessors will retry.
            m_loaded       = true;
            m_modified     = false;
         } finally {
            // A close failure is swallowed so it cannot hide an exception from the load itself.
            try { in.close(); } catch(IOException e) {};
            // Cleared in finally so a failed load does not leave the accessors permanently
            // skipping the load check.
            m_loading  = false;
         }
      } else {
         // file doesn't exist yet but is associated with this instance.
         m_loaded    = true;
         m_modified  = false;
      }
      return;
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Saves this set of Properties to the associated File.
    *
    * @throws IOException       If an I/O error occurs.
    */

   public void
   save() throws IOException
   {  // +
      // Uses the bundle default only when no banner has been set through setFileBanner.
      if (m_fileBanner == null)
         m_fileBanner = (new MessageBundle("Vxx")).getMessage("3000",false);
      FileOutputStream out;
      // Opening the stream truncates or creates the file at once, so a failure in super.save() can
      // leave it empty.
      out = new FileOutputStream(this.getCanonicalPath());
      super.save(out, m_fileBanner);
      // Not in a finally block: if super.save() throws, the stream is not closed here and
      // m_modified stays true.
      out.close();
      m_modified     = false;
   }  // -

   //-------------------------------------------------------------------------------

   /** 
    * Sets the file banner.
    */

   public void
   setFileBanner(String   banner)
   {  // +
      // Null brings back the default bundle banner on the next save().
      m_fileBanner   = banner;
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Returns an enumeration of the keys in this Hashtable.
    *
    * @return Returns an enumeration of the keys in this Hashtable.
    */

   public synchronized Enumeration
   keys()
   {  // +
      // Every accessor below uses this guard: load once on first use, and skip it while a load is
      // in progress so calls made during parsing reach the table directly.
      if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
         if (m_loaded == false) {
            // Null, not an empty enumeration, means the load failed; callers must check for it.
            return null;
         }
      }

      return (super.keys());
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Searches for the property with the specified key in this property list. If 
    * the key is not found in this property list, the default property list, and 
    * its defaults, recursively, are then checked. The method returns the default 
    * value argument if the property is not found.
    *
    * @param key         The key to the property.
    * @param defaultValue   The value to return if the property is not found.
    * @return Returns the value if the property is found, else returns the default.
    */

   public String
   getProperty(String key, String defaultValue)
   {  // +
	  // If the load fails, null is returned even when a defaultValue was given.
	  if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
		 if (m_loaded == false) {
            return null;
		 }
	  }

      return (super.getProperty(key, defaultValue));
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Searches for the property with the specified key in this property list. If 
    * the key is not found in this property list, the default property list, and 
    * its defaults, recursively, are then checked.
    *
    * @param key         The key to the property.
    * @return Returns the value if the property is found, else returns null.
    */

   public String
   getProperty(String key)
   {  // +
	  if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
		 if (m_loaded == false) {
            return null;
		 }
	  }

      return (super.getProperty(key));
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Prints this property list out to the specified output stream. This method is 
    * useful for debugging.
    *
    * @param out         The PrintWriter to write to.
    */

   public void
   list(PrintWriter out)
   {  // +
	  if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
		 if (m_loaded == false) {
            return;
		 }
	  }

      super.list(out);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Prints this property list out to the specified output stream. This method is 
    * useful for debugging.
    *
    * @param out         The PrintStream to write to.
    */

   public void
   list(PrintStream out)
   {  // +
	  if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
	     if (m_loaded == false) {
            return;
		 }
	  }

      super.list(out);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Returns an enumeration of all the keys in this property list, including 
    * distinct keys in the default property list if a key of the same name has not
    * already been found from the main properties list.
    *
    * @return Returns an enumeration of all the keys in this property list
    */

   public Enumeration
   propertyNames()
   {  // +
      // Same lazy load guard as keys(); null means the load failed.
      if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
         if (m_loaded == false) {
            return null;
         }
      }

      return (super.propertyNames());
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Adds a property to the properties list.
    *
    * @return Returns the old property value.
    */

   public String
   put(String key, String value)
   {  // +
	  // Loads before writing so the file contents are merged in and do not later overwrite this
	  // value.
	  if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
		 if (m_loaded == false) {
            return null;
		 }
	  }
		    
      // Calls made during load also run this line and set m_modified, but load() clears it again
      // once parsing ends.
      String oldValue   = (String)super.put(key, value);
      m_modified        = true;
      return (oldValue);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Removes a property from the properties list for this file.
    *
    * @return Returns the old property value.
    */

   public String
   remove(String key)
   {  // +
	  // Loads first so a key that exists only on disk can still be removed.
	  if (! (m_loading  ||  m_loaded)) {
         this.loadProperties();
		 if (m_loaded == false) {
            return null;
		 }
	  }
		    
      String oldValue   = (String)super.remove(key);
      m_modified        = true;
      return (oldValue);
   }  // -

   //-------------------------------------------------------------------------------

   /**
    * Returns the total number of properties.
    *
    * @return Returns the total number of properties.
    */

   public int
   size()
   {  // +
	  // Unlike the other accessors, a failed load is not reported here; the size of whatever is in
	  // memory is returned.
	  if (! (m_loading  ||  m_loaded)) {
	     this.loadProperties();
	  }

      return (super.size());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing the read access status.
    *
    * @return Returns true if the file is readable by the current application, else returns false. 
    */

   public boolean 
   canRead()
   {  // +
	  return (m_file.canRead());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing the write access status.
    *
    * @return Returns true if the file is writable by the current application, else returns false. 
    */

   public boolean 
   canWrite()
   {  // +
	  return (m_file.canWrite());
   }  // -

   //-------------------------------------------------------------------------------

   /** Deletes this file.
    *
    * @return Returns true if file can be deleted, else returns false. 
    */

   public boolean 
   delete()
   {  // +
	  return (m_file.delete());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing file equality.
    *
    * @return Returns true if files are equal, else returns false. 
    */

   public boolean 
   equals(Object obj)
   {  // +
	  // Compares the wrapped File with obj, so two VxxPropertiesFile objects for the same path are
	  // not equal to each other.
	  return (m_file.equals(obj));
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing file existence.
    *
    * @return Returns true if file exists, else returns false. 
    */

   public boolean 
   exists()
   {  // +
	  return (m_file.exists());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the absolute path for this file.
    *
    * @return  Returns the absolute path for this file.
    */

   public String
   getAbsolutePath()
   {  // +
	  return (m_file.getAbsolutePath());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the canonical path for this file.
    *
    * @return  Returns the canonical path for this file.
    */

   public String 
   getCanonicalPath() throws IOException
   {  // +
	  return (m_file.getCanonicalPath());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the name of this file.
    *
    * @return  Returns the name of this file.
    */

   public String 
   getName()
   {  // +
	  return (m_file.getName());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the parent of this file.
    *
    * @return  Returns the parent of this file.
    */

   public String 
   getParent()
   {  // +
	  return (m_file.getParent());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the path of this file.
    *
    * @return  Returns the path of this file.
    */

   public String 
   getPath()
   {  // +
	  return (m_file.getPath());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing absolute path status.
    *
    * @return Returns true if this full path refers to an absolute path, else returns false. 
    */

   public boolean 
   isAbsolute()
   {  // +
	  return (m_file.isAbsolute());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing a directory.
    *
    * @return Returns true if this file represents a directory, else returns false. 
    */

   public boolean 
   isDirectory()
   {  // +
	  return (m_file.isDirectory());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns a Boolean describing a file.
    *
    * @return Returns true if this file represents a file, else returns false. 
    */

   public boolean 
   isFile()
   {  // +
	  return (m_file.isFile());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the last modification date of this file.
    *
    * @return  Returns the last modification date of this file.
    */

   public long
   lastModified()
   {  // +
	  return (m_file.lastModified());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the length of this file.
    *
    * @return  Returns the length of this file.
    */

   public long
   length()
   {  // +
	  return (m_file.length());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the list of files in this directory.
    *
    * @return  Returns the list of files if this object is a directory, else null.
    */

   public String[]
   list()
   {  // +
	  // The inherited list(PrintStream/PrintWriter) print properties; this no-argument overload
	  // lists the directory instead.
	  return (m_file.list());
   }  // -

   //-------------------------------------------------------------------------------

   /** Returns the list of files in this directory.
    *
    * @return  Returns the list of files if this object is a directory, else null.
    */

   public String[]
   list(FilenameFilter filter)
   {  // +
	  return (m_file.list(filter));
   }  // -

   //-------------------------------------------------------------------------------

   /** Creates the directory for this file.
    *
    * @return Returns true if the directory can be created, else returns false. 
    */

   public boolean 
   mkdir()
   {  // +
	  return (m_file.mkdir());
   }  // -

   //-------------------------------------------------------------------------------

   /** Creates the directory path for this file.
    *
    * @return Returns true if the directory path can be created, else returns false. 
    */

   public boolean 
   mkdirs()
   {  // +
	  return (m_file.mkdirs());
   }  // -

   //-------------------------------------------------------------------------------

   /** Changes the name of this file.
    *
    * @param newName   The new name for this file.
    * @return Returns true if this file can be renamed, else returns false.
    */

   public boolean 
   renameTo(File newName)
   {  // +
	  return (m_file.renameTo(newName));
   }  // -
   
   //-------------------------------------------------------------------------------
   // MINOR FUNCTIONS - loading
   //-------------------------------------------------------------------------------

   /*
    * loadProperties()
    * 
    * Description:
    *   Wrapper function for load().  This function ignores any possible 
	*   exceptions generated from the load() function.
    */

   public void
   loadProperties()
   {  // +
   	  // Any exception, including an unreadable file, is dropped; callers see failure only as
   	  // m_loaded staying false.
   	  try {
         this.load();

 	  } catch (Exception e) {
	  }
   }  // -

   //-------------------------------------------------------------------------------
   // ATTRIBUTES
   //-------------------------------------------------------------------------------

    // The associated File object.
   private File   m_file; 

   
    // Flag describing this object's loading process.
   private boolean   m_loading   = false;
    // Flag describing this object's load status.
   private boolean   m_loaded    = false;
    // Flag describing this object's modification status.
   private boolean   m_modified  = false;

    // The title text for this files contents.
   private String   m_fileBanner = null;


}  // VxxPropertiesFile class
