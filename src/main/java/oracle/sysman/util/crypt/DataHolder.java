package oracle.sysman.util.crypt;

/**
 * The data Crypt processes, handed out and taken back one 8-byte DES block at a time: getSet
 * gives the next block, putSet stores the processed block in its place.
 */
public class DataHolder
{
    private static final int BLOCK = 8;

    private final byte[] m_data;
    /**
     * The read and write positions move separately, each by 8 per call, so a caller may read ahead
     * of what it has stored.
     */
    private int m_getPos = 0;
    private int m_putPos = 0;

    /**
     * The data, whose length is a multiple of 8 (it is copied).
     */
    public DataHolder(byte[] data)
    {
        m_data = (byte[])data.clone();
    }

    /**
     * A copy of the next block.
     */
    public byte[] getSet()
    {
        byte[] set = new byte[BLOCK];
        // Past the end, arraycopy throws. A length that is not a multiple of 8 fails on the last,
        // partial block.
        System.arraycopy(m_data, m_getPos, set, 0, BLOCK);
        m_getPos += BLOCK;
        return set;
    }

    /**
     * Stores the block in place of the next one not yet stored.
     */
    public void putSet(byte[] set)
    {
        System.arraycopy(set, 0, m_data, m_putPos, BLOCK);
        m_putPos += BLOCK;
    }

    /**
     * The data with the blocks stored so far.
     */
    public byte[] getResult()
    {
        // A copy, so the holder's data cannot be changed through the result.
        return (byte[])m_data.clone();
    }
}
