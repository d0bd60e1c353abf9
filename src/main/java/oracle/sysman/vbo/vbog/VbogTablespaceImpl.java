/*
 * Keeps two attribute sets for one tablespace: _original holds the values as last read or saved,
 * and _current holds the values being edited. initFromDataSource reads the groups named in a bit
 * mask into _current, and saveSelectiveState copies the same groups into _original. sqlStatements
 * turns _current into a CREATE statement, or turns the differences between the two sets into ALTER
 * statements, and doSQL runs or shows them. The datafile list is edited in place, and files not
 * yet in the database carry bCreating. The segment map and its analysis can run on a background
 * thread that reports through a message queue and volatile state fields.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceAnalysisReport;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceDataSegment;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceSegAnalysis;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceSegAnalysisList;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceSegList;
import oracle.sysman.vbo.vbog.segment.VbogTablespaceSegment;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The tablespace servant: its status (online, read only, temporary, undo), its extent management
 * and default storage, and its datafiles (or tempfiles), read from the database's dictionary and
 * changed by CREATE / ALTER / DROP TABLESPACE. It also maps and analyses the segments of the
 * tablespace (the TEM functions): the segment and extent lists, and the alerts and warnings of
 * segments that cannot extend, that come near their maximum of extents or whose rows chain.
 */
public class VbogTablespaceImpl extends VboDBObjectImpl implements VbogTablespaceOperations
{
    /**
     * Separates the statements in the SQL and definition texts that doSQL builds, after a
     * semicolon; the last statement gets no separator.
     */
    private static final String NEW_LINE = "\n";

    /**
     * Values as read from the dictionary or last saved; sqlStatements and storageChanged compare
     * _current against these to decide what to ALTER.
     */
    private VbogTablespaceAttributes _original;
    /**
     * The edited values that every getter and setter works on; initFromDataSource also writes here
     * first, and saveSelectiveState then copies them to _original.
     */
    private VbogTablespaceAttributes _current;

    private boolean m_temFlag = false;
    /**
     * When true, doTEMAnalysis reads the segment map again even if one was read before.
     */
    private boolean m_refresh = false;
    /**
     * One reorganisation flag per segment, in segList order; initTEM replaces it with an all-false
     * array of the new size, so flags set before a reread are lost.
     */
    private boolean[] m_inReorg = new boolean[0];
    /**
     * One analysis flag per segment, in segList order; ANALYSIS_UNKNOWN after initTEM until
     * analyse reaches that segment, and empty before the first initTEM.
     */
    private int[] m_analysisFlags = new int[0];
    /**
     * Written by cancelAnalysis on the caller's thread and read by the analysis thread between
     * steps and on each segment; volatile makes the write visible without a lock.
     */
    private volatile boolean m_cancel = false;
    /**
     * Holds a TEM_ constant and is written by both the caller (cancelAnalysis) and the analysis
     * thread.
     */
    private volatile short m_analysisState = 0;
    /**
     * Which data collection steps are done: initTEM sets tablespace, and analyse sets rowChaining
     * only when the chaining test ran; nothing here changes index.
     */
    private VbogTEMWIPSteps m_steps = new VbogTEMWIPSteps(VbogTablespace.NOT_PERFORMED, VbogTablespace.NOT_PERFORMED,
                                                          VbogTablespace.NOT_PERFORMED);

    /**
     * Both sets start as new attribute objects, so getters work before anything is read, on the
     * defaults of VbogTablespaceAttributes.
     */
    public VbogTablespaceImpl()
    {
        super();
        _original = new VbogTablespaceAttributes();
        _current = new VbogTablespaceAttributes();
    }

    /**
     * Builds a new tie around this servant on each call; getImplObject reverses it through
     * _delegate.
     */
    public VboObject getTieObject()
    {
        return new _tie_VbogTablespace(this);
    }

    protected VboObjectImpl getImplObject(VboObject tieObj)
    {
        // The cast only holds for a tie made by getTieObject; any other VboObject throws
        // ClassCastException.
        return (VboObjectImpl) ((_tie_VbogTablespace) tieObj)._delegate();
    }

    public VboAttributesObject getCurrent()
    {
        return _current;
    }

    protected VboAttributesObject getOriginal()
    {
        return _original;
    }

    /**
     * Both setters cast, so the base class must hand over VbogTablespaceAttributes objects or a
     * ClassCastException follows.
     */
    protected void setCurrent(VboAttributesObject avo)
    {
        _current = (VbogTablespaceAttributes) avo;
    }

    protected void setOriginal(VboAttributesObject avo)
    {
        _original = (VbogTablespaceAttributes) avo;
    }

    public void saveState()
    {
        super.saveState();
    }

    /** Keeps the values read for the groups in the mask as the original (the changes compare with them). */
    protected void saveSelectiveState(int groups)
    {
        // Each group copies only its own fields, so saving one group leaves edits pending in
        // another group unsaved and still visible as changes.
        super.saveSelectiveState(groups);
        if ((groups & VbogTablespace.GENERAL_INIT) > 0)
        {
            _original.bOnline = _current.bOnline;
            _original.bReadOnly = _current.bReadOnly;
            _original.bTemp = _current.bTemp;
            _original.bUndo = _current.bUndo;
            _original.logging = _current.logging;
            _original.bLocal = _current.bLocal;
            _original.blockSize = _current.blockSize;
            _original.m_bAutoSegmentMgmt = _current.m_bAutoSegmentMgmt;
            _original.bigfile = _current.bigfile;
            _original.bDefaultTemp = _current.bDefaultTemp;
            _original.maxFreeSpace = _current.maxFreeSpace;
            // Unlike the other fields, the list comes from a clone of _current instead of by
            // assigning the reference, so the two sets do not share the same list field.
            _original.datafilesList = ((VbogTablespaceAttributes) _current.clone()).datafilesList;
        }
        if ((groups & VbogTablespace.EXTEND_INIT) > 0)
        {
            _original.initSize = _current.initSize;
            _original.initSizeUnit = _current.initSizeUnit;
            _original.increment = _current.increment;
            _original.incrementUnit = _current.incrementUnit;
            _original.minExtends = _current.minExtends;
            _original.maxExtends = _current.maxExtends;
            _original.incrementPercent = _current.incrementPercent;
            _original.minExtentSize = _current.minExtentSize;
            _original.minExtentSizeUnit = _current.minExtentSizeUnit;
            // bLocal belongs to both groups because initGeneral and initExtend both read it.
            _original.bLocal = _current.bLocal;
            _original.allocation = _current.allocation;
            _original.uniAllocSize = _current.uniAllocSize;
            _original.uniAllocSizeUnit = _current.uniAllocSizeUnit;
            _original.bUseDefaults = _current.bUseDefaults;
        }
        if ((groups & VbogTablespace.TEM_INIT) > 0)
        {
            // The segment list and chunk map are shared by reference with _current, not copied.
            _original.segList = _current.segList;
            _original.chunk = _current.chunk;
            _original.tablespace_id = _current.tablespace_id;
        }
    }

    //------------------------------------------------------------------ reading

    /**
     * Reads the groups of attributes: GENERAL_INIT (status, contents, datafiles), EXTEND_INIT
     * (extent management and default storage), TEM_INIT (segments and extents), TEM_ANALYSIS_INIT
     * (the analysis of the segments).
     */
    protected void initFromDataSource(int groups) throws VboInitFailureException
    {
        // The groups run in a fixed order, so analyse sees a segment list that TEM_INIT just read
        // in the same call; if the segment list is still null, analyse reads it itself.
        try
        {
            if ((groups & VbogTablespace.GENERAL_INIT) > 0)
                initGeneral();
            if ((groups & VbogTablespace.EXTEND_INIT) > 0)
                initExtend();
            if ((groups & VbogTablespace.TEM_INIT) > 0)
                initTEM();
            if ((groups & VbogTablespace.TEM_ANALYSIS_INIT) > 0)
                analyse();
            // Marks the groups as read only after every requested step succeeded; a failure part
            // way leaves none of them marked, even though _current may already hold some new
            // values.
            setInit(groups);
        }
        catch (VdbSQLException e)
        {
            // Both database failures become VboInitFailureException with the Oracle error and
            // reason and no message arguments.
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboInitFailureException(e.oracleError, e.reason, new String[0]);
        }
    }

