/*
 * Builds an in-memory software inventory for one host snapshot by reading repository tables over a
 * single Oracle JDBC connection. retrieve first loads the snapshot's homes and records each home's
 * GUID and location. It then loads every home's entries: properties, components with any versioned
 * patch, one-off patches, patchsets and files. Only after all homes are filled does it link those
 * entries with relationships looked up by name, version, patch id or file name. The
 * location-to-home map built at the start is shared by both passes, so a relationship can reach a
 * component that lives in a different home.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseInventorySnapshotComponentType;
import oracle.sysman.comm.ecm.trk.InventoryComponentInterface;
import oracle.sysman.comm.ecm.trk.InventoryContainerInterface;
import oracle.sysman.comm.ecm.trk.InventoryInterface;
import oracle.sysman.comm.ecm.trk.PatchInterface;
import oracle.sysman.comm.ecm.trk.PatchSetInterface;
import oracle.sysman.comm.ecm.trk.PatchedFileInterface;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Snapshot component type for host targets, used as a single shared instance obtained through
 * getInstance.
 */
public class InventorySnapshotComponentType extends BaseInventorySnapshotComponentType implements SnapshotComponentTypeInterface 
{		
	/**
	 * Defines the target type(s) that this snapshot component type is
	 * valid for.
	 */
	private final static String[] HANDLED_TYPES = new String[] 
	{
		"host"
	};

	/* static members */
	private static InventorySnapshotComponentType s_type = null;

	/* inventory entry types */
	private static final int COMPONENT_ENTRY = 0;
	/**
	 * Entry kinds select both the query and the row handling inside retrieveEntriesForHome; the
	 * two switches there must stay in step.
	 */
	private static final int PATCH_ENTRY = 1;
	private static final int PATCHSET_ENTRY = 2;
	private static final int FILE_ENTRY = 3;

	/* inventory relationship types */
	private static final int COMPONENT_DEPENDENCY = 4;
	/**
	 * Relationship kinds are handled by retrieveRelationshipsForHome and, like the entry kinds,
	 * each needs a matching case in both of its switches.
	 */
	private static final int COMPONENT_PATCH = 5;
	private static final int PATCHSET_PATCH = 6;
	private static final int BUGS = 7;
	private static final int PATCHED_FILE_COMPONENT = 8;

	/* container property entry type */
	private static final int CONTAINER_PROPERTY = 9;

	/* inventory relationship type */
	private static final int FILE_PATCH_APPLICATION = 10;
	/**
	 * constant used to set the row prefetch number
	 */
	private static final int ROW_PREFETCH_NUMBER = 200;

	/**
	 * This constructor shouldn't be used since this class is a singleton class 
	 */
	private InventorySnapshotComponentType()
	{
		super();
	}
	/**
	 * This method can be used to get the singleton instance of this class.
	 * @return An instance of this class.
	 */
	public synchronized static InventorySnapshotComponentType getInstance()
	{
		// Lazy creation happens under the class lock, so concurrent first calls still produce one
		// instance.
		if(s_type == null)
		{
			s_type = new InventorySnapshotComponentType();
		}
		return s_type;
	}

	/**
	 * This method can be used to fetch the type(s) of the targets that this
	 * snapshot component type is valid for.
	 * @return The type(s) of the targets that this snapshot component type is
	 * valid for.
	 */
	public String[] getHandledTargetTypes() 
	{
		// Callers get the field's array itself, so a caller that writes into it changes what every
		// later call returns.
		return HANDLED_TYPES;
	}

	/**
	 * Importing an inventory snapshot component from XML is not supported.
	 * @param xmlString The XML defining the SnapshotComponent
	 * @throws SAXException 
	 * @return Always null
	 */
	public SnapshotComponentInterface importSnapshotComponent(String xmlString) throws SAXException
	{
		return null;
	}

	/**
	 * @return An XML Handler for InventoryComponent.
	 */
	public SnapshotComponentDefaultXMLHandler getXMLHandler(
		Locator locator)
	{
		// A new handler is created on each call, so no parse state is shared between callers.
		return new InventoryXMLHandler(locator);
	}

