/*
 * Declares the operations on versioned tables, on top of VboDBObjectOperations. Read methods
 * return schemas with their tables or the table names of one owner; change methods add or remove
 * single tables, whole schemas, or batches of both. Every method can throw
 * VboVerWkspcInternalException.
 */
package oracle.sysman.vbo.verWkspc;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.verWkspc.VboVersionedTablesPackage.SchemasWithTables;

public interface VboVersionedTablesOperations extends VboDBObjectOperations
{

    /**
     * get  versioned tables   info
     */
    SchemasWithTables[] getAllSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException;
    SchemasWithTables[] getVersionedSchemas() throws VboInsufficientInitException, VboVerWkspcInternalException;
    /**
     * This read method alone takes a flag for disabled tables, and unlike the two schema readers
     * above it declares no VboInsufficientInitException.
     */
    String[] getTableNamesForSchema(String owner, boolean getDisabledTables) throws VboVerWkspcInternalException;
    boolean disablingVersioning() throws VboVerWkspcInternalException;

    /**
     * manipulate  versioned tables
     */
    void addTable(String owner, String name, boolean doSetup) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException;
    void removeTable(String owner, String name, boolean doTeardown) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException;
    /**
     * This is the only change method that declares no VerWkspcMethodFailedException.
     */
    void addSchema(String name, boolean recursive) throws VboInsufficientInitException, VboVerWkspcInternalException;
    void removeSchema(String name, boolean recursive) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException;
    /**
     * One call covers both the add and the remove direction, chosen by add, for the given tables
     * and owners.
     */
    void addRemoveTablesAndSchemas(String[] tables, String[] owners, boolean add, boolean recursive) throws VboInsufficientInitException, VboVerWkspcInternalException, VerWkspcMethodFailedException;
} // interface VboVersionedTablesOperations