    /**
     * Reads the status flags, block size and segment space management, then the default temporary
     * tablespace, then the datafiles.
     */
    private void initGeneral() throws VdbSQLException, VdbLostConnectionException
    {
        VdbParamList params = new VdbParamList();
        params.addItem(getName());
        // The query for 10.0.0 and later has a seventh column for bigfile, which is read only
        // under the same version test.
        String item = compareDBVersionTo("10.0.0") >= 0 ? "GetTablespaceInfoDB10" : "GetTablespaceInfoDB82";
        VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem(item), params));
        // With no row, the status fields keep their previous values, but the default temp flag and
        // the datafiles are still read.
        if (rs.next())
        {
            String status = rs.getString(1);
            String contents = rs.getString(2);
            // Every status other than OFFLINE counts as online, so READ ONLY gives bOnline true
            // and bReadOnly true, and a null status also counts as online.
            _current.bOnline = !"OFFLINE".equalsIgnoreCase(status);
            _current.bReadOnly = "READ ONLY".equalsIgnoreCase(status);
            _current.bTemp = "TEMPORARY".equalsIgnoreCase(contents);
            _current.bUndo = "UNDO".equalsIgnoreCase(contents);
            _current.logging = "LOGGING".equalsIgnoreCase(rs.getString(3));
            _current.bLocal = "LOCAL".equalsIgnoreCase(rs.getString(4));
            _current.blockSize = rs.getInt(5);
            _current.m_bAutoSegmentMgmt = "AUTO".equalsIgnoreCase(rs.getString(6));
            if (compareDBVersionTo("10.0.0") >= 0)
                _current.bigfile = "YES".equalsIgnoreCase(rs.getString(7));
        }
        // A separate query; the name is compared without case, and a null result means no
        // tablespace is the default temporary one.
        String defaultTemp = getDefaultTempTablespace();
        _current.bDefaultTemp = defaultTemp != null && defaultTemp.equalsIgnoreCase(getName());
        // Read last because initDatafiles chooses between tempfiles and datafiles by the bTemp and
        // bLocal values set just above.
        initDatafiles();
    }

    /**
     * Replaces the datafile list with a new one built from the dictionary, and recomputes
     * maxFreeSpace from the same rows.
     */
    private void initDatafiles() throws VdbSQLException, VdbLostConnectionException
    {
        VdbParamList params = new VdbParamList();
        params.addItem(getName());
        Vector files = new Vector();
        // Reset so the maximum below starts fresh; the tempfile branch never raises it, so it
        // stays 0 for those tablespaces.
        _current.maxFreeSpace = 0;
        // Only a locally managed temporary tablespace has tempfiles; a dictionary managed
        // temporary tablespace goes to the datafile query.
        if (_current.bTemp && _current.bLocal)
        {
            VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("TablespaceTempfilesInfo"), params));
            while (rs.next())
            {
                // Columns are name, status, size in MB, used MB, autoextensible flag, increment in
                // blocks and maximum in blocks.
                VbogTablespaceDatafileAttributes df = datafile(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), true);
                autoExtend(df, rs.getString(5), rs.getInt(6), rs.getInt(7));
                files.addElement(df);
            }
        }
        else
        {
            // The datafile query takes the tablespace name twice, so the name is added a second
            // time.
            params.addItem(getName());
            VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("TablespaceDatafilesInfo80"), params));
            while (rs.next())
            {
                VbogTablespaceDatafileAttributes df = datafile(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), false);
                // Only datafiles get a file id here; tempfiles keep the default of the attribute
                // object, which getDfList passes on.
                df.file_id = rs.getInt(5);
                autoExtend(df, rs.getString(6), rs.getInt(7), rs.getInt(8));
                files.addElement(df);
                // Free megabytes are cut to a whole number before scaling to kilobytes: size 100.7
                // and used 40.2 give 60.5, then 60, then 61440 stored if it is the largest so far.
                int free = (int) (parse(rs.getString(3)) - parse(rs.getString(4)));
                _current.maxFreeSpace = Math.max(_current.maxFreeSpace, free * 1024);
            }
        }
        _current.datafilesList = files;
    }

    /** A datafile read from the dictionary: name, status, size and used space in megabytes. */
    private VbogTablespaceDatafileAttributes datafile(String name, String status, String sizeMB, String usedMB, boolean temp)
    {
        VbogTablespaceDatafileAttributes df = new VbogTablespaceDatafileAttributes();
        df.bCreating = false;
        df.name = name;
        df.tablespace = getName();
        df.bTemp = temp;
        // A null status counts as online; any status beginning with OFFLINE, in any case, counts
        // as offline.
        df.bOnline = status == null || !status.toUpperCase().startsWith("OFFLINE");
        df.status = df.bOnline ? VbogDatafileAttributes.ONLINE : VbogDatafileAttributes.OFFLINE;
        float size = parse(sizeMB);
        // Rounded to whole megabytes, so 99.6 becomes 100; getDfList reads unit 4 as megabytes.
        df.size = Math.round(size);
        df.sizeUnit = 4;
        // A percentage of the unrounded size: 25 MB used of 100 MB gives 25.0; a zero size gives 0
        // to keep the division from producing an undefined value.
        df.used = size == 0 ? 0 : parse(usedMB) * 100 / size;
        // Either separator counts, so "/u01/data/ts.dbf" gives the path "/u01/data/", and a name
        // without a separator gives an empty path.
        int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        df.filepath = sep < 0 ? "" : name.substring(0, sep + 1);
        return df;
    }

    /**
     * Turns the dictionary's increment and maximum in blocks into kilobytes (unit 2); when the
     * file does not autoextend, increment and maxSize are left unchanged.
     */
    private void autoExtend(VbogDatafileAttributes df, String autoExtensible, int incrementBlocks, int maxBlocks)
    {
        df.bAutoExtend = "YES".equalsIgnoreCase(autoExtensible);
        if (df.bAutoExtend)
        {
            // Falls back to 8192 when the block size is unknown (0), for example when the general
            // query returned no row.
            int block = _current.blockSize > 0 ? _current.blockSize : 8192;
            // Multiplied as a long so large block counts cannot overflow an int: 1280 blocks at
            // 8192 bytes give 10485760 / 1024 = 10240 KB.
            df.increment = (int) ((long) incrementBlocks * block / 1024);
            df.incrementUnit = 2;
            df.maxSize = (int) ((long) maxBlocks * block / 1024);
            df.maxSizeUnit = 2;
        }
    }

    /**
     * A null or unparsable number reads as 0, so a bad value counts as empty instead of failing
     * the whole read.
     */
    private static float parse(String number)
    {
        try
        {
            return number == null ? 0 : Float.parseFloat(number.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    private void initExtend() throws VdbSQLException, VdbLostConnectionException
    {
        VdbParamList params = new VdbParamList();
        params.addItem(getName());
        VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetTablespaceExtendInfo81"), params));
        if (rs.next())
        {
            // Column order is initial, next, minextents, maxextents, pctincrease, minimum extent,
            // extent management and allocation type; all sizes are taken as kilobytes (unit 2).
            _current.initSize = rs.getInt(1);
            _current.initSizeUnit = 2;
            _current.increment = rs.getInt(2);
            _current.incrementUnit = 2;
            _current.minExtends = rs.getInt(3);
            _current.maxExtends = rs.getInt(4);
            _current.incrementPercent = rs.getInt(5);
            _current.minExtentSize = rs.getInt(6);
            _current.minExtentSizeUnit = 2;
            _current.bLocal = "LOCAL".equalsIgnoreCase(rs.getString(7));
            String allocation = rs.getString(8);
            // Any allocation text other than UNIFORM or USER, including null, maps to
            // AUTO_ALLOCATION.
            _current.allocation = "UNIFORM".equalsIgnoreCase(allocation) ? VbogTablespaceAttributes.UNIFORM_ALLOCATION
                : "USER".equalsIgnoreCase(allocation) ? VbogTablespaceAttributes.USER_ALLOCATION
                : VbogTablespaceAttributes.AUTO_ALLOCATION;
            // For uniform allocation, the uniform size is taken from the next extent column.
            if (_current.allocation == VbogTablespaceAttributes.UNIFORM_ALLOCATION)
            {
                _current.uniAllocSize = _current.increment;
                _current.uniAllocSizeUnit = 2;
            }
            // Values read from the dictionary are explicit storage, so dictionaryClause writes
            // them out instead of returning an empty clause.
            _current.bUseDefaults = false;
        }
    }

    /** The segments of the tablespace and its map of used and free extents. */
    private void initTEM() throws VdbSQLException, VdbLostConnectionException
    {
        VdbParamList params = new VdbParamList();
        params.addItem(getName());
        // The statement binds the name itself, with no parameter list.
        VdbStatement stmt = createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetSegmentList81Local"));
        stmt.bindParameter(getName());
        VdbResultSet rs = executeQuery(stmt);
        // Keyed by header file and block, so search(file, block) can find a segment from the
        // extent rows below and from chainedRows.
        VbogTablespaceSegList segs = new VbogTablespaceSegList(VbogTablespaceSegList.FILENO_MASK | VbogTablespaceSegList.BLKNO_MASK);
        while (rs.next())
        {
            String owner = rs.getString(5);
            String name = rs.getString(6);
            String partition = rs.getString(7);
            // The full name is owner.name, plus ":partition" for partitions, so owner A, table T
            // and partition P1 give "A.T:P1".
            String full = owner + "." + name + (partition == null ? "" : ":" + partition);
            // Columns 2 and 3 are the header file and block; column 4 is a type name turned into a
            // type index; columns 8 to 14 pass straight to the segment.
            segs.insertElement(new VbogTablespaceSegment(rs.getInt(2), rs.getInt(3), VxxTypeConstants.typeNameToIndex(rs.getString(4)),
                full, rs.getInt(8), rs.getInt(9), rs.getInt(10), rs.getInt(11), rs.getInt(12), rs.getInt(13), rs.getInt(14), (short) 2));
        }
        _current.segList = segs;
        // The flag arrays must match the new list's size because setInReorg and analyse index them
        // by segment position.
        m_inReorg = new boolean[segs.size()];
        m_analysisFlags = new int[segs.size()];
        for (int i = 0; i < m_analysisFlags.length; i++)
            m_analysisFlags[i] = VbogTablespace.ANALYSIS_UNKNOWN;

        stmt = createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetTablespaceId"));
        stmt.bindParameter(getName());
        rs = executeQuery(stmt);
        // -1 when the name is not found; the chunk and chaining queries then bind -1.
        _current.tablespace_id = rs.next() ? rs.getInt(1) : -1;
        stmt = createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetChunkList816Local"));
        // Bound twice because the chunk query has two placeholders for the id.
        stmt.bindParameter(_current.tablespace_id);
        stmt.bindParameter(_current.tablespace_id);
        rs = executeQuery(stmt);
        Vector chunks = new Vector();
        while (rs.next())
        {
            int segFile = rs.getInt(1);
            int segBlock = rs.getInt(2);
            int blocks = rs.getInt(5);
            int extentId = rs.getInt(6);
            // A negative file marks a free-space row; other rows find their segment by header file
            // and block.
            int segment = segFile < 0 ? VbogTablespace.FREE_SPACE_SEGMENT_ID : segs.search(segFile, segBlock);
            int[] chunk = new int[VbogTablespace.CHUNK_COLUMN_NUMBER];
            chunk[VbogTablespace.BLOCKS] = blocks;
            // Extent ids of used chunks are shifted by START_OF_BLOCK_ID; free chunks all get
            // FREE_SPACE_EXTENT_ID.
            chunk[VbogTablespace.EXTENT_ID] = segFile < 0 ? VbogTablespace.FREE_SPACE_EXTENT_ID : extentId + VbogTablespace.START_OF_BLOCK_ID;
            // A used chunk whose header is not in the segment list is counted as overhead.
            chunk[VbogTablespace.SEGMENT_ID] = segment < 0 && segFile >= 0 ? VbogTablespace.OVERHEAD_SEGMENT_ID : segment;
            chunks.addElement(chunk);
        }
        _current.chunk = new int[chunks.size()][];
        chunks.copyInto(_current.chunk);
        // Marked even when no chunk rows came back.
        m_steps.tablespace = VbogTablespace.PERFORMED_DATA_AVAILABLE;
    }

    /**
     * Analyses the segments by the current tests and preferences, and collects the segments with
     * alerts and those with warnings only.
     */
    private void analyse() throws VdbSQLException, VdbLostConnectionException
    {
        // Reads the map first when it was never read, so the tablespace id and segment list exist
        // before the chaining query uses them.
        if (_current.segList == null)
            initTEM();
        // Unset tests or preferences fall back to new default objects on each call.
        VbogTEMPerformTests tests = _current.tests != null ? _current.tests : getDefaultTests();
        VbogTEMTestPrefs prefs = _current.prefs != null ? _current.prefs : getDefaultPrefs();
        VbogTablespaceSegAnalysisList alerts = new VbogTablespaceSegAnalysisList(VbogTablespaceSegList.NAME_MASK);
        VbogTablespaceSegAnalysisList warnings = new VbogTablespaceSegAnalysisList(VbogTablespaceSegList.NAME_MASK);
        // The chaining rows are fetched once for all segments, and only when that test is on.
        Vector chained = tests.rowChaining ? chainedRows() : new Vector();
        // A cancel stops the loop early; segments not reached keep their earlier flags and appear
        // in neither list.
        for (int i = 0; i < _current.segList.size() && !m_cancel; i++)
        {
            VbogTablespaceSegment seg = (VbogTablespaceSegment) _current.segList.elementAt(i);
            // A segment is swapped for its data segment with row statistics when a chaining row
            // has the same name; if several match, the last one wins.
            for (int c = 0; c < chained.size(); c++)
            {
                Object[] row = (Object[]) chained.elementAt(c);
                if (((VbogTablespaceSegment) row[0]).getName().equals(seg.getName()))
                    seg = (VbogTablespaceSegment) row[1];
            }
            VbogTablespaceSegAnalysis a = new VbogTablespaceSegAnalysis(seg);
            // Runs only when a positive maximum is set. At or over the maximum raises an alert,
            // with a different code for over than for equal. Otherwise 80 extents of a maximum of
            // 100 with a warning percent of 80 gives 8000 >= 8000, which raises a warning.
            if (tests.maxExtents && seg.getMaxExtents() > 0)
            {
                if (seg.getExtents() >= seg.getMaxExtents())
                    a.addAlert(seg.getExtents() > seg.getMaxExtents() ? "4750" : "4748");
                else if (seg.getExtents() * 100 >= seg.getMaxExtents() * prefs.extentsWarningPct)
                    a.addWarning("4752");
            }
            // Only for dictionary managed tablespaces: the segment's next extent is compared with
            // the largest free space found by initDatafiles.
            if (tests.maxFreeSpace && !_current.bLocal && seg.getNextExtent() > _current.maxFreeSpace)
                a.addAlert("4754");
            if (tests.pctIncrease && seg.getPctIncrease() != 0)
                a.addWarning("4762");
            // Only swapped-in data segments take this test, so segments without a chaining row are
            // never judged on chaining.
            if (tests.rowChaining && seg instanceof VbogTablespaceDataSegment)
            {
                float pct = a.getChainPercent();
                if (pct >= prefs.chainingAlertPct)
                    a.addAlert("4757");
                else if (pct >= prefs.chainingWarningPct)
                    a.addWarning("4759");
            }
            // An alert outranks a warning, so a segment with both counts as ANALYSIS_ERROR and
            // goes only into the alert list.
            int analysisFlag = a.getAlerts().size() > 0 ? VbogTablespace.ANALYSIS_ERROR
                     : a.getWarnings().size() > 0 ? VbogTablespace.ANALYSIS_WARNING : VbogTablespace.ANALYSIS_OK;
            seg.setAnalysisFlag(analysisFlag);
            // Guards the index in case the flag array and segList have different sizes.
            if (i < m_analysisFlags.length)
                m_analysisFlags[i] = analysisFlag;
            if (analysisFlag == VbogTablespace.ANALYSIS_ERROR)
                alerts.insertElement(a);
            else if (analysisFlag == VbogTablespace.ANALYSIS_WARNING)
                warnings.insertElement(a);
        }
        // Both lists are replaced as a whole, so results of an earlier run are gone even if this
        // run was cancelled.
        _current.alertSegList = alerts;
        _current.warningSegList = warnings;
        if (tests.rowChaining)
            m_steps.rowChaining = VbogTablespace.PERFORMED_DATA_AVAILABLE;
    }

    /** Pairs (segment, data segment with its row statistics) for the tables of the tablespace. */
    private Vector chainedRows() throws VdbSQLException, VdbLostConnectionException
    {
        // Rows whose header file and block match no segment are dropped.
        Vector out = new Vector();
        VdbStatement stmt = createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("DataAnalysis81"));
        // The analysis query has three placeholders for the tablespace id, which initTEM must have
        // set.
        for (int i = 0; i < 3; i++)
            stmt.bindParameter(_current.tablespace_id);
        VdbResultSet rs = executeQuery(stmt);
        while (rs.next())
        {
            int index = _current.segList.search(rs.getInt(1), rs.getInt(2));
            if (index < 0)
                continue;
            VbogTablespaceSegment seg = (VbogTablespaceSegment) _current.segList.elementAt(index);
            // The data segment is built from columns 4, 3 and 5 in that order, around the segment
            // found.
            out.addElement(new Object[] { seg, new VbogTablespaceDataSegment(seg, rs.getInt(4), rs.getInt(3), rs.getInt(5)) });
        }
        return out;
    }

    //------------------------------------------------------------------ validating and writing

    protected void validate() throws VboValidateException
    {
        // The name is trimmed first, so a name of spaces only fails like a null one.
        String name = _current.name == null ? "" : _current.name.trim();
        if (name.length() == 0)
            throw new VboValidateException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
        // A new tablespace needs at least one file unless it is in OMF or OSM mode, where filespec
        // can write a file without a quoted name.
        if (isCreating() && _current.datafilesList.isEmpty() && !_current.OMFMode && !_current.OSMMode)
            throw new VboValidateException(0, vboMsgBundle.getMessage("1508", true), new String[] { name });
    }

    /**
     * Builds the statements once, then either runs them one by one or joins them into the SQL or
     * definition text.
     */
    protected void doSQL(short mode) throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
    {
        Vector statements = sqlStatements(mode);
        StringBuffer text = new StringBuffer();
        // Executed in list order; a failing statement throws and stops the rest, and statements
        // already run are not undone here.
        for (int i = 0; i < statements.size(); i++)
        {
            if (mode == EXECUTE)
                executeDDL((String) statements.elementAt(i));
            else
                text.append(i == 0 ? "" : ";" + NEW_LINE).append(statements.elementAt(i));
        }
        // In SHOW_SQL and DEFINITION, statements join as "A;\nB", with no semicolon after the last
        // one.
        if (mode == SHOW_SQL)
            setSQLText(text.toString());
        else if (mode == DEFINITION)
            setDefinitionText(text.toString());
        if (mode == EXECUTE)
        {
            // Reached only after every statement succeeded; clearing bCreating keeps later
            // compares and ALTERs from adding the same files again.
            for (int i = 0; i < _current.datafilesList.size(); i++)
                ((VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i)).bCreating = false;
        }
    }

    /**
     * Builds the full CREATE for a new tablespace or in DEFINITION mode; otherwise it builds one
     * ALTER per changed aspect.
     */
    private Vector sqlStatements(short mode) throws VboInsufficientInitException
    {
        // Altering needs GENERAL_INIT so that _original holds real values; creating does not need
        // it.
        if (!isInitialized(VbogTablespace.GENERAL_INIT) && !isCreating())
            throw new VboInsufficientInitException(VbogTablespace.GENERAL_INIT);
        Vector sql = new Vector();
        String name = getName();
        // DEFINITION always describes the tablespace as a CREATE, even when it already exists.
        if (isCreating() || mode == DEFINITION)
        {
            VdbParamList params = new VdbParamList();
            // Undo takes precedence over temporary here, so a bigfile undo tablespace gives the
            // prefix "BIGFILE UNDO ".
            params.addItem((_current.bigfile ? "BIGFILE " : "") + (_current.bUndo ? "UNDO " : _current.bTemp && _current.bLocal ? "TEMPORARY " : ""));
            params.addItem(name, false);
            // For example "DATAFILE 'a.dbf' SIZE…", with REUSE and AUTOEXTEND clauses included; a
            // locally managed temporary tablespace gets TEMPFILE instead.
            params.addItem((_current.bTemp && _current.bLocal ? "TEMPFILE " : "DATAFILE ") + filespecsClause(true, true).trim());
            params.addItem(_current.bLocal ? localClause() : dictionaryClause());
            // A dictionary managed temporary tablespace takes TEMPORARY after the clauses; a
            // locally managed one got it in the prefix above.
            params.addItem(_current.bTemp && !_current.bLocal ? " TEMPORARY" : "");
            params.addItem(!_current.bTemp && !_current.bUndo && !_current.logging ? " NOLOGGING" : "");
            params.addItem(!_current.bTemp && !_current.bUndo && !_current.bOnline ? " OFFLINE" : "");
            // Written in kilobytes, so 8192 gives " BLOCKSIZE 8K"; temporary tablespaces omit it.
            params.addItem(!_current.bTemp && _current.blockSize > 0 ? " BLOCKSIZE " + (_current.blockSize / 1024) + "K" : "");
            params.addItem(_current.bLocal && !_current.bTemp && !_current.bUndo && _current.m_bAutoSegmentMgmt ? " SEGMENT SPACE MANAGEMENT AUTO" : "");
            // Two empty values fill the template's remaining placeholders.
            params.addItem("");
            params.addItem("");
            sql.addElement(VbogTablespaceSQLList.sqlList.getSQLItem("CreateTablespace").doSubs(params).trim());
            // A new temporary tablespace marked as default needs a second statement after the
            // CREATE.
            if (_current.bDefaultTemp && _current.bTemp)
                sql.addElement(alter("SetDefaultTempTablespace", name, null));
            // A create never adds the ALTER statements below.
            return sql;
        }
        // Going offline appends the mode, for example " OFFLINE IMMEDIATE"; going online has no
        // mode.
        if (_current.bOnline != _original.bOnline)
            sql.addElement(alter("AlterTablespaceStatus", name, _current.bOnline ? " ONLINE" : " OFFLINE " + offlineMode()));
        if (_current.bReadOnly != _original.bReadOnly)
            sql.addElement(alter("AlterTablespaceStatus", name, _current.bReadOnly ? " READ ONLY" : " READ WRITE"));
        if (_current.logging != _original.logging && !_current.bTemp)
            sql.addElement(alter("AlterTablespaceStatus", name, _current.logging ? " LOGGING" : " NOLOGGING"));
        // Switching contents is only issued for dictionary managed tablespaces.
        if (!_current.bLocal && (_current.bTemp != _original.bTemp))
            sql.addElement(alter("AlterTablespaceStatus", name, _current.bTemp ? " TEMPORARY" : " PERMANENT"));
        // Default storage is only issued for dictionary managed tablespaces, and only when one of
        // the values compared by storageChanged differs.
        if (!_current.bLocal && storageChanged())
            sql.addElement(alter("AlterTablespaceStatus", name, dictionaryClause()));
        // Only files flagged bCreating are added; an empty string means no ADD statement.
        String added = newFilespecs();
        if (added.length() > 0)
            sql.addElement(alter(_current.bTemp && _current.bLocal ? "AddTempfiles" : "AddDatafiles", name, " " + added));
        // Only turning the flag on gives a statement; turning it off gives none.
        if (_current.bDefaultTemp && !_original.bDefaultTemp)
            sql.addElement(alter("SetDefaultTempTablespace", name, null));
        return sql;
    }

    /**
     * The differences that ALTER TABLESPACE applies (sqlStatements). The attribute codes have none
     * for read only, logging, contents or default storage: the status is the value of ONLINE and
     * the default storage that of INIEXTENT, as text; a datafile not yet in the database is a
     * DATAFILE subobject that comes into existence.
     */
    protected void internalCompare(VboAttributesObject attrs1, VboAttributesObject attrs2, VbzuDiffCollection coll)
    {
        super.internalCompare(attrs1, attrs2, coll);
        // When either side is null, only the base class's differences are recorded.
        if (attrs1 == null || attrs2 == null)
            return;
        VbogTablespaceAttributes was = (VbogTablespaceAttributes) attrs1;
        VbogTablespaceAttributes now = (VbogTablespaceAttributes) attrs2;
        // Status and storage are each compared as one composed string, so any change inside it
        // gives a single entry with both whole strings.
        if (!status(was).equals(status(now)))
            coll.insertScalarEntry(VbzuDiffAttribute.ONLINE, new VbzuStringDiffValue(status(was)), new VbzuStringDiffValue(status(now)));
        if (!storage(was).equals(storage(now)))
            coll.insertScalarEntry(VbzuDiffAttribute.INIEXTENT, new VbzuStringDiffValue(storage(was)), new VbzuStringDiffValue(storage(now)));
        // Only new files are reported; deleteDatafileItem can only remove new files, so no removal
        // entry is needed.
        for (int i = 0; i < now.datafilesList.size(); i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) now.datafilesList.elementAt(i);
            if (df.bCreating)
                coll.insertNonScalarEntry(VbzuDiffAttribute.EXISTENCE, VbzuDiffSubobject.DATAFILE, new VbzuDiffSubobjectId(df.name),
                                          VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);
        }
    }

    private static String status(VbogTablespaceAttributes a)
    {
        // For example "ONLINE READ ONLY", or "OFFLINE NOLOGGING TEMPORARY DEFAULT"; undo, bigfile
        // and extent management are not part of it.
        return (a.bOnline ? "ONLINE" : "OFFLINE") + (a.bReadOnly ? " READ ONLY" : "") + (a.logging ? "" : " NOLOGGING")
            + (a.bTemp ? " TEMPORARY" : "") + (a.bDefaultTemp ? " DEFAULT" : "");
    }

    private static String storage(VbogTablespaceAttributes a)
    {
        // For example "100/2 50/2 0 1 121 0/2"; allocation and the uniform size are not part of
        // it.
        return a.initSize + "/" + a.initSizeUnit + " " + a.increment + "/" + a.incrementUnit + " " + a.incrementPercent + " "
            + a.minExtends + " " + a.maxExtends + " " + a.minExtentSize + "/" + a.minExtentSizeUnit;
    }

    /**
     * Fills an ALTER template with the name unbound and, unless the clause is null, the clause as
     * a second value.
     */
    private String alter(String item, String name, String clause)
    {
        VdbParamList params = new VdbParamList();
        params.addItem(name, false);
        if (clause != null)
            params.addItem(clause, false);
        return VbogTablespaceSQLList.sqlList.getSQLItem(item).doSubs(params);
    }

    private String offlineMode()
    {
        // Any value other than the three named modes gives NORMAL.
        switch (_current.offlineMode)
        {
            case VbogTablespaceAttributes.STATUS_OFFLINE_TEMPORARY: return "TEMPORARY";
            case VbogTablespaceAttributes.STATUS_OFFLINE_IMMEDIATE: return "IMMEDIATE";
            case VbogTablespaceAttributes.STATUS_OFFLINE_FORRECOVER: return "FOR RECOVER";
            default: return "NORMAL";
        }
    }

    private boolean storageChanged()
    {
        // Compares the default storage values that dictionaryClause writes out, so a change to
        // allocation or the uniform size does not count here.
        return _current.initSize != _original.initSize || _current.initSizeUnit != _original.initSizeUnit
            || _current.increment != _original.increment || _current.incrementUnit != _original.incrementUnit
            || _current.incrementPercent != _original.incrementPercent || _current.minExtends != _original.minExtends
            || _current.maxExtends != _original.maxExtends || _current.minExtentSize != _original.minExtentSize;
    }

    private String localClause()
    {
        StringBuffer sb = new StringBuffer(" EXTENT MANAGEMENT LOCAL");
        // An undo tablespace gets only EXTENT MANAGEMENT LOCAL, whatever its allocation.
        if (_current.bUndo)
            return sb.toString();
        // AUTOALLOCATE applies to permanent tablespaces only; a temporary one with auto allocation
        // falls through to UNIFORM. UNLIMITEDSIZE as the uniform size gives plain UNIFORM with no
        // size.
        if (_current.allocation == VbogTablespaceAttributes.AUTO_ALLOCATION && !_current.bTemp)
            sb.append(" AUTOALLOCATE");
        else if (_current.uniAllocSize != VbogTablespaceAttributes.UNLIMITEDSIZE)
            sb.append(" UNIFORM SIZE").append(VbogDatafileImpl.sizeClause(_current.uniAllocSize, _current.uniAllocSizeUnit));
        else
            sb.append(" UNIFORM");
        return sb.toString();
    }

    /** The DEFAULT STORAGE and MINIMUM EXTENT clauses of a dictionary managed tablespace. */
    private String dictionaryClause()
    {
        // With defaults chosen, neither DEFAULT STORAGE nor MINIMUM EXTENT is written.
        if (_current.bUseDefaults)
            return "";
        StringBuffer storage = new StringBuffer();
        // UNLIMITEDSIZE marks a value to leave out for every item except MAXEXTENTS, where it
        // means UNLIMITED.
        if (_current.initSize != VbogTablespaceAttributes.UNLIMITEDSIZE)
            storage.append(" INITIAL").append(VbogDatafileImpl.sizeClause(_current.initSize, _current.initSizeUnit));
        if (_current.increment != VbogTablespaceAttributes.UNLIMITEDSIZE)
            storage.append(" NEXT").append(VbogDatafileImpl.sizeClause(_current.increment, _current.incrementUnit));
        if (_current.minExtends != VbogTablespaceAttributes.UNLIMITEDSIZE)
            storage.append(" MINEXTENTS ").append(_current.minExtends);
        // A maximum of 0 or any other non-positive value that is not UNLIMITEDSIZE is left out.
        if (_current.maxExtends == VbogTablespaceAttributes.UNLIMITEDSIZE)
            storage.append(" MAXEXTENTS UNLIMITED");
        else if (_current.maxExtends > 0)
            storage.append(" MAXEXTENTS ").append(_current.maxExtends);
        if (_current.incrementPercent != VbogTablespaceAttributes.UNLIMITEDSIZE)
            storage.append(" PCTINCREASE ").append(_current.incrementPercent);
        // The items are wrapped only when at least one was written, for example " DEFAULT STORAGE
        // (MINEXTENTS 1 PCTINCREASE 0)".
        String out = storage.length() == 0 ? "" : " DEFAULT STORAGE (" + storage.toString().trim() + ")";
        // MINIMUM EXTENT sits outside the parentheses and is written even when the storage list is
        // empty.
        if (_current.minExtentSize != VbogTablespaceAttributes.UNLIMITEDSIZE)
            out += " MINIMUM EXTENT" + VbogDatafileImpl.sizeClause(_current.minExtentSize, _current.minExtentSizeUnit);
        return out;
    }

    /** The file specifications of the datafiles not yet in the database. */
    private String newFilespecs()
    {
        // Spec strings are joined with ", ", and a list without new files gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _current.datafilesList.size(); i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i);
            // New files always get REUSE when set, and always get their AUTOEXTEND clause.
            if (df.bCreating)
                sb.append(sb.length() == 0 ? "" : ", ").append(filespec(df, true, true));
        }
        return sb.toString();
    }

    /**
     * The file specifications of the datafiles: 'name' SIZE n [REUSE] [AUTOEXTEND ...], comma
     * separated. With bUseCreateClauses the AUTOEXTEND clauses of all files are given, with
     * bIncludeReuse the REUSE of the files that reuse an existing file.
     */
    public String filespecsClause(boolean bUseCreateClauses, boolean bIncludeReuse)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _current.datafilesList.size(); i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i);
            // The first spec gets a leading space and later ones ", "; an empty list gives "".
            // Note the arguments swap order for filespec, which takes reuse first.
            sb.append(i == 0 ? " " : ", ").append(filespec(df, bIncludeReuse, bUseCreateClauses));
        }
        return sb.toString();
    }

    /**
     * Builds one file spec: a quoted name or diskgroup, an optional SIZE, REUSE and AUTOEXTEND,
     * trimmed.
     */
    private String filespec(VbogTablespaceDatafileAttributes df, boolean includeReuse, boolean includeAutoExtend)
    {
        StringBuffer sb = new StringBuffer();
        // OSM mode writes only '+diskgroup'; OMF mode without OSM writes no name at all. Otherwise
        // quotes inside the name are doubled, so o'k.dbf becomes 'o''k.dbf'.
        if (df.OSMMode)
            sb.append("'+").append(df.diskgroup).append("'");
        else if (!df.OMFMode)
            sb.append("'").append(df.name.replace("'", "''")).append("'");
        // A size of 0 or less leaves out SIZE.
        if (df.size > 0)
            sb.append(" SIZE").append(VbogDatafileImpl.sizeClause(df.size, df.sizeUnit));
        if (includeReuse && df.bReuse)
            sb.append(" REUSE");
        // The clause comes from VbogDatafileImpl with the same file given as both of its
        // arguments.
        if (includeAutoExtend)
            sb.append(VbogDatafileImpl.autoExtendClause(true, df, df));
        // Trimming removes the leading space left when no name was written.
        return sb.toString().trim();
    }

    public void updateDataSource(boolean reinit) throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
    {
        // Validation, SQL building and execution are all done by the base class.
        super.updateDataSource(reinit);
    }

    public String getRemoveWarning()
    {
        // The tablespace name is the only argument of the message.
        return vboMsgBundle.getMessage("2501", false, new Object[] { getName() });
    }

    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        VdbParamList params = new VdbParamList();
        // The name is substituted into the DROP template unbound.
        params.addItem(getName(), false);
        try
        {
            executeDDL(VbogTablespaceSQLList.sqlList.getSQLItem("DropTablespace"), params);
        }
        catch (VdbSQLException e)
        {
            // SQL failures carry the failing statement as the message argument; a lost connection
            // carries none.
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[] { e.sqlStmt });
        }
        catch (VdbLostConnectionException e)
        {
            throw new VboDataSourceUpdateException(e.oracleError, e.reason, new String[0]);
        }
    }

    //------------------------------------------------------------------ datafiles

    /** A new datafile servant of this server. */
    protected VbogDatafile createDatafile() throws VboInitFailureException
    {
        try
        {
            // Asks the server for a new session object by class name, passing the session's tie or
            // null when there is no session.
            return (VbogDatafile) getDBServer().getSessObjectForCreate("oracle.sysman.vbo.vbog.VbogDatafile",
                                                                        getSession() == null ? null : getSession().getTieObject());
        }
        catch (VxxInstantiationException e)
        {
            // All three creation failures give the same message, with no argument.
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
        }
        catch (VxxIllegalAccessException e)
        {
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
        }
        catch (VxxClassNotFoundException e)
        {
            throw new VboInitFailureException(0, vboMsgBundle.getMessage("1508", true), new String[0]);
        }
    }

    /**
     * Builds one item per datafile in list order, so an index into the result also indexes the
     * list.
     */
    public VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException
    {
        VbogDatafileItem[] items = new VbogDatafileItem[_current.datafilesList.size()];
        for (int i = 0; i < items.length; i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i);
            // The item names the file apart from its directory: filepath + name is the file.
            String path = df.filepath == null ? "" : df.filepath;
            // With filepath "/d/" and name "/d/a.dbf" the item name is "a.dbf"; a name outside the
            // path is kept whole.
            String name = path.length() > 0 && df.name.startsWith(path) ? df.name.substring(path.length()) : df.name;
            items[i] = new VbogDatafileItem(df.bCreating, name, path, df.status, df.size, df.used, df.sizeUnit,
                                            df.bAutoExtend, df.diskgroup, df.template, df.alias, df.OSMMode, df.OMFMode);
        }
        return items;
    }

    /**
     * Appends a new file to _current only; it reaches the database through the next update.
     */
    public void addDatafileItem(VbogDatafileItem item) throws VboInsufficientInitException
    {
        VbogTablespaceDatafileAttributes df = new VbogTablespaceDatafileAttributes();
        // Flags the file as new so newFilespecs, internalCompare and deleteDatafileItem treat it
        // as not yet in the database.
        df.bCreating = true;
        // The file is filepath + name; an Oracle-managed or ASM file has its name alone.
        df.filepath = item.filepath == null ? "" : item.filepath;
        df.name = item.OMFMode || item.OSMMode ? item.name : df.filepath + item.name;
        df.tablespace = getName();
        // Takes the tablespace's current temp flag, so a file added before setTemp keeps the old
        // value.
        df.bTemp = _current.bTemp;
        df.status = item.status;
        df.size = item.size;
        df.sizeUnit = item.sizeUnit;
        df.bAutoExtend = item.bAutoExtend;
        df.diskgroup = item.diskgroup;
        df.template = item.template;
        df.alias = item.alias;
        df.OSMMode = item.OSMMode;
        df.OMFMode = item.OMFMode;
        // No check for a duplicate name: a second item with the same name is appended too.
        _current.datafilesList.addElement(df);
    }

    /**
     * Takes a datafile out of the tablespace. Only a datafile that is not yet in the database can
     * be; deleteFile does not apply to it.
     */
    public void deleteDatafileItem(String fileName, boolean deleteFile) throws VboInsufficientInitException, VboDataSourceUpdateException
    {
        for (int i = 0; i < _current.datafilesList.size(); i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i);
            // The first file with exactly this name is used; when none matches, nothing happens.
            if (df.name.equals(fileName))
            {
                // A file already in the database throws, and the list is left unchanged.
                if (!df.bCreating)
                    throw new VboDataSourceUpdateException(0, vboMsgBundle.getMessage("2503", false), new String[] { fileName });
                _current.datafilesList.removeElementAt(i);
                return;
            }
        }
    }

    /** A datafile servant set up as the datafile at pos. */
    public VbogDatafile getDatafileAt(int pos) throws VboInitFailureException, VboInsufficientInitException
    {
        // An index outside the list throws ArrayIndexOutOfBoundsException from the Vector.
        VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(pos);
        // A new servant on every call; changes made to it do not flow back into this list.
        VbogDatafile file = createDatafile();
        file.setName(df.name);
        file.setTablespace(getName());
        file.setOnline(df.bOnline);
        try
        {
            file.setSizeUnit(df.sizeUnit);
            file.setSize(df.size);
            file.setAutoExtend(df.bAutoExtend);
            // A negative increment leaves the servant's increment and its unit unset.
            if (df.increment >= 0)
            {
                file.setIncrementUnit(df.incrementUnit);
                file.setIncrement(df.increment);
            }
            file.setMaxSizeUnit(df.maxSizeUnit);
            file.setMaxSize(df.maxSize);
        }
        catch (VboValidateException e)
        {
            // A value that the datafile servant rejects becomes an init failure carrying the same
            // reason.
            throw new VboInitFailureException(0, e.reason, new String[0]);
        }
        file.setReuse(df.bReuse);
        return file;
    }

    public boolean isDatafileNew(short index) throws VboInsufficientInitException
    {
        return ((VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(index)).bCreating;
    }

    public void setAllDatafileReuse(boolean reuse)
    {
        for (int i = 0; i < _current.datafilesList.size(); i++)
            ((VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i)).bReuse = reuse;
    }

    /** Gives every datafile name the extension (a leading dot is added when missing). */
    public void setAllDatafileExtension(String extension)
    {
        // "dbf" and ".dbf" both become ".dbf".
        String ext = extension.startsWith(".") ? extension : "." + extension;
        for (int i = 0; i < _current.datafilesList.size(); i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i);
            // Only a dot after the last separator counts as an extension, so "/d.x/a" gives
            // "/d.x/a.dbf" and "/d/a.old" gives "/d/a.dbf".
            int sep = Math.max(df.name.lastIndexOf('/'), df.name.lastIndexOf('\\'));
            int dot = df.name.lastIndexOf('.');
            df.name = (dot > sep ? df.name.substring(0, dot) : df.name) + ext;
        }
    }

    //------------------------------------------------------------------ attributes

    public String getInstanceName() throws VboInsufficientInitException, VboNotModifyableException
    {
        return _current.instanceName;
    }

    public void setInstanceName(final String instName) throws VboInsufficientInitException, VboNotModifyableException
    {
        // The instance name can only change while creating, or on an undo tablespace.
        if (!isCreating() && !_current.bUndo)
            throw new VboNotModifyableException(vboMsgBundle.getMessage("1508", true));
        _current.instanceName = instName;
    }

    /**
     * Setters only write _current with no check; the ones for initial, next, pctincrease,
     * minextents and maxextents also clear bUseDefaults so dictionaryClause writes them.
     */
    public boolean isOnline() throws VboInsufficientInitException { return _current.bOnline; }
    public void setOnline(boolean v) throws VboInsufficientInitException { _current.bOnline = v; }
    public int getOfflineMode() throws VboInsufficientInitException { return _current.offlineMode; }
    public void setOfflineMode(int v) throws VboInsufficientInitException { _current.offlineMode = v; }
    public boolean isReadOnly() throws VboInsufficientInitException { return _current.bReadOnly; }
    public void setReadOnly(boolean v) throws VboInsufficientInitException { _current.bReadOnly = v; }
    public boolean isTemp() throws VboInsufficientInitException { return _current.bTemp; }
    public void setTemp(boolean v) throws VboInsufficientInitException { _current.bTemp = v; }
    public boolean isDefaultTemp() throws VboInsufficientInitException { return _current.bDefaultTemp; }
    public void setAsDefaultTemp(boolean v) throws VboInsufficientInitException { _current.bDefaultTemp = v; }
    public boolean isUndo() throws VboInsufficientInitException { return _current.bUndo; }
    public void setUndo(boolean v) throws VboInsufficientInitException { _current.bUndo = v; }
    public int getBlockSize() throws VboInsufficientInitException { return _current.blockSize; }
    public void setBlockSize(int v) throws VboInsufficientInitException { _current.blockSize = v; }
    public void setBigfile(boolean v) throws VboInsufficientInitException { _current.bigfile = v; }
    public boolean isBigfile() throws VboInsufficientInitException { return _current.bigfile; }
    public int getInitSize() throws VboInsufficientInitException { return _current.initSize; }
    public void setInitSize(int v) throws VboInsufficientInitException { _current.initSize = v; _current.bUseDefaults = false; }
    public short getInitSizeUnit() throws VboInsufficientInitException { return _current.initSizeUnit; }
    public void setInitSizeUnit(short v) throws VboInsufficientInitException { _current.initSizeUnit = v; }
    public int getIncrement() throws VboInsufficientInitException { return _current.increment; }
    public void setIncrement(int v) throws VboInsufficientInitException { _current.increment = v; _current.bUseDefaults = false; }
    public short getIncrementUnit() throws VboInsufficientInitException { return _current.incrementUnit; }
    public void setIncrementUnit(short v) throws VboInsufficientInitException { _current.incrementUnit = v; }
    public int getIncrementPercent() throws VboInsufficientInitException { return _current.incrementPercent; }
    public void setIncrementPercent(int v) throws VboInsufficientInitException { _current.incrementPercent = v; _current.bUseDefaults = false; }
    public int getMinExtends() throws VboInsufficientInitException { return _current.minExtends; }
    public void setMinExtends(int v) throws VboInsufficientInitException { _current.minExtends = v; _current.bUseDefaults = false; }
    public int getMaxExtends() throws VboInsufficientInitException { return _current.maxExtends; }
    public void setMaxExtends(int v) throws VboInsufficientInitException { _current.maxExtends = v; _current.bUseDefaults = false; }
    public int getMinExtentSize() throws VboInsufficientInitException { return _current.minExtentSize; }
    public void setMinExtentSize(int v) throws VboInsufficientInitException { _current.minExtentSize = v; }
    public short getMinExtentSizeUnit() throws VboInsufficientInitException { return _current.minExtentSizeUnit; }
    public void setMinExtentSizeUnit(short v) throws VboInsufficientInitException { _current.minExtentSizeUnit = v; }
    /**
     * Reads _original, so it gives the status as read or last saved, not an unsaved edit.
     */
    public boolean isTablespaceOnline() throws VboInsufficientInitException { return _original.bOnline; }
    public boolean isLocal() throws VboInsufficientInitException { return _current.bLocal; }
    public void setLocal(boolean v) throws VboInsufficientInitException { _current.bLocal = v; }
    public int getAllocation() throws VboInsufficientInitException { return _current.allocation; }
    public void setAllocation(int v) throws VboInsufficientInitException { _current.allocation = v; }
    public int getUniAllocSize() throws VboInsufficientInitException { return _current.uniAllocSize; }
    public void setUniAllocSize(int v) throws VboInsufficientInitException { _current.uniAllocSize = v; }
    public short getUniAllocSizeUnit() throws VboInsufficientInitException { return _current.uniAllocSizeUnit; }
    public void setUniAllocSizeUnit(short v) throws VboInsufficientInitException { _current.uniAllocSizeUnit = v; }
    public void useDefaultExtentSize(boolean v) throws VboInsufficientInitException { _current.bUseDefaults = v; }
    public boolean getUseDefaultExtentSize() throws VboInsufficientInitException { return _current.bUseDefaults; }
    public boolean isLogging() throws VboInsufficientInitException { return _current.logging; }
    public void setLogging(boolean v) throws VboInsufficientInitException { _current.logging = v; }
    public boolean isAutoSegmentSpaceMgmt() throws VboInsufficientInitException { return _current.m_bAutoSegmentMgmt; }
    public void setAutoSegmentSpaceMgmt(boolean v) throws VboInsufficientInitException { _current.m_bAutoSegmentMgmt = v; }
    public boolean isOMFMode() { return _current.OMFMode; }
    public void setOMFMode(boolean v) { _current.OMFMode = v; }
    public boolean isOSMMode() { return _current.OSMMode; }
    public void setOSMMode(boolean v) { _current.OSMMode = v; }
    public void setDefaultDiskgroup(String v) { _current.defaultDiskgroup = v; }
    public String getDefaultDiskgroup() { return _current.defaultDiskgroup; }

    /** The largest free space of a datafile of the tablespace, in kilobytes. */
    public int getMaxFreeSpace()
    {
        return _current.maxFreeSpace;
    }

    public int getDefaultBlockSize() throws VdbSQLException, VdbLostConnectionException
    {
        // No row gives 0; the value is trimmed before parsing.
        VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetDefaultBlockSize")));
        return rs.next() ? Integer.parseInt(rs.getString(1).trim()) : 0;
    }

    public String getDefaultTempTablespace() throws VdbSQLException, VdbLostConnectionException
    {
        VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetDefaultTempTablespace")));
        // Null when the query returns no row.
        return rs.next() ? rs.getString(1) : null;
    }

    public boolean isSystemLocal() throws VdbSQLException, VdbLostConnectionException
    {
        VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("CheckSystemLocal")));
        // False when there is no row as well as when management is not LOCAL.
        return rs.next() && "LOCAL".equalsIgnoreCase(rs.getString(1));
    }

    /** The database's current date, as text. */
    public String getSysDate() throws VdbSQLException, VdbLostConnectionException
    {
        VdbResultSet rs = executeQuery(createStatement(VbogTablespaceSQLList.sqlList.getSQLItem("GetSYSDATE")));
        // An empty string when the query returns no row.
        return rs.next() ? rs.getString(1) : "";
    }

    //------------------------------------------------------------------ tablespace map and analysis

    public void setTEMFlag(boolean flag)
    {
        m_temFlag = flag;
    }

    public void setRefresh(boolean refresh) throws VboInsufficientInitException
    {
        m_refresh = refresh;
    }

    public void setInReorg(int pos, boolean flag) throws VboInsufficientInitException
    {
        // Requires the map to be read; the position must be valid for both the flag array and the
        // segment list.
        checkTEM();
        m_inReorg[pos] = flag;
        ((VbogTablespaceSegment) _current.segList.elementAt(pos)).setInReorgFlag(flag);
    }

    public void updateInReorgFlags() throws VboInsufficientInitException
    {
        checkTEM();
        // Pulls the flags back from the segments, the reverse of setInReorg.
        for (int i = 0; i < m_inReorg.length; i++)
            m_inReorg[i] = ((VbogTablespaceSegment) _current.segList.elementAt(i)).getInReorgFlag();
    }

    public boolean[] getInReorgFlags() throws VboInsufficientInitException
    {
        checkTEM();
        // Returns a copy of the array, so callers cannot change the flags held here.
        return (boolean[]) m_inReorg.clone();
    }

    public int[] getAnalysisFlags() throws VboInsufficientInitException
    {
        checkTEM();
        return (int[]) m_analysisFlags.clone();
    }

    public VbogTEMDatafileItem[] getDfList() throws VboInsufficientInitException
    {
        VbogTEMDatafileItem[] out = new VbogTEMDatafileItem[_current.datafilesList.size()];
        int block = _current.blockSize > 0 ? _current.blockSize : 8192;
        for (int i = 0; i < out.length; i++)
        {
            VbogTablespaceDatafileAttributes df = (VbogTablespaceDatafileAttributes) _current.datafilesList.elementAt(i);
            // Turns the file size into bytes by its unit (4 as megabytes, 2 as kilobytes, anything
            // else as bytes), then into blocks: 100 MB with 8192-byte blocks gives 12800.
            long bytes = (long) df.size * (df.sizeUnit == 4 ? 1024 * 1024 : df.sizeUnit == 2 ? 1024 : 1);
            // Needs only the datafile list, not TEM_INIT; tempfiles pass their default file id.
            out[i] = new VbogTEMDatafileItem(df.file_id, df.name, (int) (bytes / block));
        }
        return out;
    }

    public VbogTEMSegmentItem[] getSegList() throws VboInsufficientInitException
    {
        checkTEM();
        VbogTEMSegmentItem[] out = new VbogTEMSegmentItem[_current.segList.size()];
        for (int i = 0; i < out.length; i++)
            out[i] = ((VbogTablespaceSegment) _current.segList.elementAt(i)).getTEMObject();
        return out;
    }

    public int[][] getChunkList() throws VboInsufficientInitException
    {
        checkTEM();
        // Unlike the flag getters, returns the stored array itself, not a copy.
        return _current.chunk;
    }

    private void checkTEM() throws VboInsufficientInitException
    {
        // The map counts as read once segList is set, even when it has no segments.
        if (_current.segList == null)
            throw new VboInsufficientInitException(VbogTablespace.TEM_INIT);
    }

    public VbogTablespaceSegAnalysisList getAlertSegList() throws VboInsufficientInitException
    {
        if (_current.alertSegList == null)
            throw new VboInsufficientInitException(VbogTablespace.TEM_ANALYSIS_INIT);
        return _current.alertSegList;
    }

    public VbogTablespaceSegAnalysisList getWarningSegList() throws VboInsufficientInitException
    {
        if (_current.warningSegList == null)
            throw new VboInsufficientInitException(VbogTablespace.TEM_ANALYSIS_INIT);
        return _current.warningSegList;
    }

    public String getAnalysisReport() throws VboInsufficientInitException, VboInitFailureException
    {
        // The report is built once around this servant and reused by both report methods.
        if (_current.analysisReport == null)
            _current.analysisReport = new VbogTablespaceAnalysisReport(this);
        return _current.analysisReport.getReport();
    }

    public void updateAnalysisReport() throws VboInsufficientInitException, VboInitFailureException
    {
        if (_current.analysisReport == null)
            _current.analysisReport = new VbogTablespaceAnalysisReport(this);
        _current.analysisReport.updateReport();
    }

    public VbogTEMPerformTests getDefaultTests()
    {
        // All four tests are on by default.
        return new VbogTEMPerformTests(true, true, true, true);
    }

    public VbogTEMPerformTests getCurrentTests() throws VboInsufficientInitException
    {
        return _current.tests != null ? _current.tests : getDefaultTests();
    }

    public void setCurrentTests(VbogTEMPerformTests perfTests) throws VboInsufficientInitException
    {
        _current.tests = perfTests;
    }

    public VbogTEMTestPrefs getDefaultPrefs()
    {
        // A fresh preferences object on every call, so changing it does not change the defaults.
        return new VbogTEMTestPrefs(80, 10.0f, 5.0f);
    }

    public VbogTEMTestPrefs getCurrentPrefs() throws VboInsufficientInitException
    {
        return _current.prefs != null ? _current.prefs : getDefaultPrefs();
    }

    public void setCurrentPrefs(VbogTEMTestPrefs testPrefs) throws VboInsufficientInitException
    {
        _current.prefs = testPrefs;
    }

    public VbogTEMWIPSteps getWIPSteps() throws VboInsufficientInitException
    {
        // A copy, so callers cannot change the steps recorded here.
        return new VbogTEMWIPSteps(m_steps.tablespace, m_steps.rowChaining, m_steps.index);
    }

    /**
     * Runs the analysis in the background: the tablespace map is read again when asked
     * (setRefresh) or not read yet, then the segments are analysed. Progress is reported through
     * getWIPMessages, the state through the TEM_ constants.
     */
    public synchronized void doTEMAnalysis() throws VboInsufficientInitException
    {
        // Synchronized, and it returns at once while a run is alive, so at most one analysis
        // thread runs per tablespace.
        if (_current.analysisThread != null && _current.analysisThread.isAlive())
            return;
        // A cancel left from an earlier run must not stop the new one at its first check.
        m_cancel = false;
        m_analysisState = VbogTablespace.TEM_ANALYSIS;
        // A new queue for each run; messages not fetched from the previous run are dropped.
        _current.wipMessageQueue = new Vector();
        _current.analysisThread = new Thread("VbogTablespaceAnalysis-" + getName())
        {
            public void run()
            {
                try
                {
                    message(VbogTablespace.STATE_MESSAGE, VbogTablespace.DATA_COLLECTION_TABLESPACE, getName());
                    // Reads the map when asked to refresh or when it was never read; otherwise the
                    // existing map is reused.
                    if (m_refresh || _current.segList == null)
                        initTEM();
                    // The only cancel check between the two steps; this path sends its own final
                    // message and returns.
                    if (m_cancel)
                    {
                        m_analysisState = VbogTablespace.TEM_CANCELLED;
                        message(VbogTablespace.STATE_MESSAGE, m_analysisState, getName());
                        return;
                    }
                    message(VbogTablespace.STATE_MESSAGE, VbogTablespace.DATA_COLLECTION_ROWCHAINING, getName());
                    analyse();
                    // Both groups are marked read, even when the loop in analyse was cancelled
                    // part way.
                    setInit(VbogTablespace.TEM_INIT | VbogTablespace.TEM_ANALYSIS_INIT);
                    // A cancel that arrived during analyse still ends as TEM_CANCELLED.
                    m_analysisState = m_cancel ? VbogTablespace.TEM_CANCELLED : VbogTablespace.TEM_FINISHED;
                }
                catch (Exception e)
                {
                    // Any failure ends the run: it is traced, sent as a progress message with its
                    // text, and the state becomes TEM_ERROR.
                    VxxtTRACE.out(e);
                    message(VbogTablespace.PROGRESS_MESSAGE, (short) 0, e.toString());
                    m_analysisState = VbogTablespace.TEM_ERROR;
                }
                // Every path except the early cancel ends with one state message carrying the
                // final state.
                message(VbogTablespace.STATE_MESSAGE, m_analysisState, getName());
            }
        };
        _current.analysisThread.start();
    }

    public void cancelAnalysis() throws VboInsufficientInitException
    {
        // Only a live run can be cancelled; the thread sees the flag at its next check, so the
        // state can stay TEM_CANCELLING until then.
        if (_current.analysisThread != null && _current.analysisThread.isAlive())
        {
            m_cancel = true;
            m_analysisState = VbogTablespace.TEM_CANCELLING;
        }
    }

    /** The messages of the analysis since the last call. */
    public VbogTEMWIPMessage[] getWIPMessages() throws VboInsufficientInitException
    {
        // Read once into a local, because doTEMAnalysis can replace the queue while this call
        // runs.
        Vector queue = _current.wipMessageQueue;
        if (queue == null)
            return new VbogTEMWIPMessage[0];
        // Locks the same queue object that message() locks, so no message is lost between the copy
        // and the clear.
        synchronized (queue)
        {
            VbogTEMWIPMessage[] out = new VbogTEMWIPMessage[queue.size()];
            queue.copyInto(out);
            // Draining the queue makes each message come back from one call only.
            queue.removeAllElements();
            return out;
        }
    }

    private void message(short type, short step, String text)
    {
        Vector queue = _current.wipMessageQueue;
        // With no queue (no run started yet), messages are dropped.
        if (queue == null)
            return;
        synchronized (queue)
        {
            queue.addElement(new VbogTEMWIPMessage(type, step, text));
        }
    }
}