	/**
	 * This method can be used to fetch an Snapshot from a Repository.
	 * @param connection The connection to perform the fetch on.
	 * @param snapshotId The ID of the snapshot to be fetched.
	 * @throws RepositoryOperationException
	 */
	public SnapshotComponentInterface retrieve(OracleConnection connection,
											   RAW snapshotId) throws RepositoryOperationException 
	{
		/* get host specific inventory */
		InventoryComponents inventory = new InventoryComponents();

		/* retrieve list of software homes in inventory */
		HashMap locationToHomeMap = retrieveHomes(inventory, snapshotId, connection);
		
		/* get list of homes */
		Home[] homes = inventory.getHomes();

		/* get all pieces of host inventory */
		if ( homes != null )
		{
			/*  set row prefetch to ROW_PREFETCH_NUMBER, restoring the old value afterwards */
			int oldDefault = connection.getDefaultRowPrefetch();
			// Prefetch is raised only for the many per-home queries below and is put back in the
			// finally block.
			try 
			{
				// A larger default prefetch means fewer round trips for each of the eleven queries
				// run per home.
				connection.setDefaultRowPrefetch(ROW_PREFETCH_NUMBER);
				
				/* Get host specific piece of inventory for all homes */
				for ( int i = 0; i < homes.length; i++)
				{
					/* fetch inventory entries */
					retrieveEntriesForHome(homes[i], inventory, connection, 
										   locationToHomeMap, CONTAINER_PROPERTY);
					// Every entry kind for a home is loaded before any relationship is built,
					// because the relationship pass looks up components, patches, patchsets and
					// files by key and needs them present.
					retrieveEntriesForHome(homes[i], inventory, connection, 
										   locationToHomeMap, COMPONENT_ENTRY);
					retrieveEntriesForHome(homes[i], inventory, connection, 
										   locationToHomeMap, PATCH_ENTRY);
					retrieveEntriesForHome(homes[i], inventory, connection, 
										   locationToHomeMap, PATCHSET_ENTRY);
					retrieveEntriesForHome(homes[i], inventory, connection, 
										   locationToHomeMap, FILE_ENTRY);
					
				}
				
				/* retrieve inventory relationships for all containers */ 
				for ( int i = 0; i < homes.length; i++)
				{
					/* create relationships between inventory entries */
					/* component dependency relationships */
					retrieveRelationshipsForHome(homes[i], inventory, connection, locationToHomeMap,
												 COMPONENT_DEPENDENCY);
					
					/* component/patch relationships between components and one-offs */
					retrieveRelationshipsForHome(homes[i], inventory, connection, locationToHomeMap,
												 COMPONENT_PATCH);
					
					/* patchset/patch relationships between patchsets and patches */
					retrieveRelationshipsForHome(homes[i], inventory, connection, locationToHomeMap,
												 PATCHSET_PATCH);
					
					/* bug relationships between patches and their associated bugs */
					retrieveRelationshipsForHome(homes[i], inventory, connection, locationToHomeMap,
												 BUGS);
					
					/* patched file relationships between components and their patched files */
					retrieveRelationshipsForHome(homes[i], inventory, connection, locationToHomeMap,
												 PATCHED_FILE_COMPONENT);
					
					/* file patch application relationships between one-offs and their patched files */
					retrieveRelationshipsForHome(homes[i], inventory, connection, locationToHomeMap,
												 FILE_PATCH_APPLICATION);
				}
			} 
			catch (SQLException e) 
			{
				// The helpers report their failures as RepositoryOperationException, which passes
				// through unchanged; a SQLException here comes from changing the connection's
				// prefetch.
				throw new RepositoryOperationException(e.getMessage());
			}
			finally
			{
				try
				{
					// Errors while restoring are swallowed so they cannot replace an exception
					// already leaving the try block.
					connection.setDefaultRowPrefetch(oldDefault);
				}
				catch (Exception ignore) {}
			}
		}

		/* all done retrieving inventory */
		return inventory;
	}
	
