/*
 * Reads per-sample sizes from a sample table whose entries are 4, 8 or 16 bits wide; getCount
 * gives the entry count and readSample returns the next entry.
 */
package unnamed;

public final class NibbleSampleReader implements SampleReader
{
    public final ParsableBuffer buffer;
    public final int sampleSizeBits;
    public final int sampleCount;
    public int readCount;
    public short savedNibble;

    public NibbleSampleReader(SampleTableAtom atom)
    {
        ParsableBuffer parsableByteArray = atom.data;
        buffer = parsableByteArray;
        // Skips the first 12 bytes, then reads the field width from the low 8 bits of the next int
        // and the entry count from the int after it.
        parsableByteArray.skip(12);
        sampleSizeBits = parsableByteArray.readInt() & 255;
        sampleCount = parsableByteArray.readInt();
    }

    @Override
    public final int getCount()
    {
        return sampleCount;
    }

    @Override
    public final int getUnknownSize()
    {
        return -1;
    }

    @Override
    public final int readSample()
    {
        ParsableBuffer parsableByteArray = buffer;
        int i = sampleSizeBits;
        if (i == 8)
        {
            return parsableByteArray.readUnsignedByte();
        } else if (i == 16)
        {
            return parsableByteArray.readUnsignedShort();
        } else
        {
            // Any width besides 8 and 16 is read as 4 bits: two entries per byte, high nibble
            // first. A byte of 167 yields 10, then 7 from the saved byte.
            int i2 = readCount++;
            if (i2 % 2 == 0)
            {
                int value = parsableByteArray.readUnsignedByte();
                savedNibble = (short) value;
                return (value & 240) >> 4;
            } else
            {
                return savedNibble & 15;
            }
        }
    }
}