    /**
     * Retrieve oracle homes
     * 
     * @param inventory The inventory the homes are added to.
     * @param snapshotId The snapshot ID to be used when retrieving this component type.
     * @param connection The OracleConnection to be used when retrieving data from the appropriate repository
     * @return A map from home location to home
     * @throws RepositoryOperationException
     */
    private static HashMap retrieveHomes(
    		InventoryInterface inventory,
	    	RAW snapshotId,
		    OracleConnection connection) 
    			throws RepositoryOperationException
	{
    	// The clause starts with AND because it is appended after the snapshot_guid condition in
    	// the base statement.
    	StringBuffer whereClause = new StringBuffer(" AND ");
  	    ArrayList parameters     = new ArrayList(1);
  	    
  	    /* Define select list attributes */
  	    StringBuffer stmt = new StringBuffer
  	    	(" SELECT container_guid, container_name, container_type, ")
		.append(" container_location, oui_platform, is_clonable ")
		.append(" FROM MGMT_INV_CONTAINER WHERE snapshot_guid = HEXTORAW(?) ");
  	    
  	    /* Only retrieve containers of type "O" or "I" */
	    whereClause.append(" (  container_type = ?  OR  container_type = ? ");
	    // The parentheses keep the OR from binding loosely against the earlier snapshot_guid
	    // condition.
	    whereClause.append(" ) ");

	    /* Add Snapshot GUID and container type bind values */
	    parameters.add(new Object[] { snapshotId, "O",
	    							  "I" });
	    
	    // Rows are returned as a list of Object arrays, one element per selected column, in select
	    // order.
	    ArrayList host_homes = null;
	    
		// The first array gives bind types (the GUID as raw, then two strings); the second gives
		// result column types; the third gives string sizes, with zero at the raw and number
		// columns.
		try
		{
			/* type codes passed to TrackUtilities: 1 string, 2 number, 4 timestamp, 5 raw */
			host_homes = 
				TrackUtilities.executePreparedStatement(
					connection, 
					stmt.append(whereClause.toString()).toString(),
					new int[] {5, 1,
							   1},
				   parameters,
				   new int[]
				   {
					5, 
					1,
					1,
					1,
					2,
					1
				    }, 
				   new int[]
				   {
					0,
					64,
					64,
					128,
					0,
					1
				   }, false);
		}
		catch (SQLException e)
		{
		   // Both catch branches produce the same CANNOT_GET_CONTAINERS error; only this one drops
		   // the cause.
		   String[] args = new String[] {e.getMessage()};
		   throw new RepositoryOperationException(
			   "SQL Exception occurred retrieving oracle homes. ", 
			   (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
			   "CANNOT_GET_CONTAINERS", args, null);
		}
		catch (RepositoryOperationException e)
		{
		   String[] args = new String[] {e.getMessage()};
		   throw new RepositoryOperationException(
			   "SQL Exception occurred retrieving oracle homes. ", 
			   (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
			   "CANNOT_GET_CONTAINERS", args, e);
		}
	    
		// Keys are container locations; the relationship queries return a container_location and
		// use this map to find the matching home.
		HashMap locationToHomeMap = new HashMap(3);
		int num = 0;
		/* add homes to inventory container */
		if(host_homes != null)
		{
			ArrayList homeParametersList = new ArrayList(3);
			ArrayList homeGuidList       = new ArrayList(3);
			num = host_homes.size();
			ArrayList homeParams = null;
			for(int i = 0; i < num; i++)
			{
				int index = 0;
				Object[] rows = (Object[]) host_homes.get(i);
				// Column 0 is the GUID and is kept apart; columns 1 to 5 (name, type, location,
				// platform, clonable flag) become one parameter list per home.
				homeGuidList.add((RAW) rows[index++]);
				homeParams = new ArrayList(5);
				for (int j = 0; j < 5; j++)
				{
					homeParams.add(rows[index++]);
				}
				homeParametersList.add(homeParams);
			}
			
			ArrayList homeArrayList = null;
			try
			{
				// An IllegalArgumentException from the inventory is reported as a corrupt software
				// inventory.
				homeArrayList = inventory.addContainers(homeParametersList);
			}
			catch (IllegalArgumentException e)
			{
				String[] args = new String[] {e.getMessage()};
			    throw new RepositoryOperationException("Corrupt Oracle Software inventory. ",
							   (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
												   "CORRUPT_ORACLE_SW", args, null);
			}
			// GUIDs are paired with homes by position, so the list returned here must keep the
			// order of homeParametersList; for example the second row's GUID goes to the second
			// home returned.
			num = homeArrayList.size();
			
			for(int i = 0; i < num; i++)
			{
				Home home = (Home) homeArrayList.get(i);
				// Every later query for this home binds this GUID as its only parameter.
				home.setGuid((RAW) homeGuidList.get(i));
				// If two homes report the same location, the later one replaces the earlier in the
				// map.
				locationToHomeMap.put(home.getLocation(), home);
			}
		}
		
		return locationToHomeMap;
	} 
	/**
	 * Retrieves host specific inventory to populate In-memory representation
	 * @param home The container whose entries need to be fetched.
	 * @param inventory The inventory that is being built.
	 * @param connection The connection from where the inventory is to be obtained.
	 * @param locationToHomeMap Map from home location to home.
	 * @param entryType The type of entry to be fetched.
	 * 
	 * @throws RepositoryOperationException
	 */
	private static void retrieveEntriesForHome(
		InventoryContainerInterface home, 
		InventoryInterface inventory,
		OracleConnection connection,
		HashMap locationToHomeMap, int entryType)
		throws RepositoryOperationException
	{
		// The GUID set in retrieveHomes is the single bind value of every query below.
		RAW oraHomeGuid = ((Home) home).getGuid();
		ArrayList parameterList = new ArrayList(1);
		parameterList.add(new Object[] {oraHomeGuid});

		/* get all entries of the requested type in oracle home */
		ArrayList retrieved = null;
		String statement = null;
		int[] returnTypes = null;
		int[] maxSizesForVARCHAR = null;
		// Each case sets the SQL text plus parallel type and size arrays whose lengths must equal
		// the number of selected columns.
		switch (entryType)
		{
		case COMPONENT_ENTRY:
			statement = 
				" SELECT comp.name, comp.version, comp.external_name, " +
				" comp.description, comp.languages, comp.installed_location, " +
				" comp.installer_version, comp.min_deinstaller_version, " +
				" comp.is_top_level, comp.timestamp, patch.name, patch.version, " +
				" patch.external_name, patch.description, patch.languages, " +
				" patch.installed_location, patch.installer_version, " +
				" patch.min_deinstaller_version, patch.timestamp " +
				" FROM MGMT_INV_COMPONENT comp, MGMT_INV_VERSIONED_PATCH patch " +
				" WHERE comp.container_guid = ? AND " +
				" comp.component_guid = patch.component_guid (+) ";
			
			// Nineteen columns: nine component strings then its timestamp, followed by eight
			// versioned patch strings then the patch timestamp.
			returnTypes = new int[] 
			{
				1,
				1,
				1,
				1,
				1,
				1,
				1,
				1,
				1,
				4,
				1,
				1,
				1,
				1,
				1,
				1,
				1,
				1,
				4
			};
			// Sizes line up with the columns above; the one-character entry is the is_top_level
			// flag and zeros sit at the timestamp positions.
			maxSizesForVARCHAR = new int[]
			{
				128,
				64,
				128,
				1024,
				1024,
				1024,
				64,
				64,
				1,
				0,
				128,
				64,
				128,
				1024,
				1024,
				1024,
				64,
				64,
				0
			};
			break;

		// Four columns: patch id, timestamp, description and a one-character rollback flag.
		case PATCH_ENTRY:
			statement = 
				" SELECT id, timestamp, description, is_rollbackable " +
				" FROM MGMT_INV_PATCH WHERE container_guid = ? ";
			
			returnTypes = new int[] 
			{
				1,
				4,
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				0,
				1024,
				1
			};
			break;
			
		// Seven columns describing each patchset, ending with its timestamp.
		case PATCHSET_ENTRY:
			statement = 
				" SELECT name, version, external_name, description, " +
				" installer_version, min_deinstaller_version, timestamp " +
				" FROM MGMT_INV_PATCHSET WHERE container_guid = ? ";
			returnTypes = new int[] 
			{
				1,
				1,
				1,
				1,
				1,
				1,
				4
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				64,
				128,
				1024,
				64,
				64,
				0
			};
			break;
			
		// Each file row carries its own name and a parent file name.
		case FILE_ENTRY:
			statement = 
				" SELECT file_name, parent_file_name " +
				" FROM MGMT_INV_FILE WHERE container_guid = ? ";
			returnTypes = new int[] 
			{
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				1024,
				   1024
			};
			break;
			
		// Properties are simple name and value pairs stored on the home.
		case CONTAINER_PROPERTY:
			statement = 
				" SELECT property_name, property_value " +
				" FROM MGMT_INV_CONTAINER_PROPERTY WHERE container_guid = ? ";
			returnTypes = new int[] 
			{
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				64,
				1024
			};
			break;
		
		// An unknown type is rejected before any query is run.
		default:
			String[] args = new String[] {Integer.toString(entryType)};
			throw new RepositoryOperationException("Unknown Oracle Home entry type. ", 
												   (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
												   "UNKNOWN_ENTRY_TYPE", args, null);
		}
		
		// One bind set containing the home GUID, typed as raw.
		try
		{
			retrieved = 
				TrackUtilities.executePreparedStatement(connection, 
														statement,
														new int[] {5},
														parameterList, returnTypes, 
														maxSizesForVARCHAR, false);
		}
		catch (SQLException e1)
		{
			String[] args = new String[] {e1.getMessage()};
			throw new RepositoryOperationException("SQLException occurred trying to get oracle inventory entries.", 
												   (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
												   "CANNOT_GET_INV_ENTRIES", args, null);
		}
		catch (RepositoryOperationException e2)
		{
			String[] args = new String[] {e2.getMessage()};
			throw new RepositoryOperationException("SQLException occurred trying to get oracle inventory entries.", 
												   (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
												   "CANNOT_GET_INV_ENTRIES", args, e2);
		}


		// A null result leaves the home unchanged.
		if(retrieved != null)
		{
			int num = retrieved.size();
			for(int i = 0; i < num; i++)
			{
				int index = 0;
				Object[] row = (Object[]) retrieved.get(i);
				switch(entryType)
				{
				case COMPONENT_ENTRY:
					// Java evaluates arguments left to right, so each index++ reads the next
					// column in select order; is_top_level becomes true only for "Y".
					InventoryComponentInterface comp = 
						inventory.addComponent(home, (String) row[index++],
											   (String) row[index++], (String) row[index++], (String) row[index++],
											   (String) row[index++], (String) row[index++], (String) row[index++],
											   (String) row[index++], ((String) row[index++]).equals("Y") ? true : false,
											   (Timestamp) row[index++]);
					// The outer join yields null patch columns when a component has no versioned
					// patch; a null name at column 10 skips the nine patch columns, so a row such
					// as a component with no patch adds only the component.
					String name = null;
					/* check if component has a versioned patch and add it */
					if((name = (String)row[index++]) != null)
					{
						((InventoryComponent)comp).addVersionedPatch(name,
							(String) row[index++], (String) row[index++], (String) row[index++],
							(String) row[index++], (String) row[index++], (String) row[index++],
							(String) row[index++], (Timestamp) row[index++]);
					}
					break;
					
				case PATCH_ENTRY:
					// Column three is the rollback flag, where "Y" gives true and any other value
					// false.
					home.addPatch((String) row[index++], (Timestamp) row[index++], (String) row[index++],
								  ((String)row[index++]).equals("Y") ? true : false);
					break;
					
				case PATCHSET_ENTRY:
					((InventoryComponents)inventory).addPatchSet(home,(String) row[index++], (String) row[index++], (String) row[index++],
										   (String) row[index++], (String) row[index++], (String) row[index++],
										   (Timestamp) row[index++]);
					break;
					
				case FILE_ENTRY:
					// Files are stored on the home so that later relationship rows can find them
					// by file name.
					home.addFile((String) row[index++], (String) row[index++]);
					break;
					
				case CONTAINER_PROPERTY:
					// Properties are applied to the home before its components are loaded, as
					// retrieve calls this type first.
					home.setProperty((String) row[index++], (String) row[index++]);
					break;
					
				default:
					String[] argstrs = new String[] {Integer.toString(entryType)};
					throw new RepositoryOperationException
						("Exception: Unknown Oracle inventory entry type",
						 (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
						 "UNKNOWN_ENTRY_TYPE", argstrs, null);
				}
			}
		}
	}
	
	/**
	 * Retrieves host specific inventory relationships used to populate In-memory 
	 * representation
	 * @param home The container whose relationships need to be fetched.
	 * @param inventory The inventory that is being built.
	 * @param connection The connection to be used.
	 * @param locationToHomeMap Map from home location to home.
	 * @param relationshipType The type of relationship to be fetched.
	 * 
	 * @throws RepositoryOperationException
	 */
	private static void retrieveRelationshipsForHome(
		InventoryContainerInterface home, 
		InventoryInterface inventory,
		OracleConnection connection,
		HashMap locationToHomeMap, int relationshipType)
		throws RepositoryOperationException
	{
		// Each relationship query binds this home's GUID, and homeIndex identifies this home when
		// looking up its own components.
		RAW homeGuid = ((Home) home).getGuid();
		ArrayList parameterList = new ArrayList(1);
		parameterList.add(new Object[] {homeGuid});
		int num = 0;
		int index = 0;
		int homeIndex = home.getIndex();
		/* get all relationships of the requested type for this home */
		ArrayList retrieved = null;
		String statement = null;
		int[] returnTypes = null;
		int[] maxSizesForVARCHAR = null;
		// Component dependencies and patchset membership both return five string columns with the
		// same sizes, so they share one type and size setup.
		switch(relationshipType)
		{
		case COMPONENT_DEPENDENCY:
		case PATCHSET_PATCH:
			if(relationshipType == COMPONENT_DEPENDENCY)
			{
				// The dependee may belong to any home, so its container location is returned to
				// locate that home; the referencer is always in the current home.
				statement = 
					" SELECT dependee_container.container_location, dependee.name, " +
					" dependee.version, referencer.name, referencer.version " +
					" FROM MGMT_INV_CONTAINER dependee_container, MGMT_INV_COMPONENT dependee, " +
					"MGMT_INV_DEPENDENCY_RULE relationship, MGMT_INV_COMPONENT referencer " +
					" WHERE " +
					" dependee_container.container_guid = dependee.container_guid AND " +
					" dependee.component_guid = relationship.dependee_guid AND " +
					" referencer.component_guid = relationship.referencer_guid AND " +
					" referencer.container_guid =  ? ";
			}
			else
			{
				// Each patchset in this home is joined through its versioned patches to the
				// component they apply to, which may be in another home.
				statement = 
					" SELECT patchset.name, patchset.version, " +
					" comp_container.container_location, " +
					" comp.name, comp.version " +
					" FROM MGMT_INV_PATCHSET patchset, MGMT_INV_VERSIONED_PATCH patch, " +
					"MGMT_INV_COMPONENT comp, MGMT_INV_CONTAINER comp_container " +
					" WHERE patchset.container_guid = ? AND " +
					" patchset.patchset_guid = patch.patchset_guid AND " +
					" patch.component_guid = comp.component_guid AND " +
					" comp.container_guid = comp_container.container_guid ";
			}
			returnTypes = new int[] 
			{
				1,
				1,
				1,
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				64,
				128,
				128,
				64
			};
			break;

		// Components of this home are joined to their one-off patches, and the patch's container
		// location identifies the home that owns the patch.
		case COMPONENT_PATCH:
			statement = 
				" SELECT component.name, component.version, " +
				" patch_container.container_location, patch.id " +
				" FROM MGMT_INV_CONTAINER patch_container, MGMT_INV_PATCH patch, " +
				"MGMT_INV_COMPONENT_PATCH relationship, MGMT_INV_COMPONENT component " +
				" WHERE patch_container.container_guid = patch.container_guid AND " +
				" patch.patch_guid = relationship.patch_guid AND " +
				" component.component_guid = relationship.component_guid AND " +
				" component.container_guid = ? ";
			returnTypes = new int[] 
			{
				1,
				1,
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				64,
				128,
				128
			};
			break;
			
		// For each one-off patch in this home, the files it changed with their version and
		// checksum.
		case FILE_PATCH_APPLICATION:
			statement = 
				" SELECT patch.id, patchedFile.file_name, " +
				" patchedFile.version, patchedFile.checksum " +
				" FROM MGMT_INV_PATCHED_FILE patchedFile, MGMT_INV_PATCH patch " +
				" WHERE patch.container_guid = ? AND " +
				" patch.patch_guid = patchedFile.patch_guid ";
			returnTypes = new int[] 
			{
				1,
				1,
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				1024,
				64,
				32
			};
			break;
			
		// Outer joins keep bugs that have no component; their location, name and version columns
		// come back null.
		case BUGS:
			statement = 
				" SELECT patch.id, bug.bug_number, " +
				" component_container.container_location, component.name, " +
				" component.version " +
				" FROM MGMT_INV_PATCH patch, MGMT_INV_PATCH_FIXED_BUG bug, " +
				"MGMT_INV_COMPONENT component, MGMT_INV_CONTAINER component_container " +
				" WHERE patch.container_guid = ? AND " +
				" patch.patch_guid = bug.patch_guid AND " +
				" bug.component_guid = component.component_guid (+) AND " +
				" component.container_guid = component_container.container_guid (+) ";
			returnTypes = new int[] 
			{
				1,
				1,
				1,
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				10,
				128,
				128,
				64
			};
			break;
			
		// Component name and version are paired with each patched file name listed for that
		// component.
		case PATCHED_FILE_COMPONENT:
			statement = 
				" SELECT component.name, component.version, fileComp.file_name " +
				" FROM MGMT_INV_COMPONENT component, MGMT_INV_PATCHED_FILE_COMP fileComp " +
				" WHERE component.container_guid = ? AND " +
				" component.component_guid = fileComp.component_guid ";
			returnTypes = new int[] 
			{
				1,
				1,
				1
			};
			maxSizesForVARCHAR = new int[]
			{
				128,
				64,
				1024
			};
			break;
		default:
			String[] args1 = new String[] {Integer.toString(relationshipType)};
			throw new RepositoryOperationException
				("Unknown relationship type in oracle inventory.",
				 (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
				 "UNKNOWN_RELATIONSHIP_TYPE", args1, null);
		}
		
		// One bind set containing the home GUID, typed as raw.
		try
		{
			retrieved = 
				TrackUtilities.executePreparedStatement(connection, 
														statement,
														new int[] {5},
														parameterList, returnTypes, 
														maxSizesForVARCHAR, false);
		}
		catch (SQLException e1)
		{
			String[] args = new String[] {e1.getMessage()};
			throw new RepositoryOperationException
				("RepositoryOperationException occurred trying to get oracle inventory entries.", 
				 (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
				 "CANNOT_GET_INV_RELATIONSHIPS", args, e1);
		}
		catch (RepositoryOperationException e2)
		{
			String[] args = new String[] {e2.getMessage()};
			throw new RepositoryOperationException
				("RepositoryOperationException occurred trying to get oracle inventory entries.", 
				 (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
				 "CANNOT_GET_INV_RELATIONSHIPS", args, e2);
		}


		if(retrieved != null)
		{
			num = retrieved.size();
			index = 0;
			
			for(int i = 0; i < num; i++)
			{
				PatchedFileInterface file = null;

				Object[] row = (Object[]) retrieved.get(i);
				// The column cursor restarts for each row.
				index = 0;
				
				InventoryComponentInterface primaryComponent = null;
				InventoryComponentInterface componentToRelateTo = null;
				InventoryContainerInterface primaryContainer = null;
				InventoryContainerInterface containerToRelateTo = null;
				PatchSetInterface patchSet = null;
				PatchInterface oneOffPatch = null;

				switch(relationshipType)
				{
				// The first column locates the dependee's home through the map; columns 1 and 2
				// name the dependee there, and columns 3 and 4 name the referencing component in
				// this home.
				case COMPONENT_DEPENDENCY:
					primaryContainer = 
						(InventoryContainerInterface) locationToHomeMap.get((String) row[index++]);
					primaryComponent = 
						inventory.getComponent(primaryContainer.getIndex(), 
												   (String) row[index++], (String) row[index++]);
					componentToRelateTo = inventory.getComponent
						(homeIndex, (String) row[index++], (String) row[index++]);
					inventory.addComponentDependency(primaryComponent, componentToRelateTo);
					break;
					
				// The patch is fetched from the home at the returned location by patch id, so that
				// home's patches must already be loaded.
				case COMPONENT_PATCH:
					primaryComponent = inventory.getComponent(homeIndex, (String) row[index++],
														 (String) row[index++]);
					containerToRelateTo = 
						(InventoryContainerInterface) locationToHomeMap.get((String) row[index++]);
					primaryComponent.addPatch(containerToRelateTo.getPatch((String) row[index++]));
					break;
					
				// The patchset comes from this home; the component may be in another home, and its
				// versioned patch, added during the entry pass, is attached to the patchset.
				case PATCHSET_PATCH:
					patchSet = ((InventoryComponents) inventory).getPatchSet(homeIndex, (String) row[index++], (String) row[index++]);
					
					primaryContainer = 
						(InventoryContainerInterface) locationToHomeMap.get((String) row[index++]);
					componentToRelateTo = inventory.getComponent(primaryContainer.getIndex(),
															  (String) row[index++], (String) row[index++]);
					((PatchSet)patchSet).addVersionedPatch
						(((InventoryComponent)componentToRelateTo).getVersionedPatch());
					break;
					
				// Both the patch and the file are looked up in this home, then the file's version
				// and checksum from columns 2 and 3 are recorded on the patch.
				case FILE_PATCH_APPLICATION:
					oneOffPatch = home.getPatch((String) row[index++]);
					file = home.getFile((String) row[index++]);
					oneOffPatch.addFile(file, (String) row[index++], (String) row[index++]);
					break;
					
				case BUGS:
					oneOffPatch = home.getPatch((String) row[index++]);
					String bugNumber = (String) row[index++];
					
					/* associate bug with its component if one was found */
					String homeLocation = (String) row[index++];
					// When the outer join found no component the location is null, the name and
					// version columns are not read and the bug is added with a null component.
					if(homeLocation != null)
					{
						componentToRelateTo = inventory.getComponent
						(((InventoryContainerInterface)
						  locationToHomeMap.get(homeLocation)).getIndex(),
						 (String) row[index++],
						 (String) row[index++]);
					}
					oneOffPatch.addBug(bugNumber, componentToRelateTo);
					break;
					
				// The file is looked up in this home and linked to the component as a patched
				// file.
				case PATCHED_FILE_COMPONENT:
					primaryComponent = inventory.getComponent(homeIndex, (String) row[index++],
														 (String) row[index++]);
					file = home.getFile((String) row[index++]);
					primaryComponent.addPatchedFile(file);
					break;
					
				default:
					String[] args = new String[] {Integer.toString(relationshipType)};
					throw new RepositoryOperationException
						("Unknown relationship type in oracle inventory.",
						 (trackResourceBundleClass == null ? (trackResourceBundleClass = loadClass("oracle.sysman.eml.ecm.resources.TrackResourceBundle")) : trackResourceBundleClass).getName(),
						 "UNKNOWN_RELATIONSHIP_TYPE", args, null);
				}
			}
		}
	}

	/**
	 * Holds the resource bundle class after its first load so later error paths reuse it.
	 */
	static Class trackResourceBundleClass;

	/**
	 * Turns a missing class into a NoClassDefFoundError, so error paths that need the bundle name
	 * do not have to declare a checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
