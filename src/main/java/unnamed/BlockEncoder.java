/*
 * Writes per-block side data to a BitOutput as a one-byte prefix, the block's data bytes and, when
 * needed, a header, and returns how many bytes it wrote. getBlockFlags and findActiveBlock read
 * the per-block BlockState while inBlock is set, and otherwise read the symbol table. advanceRun
 * moves blockIndex forward and counts repeats against the run lengths. reset clears the counters
 * and the state, and the constructor calls it so each encoder starts outside a block.
 */
package unnamed;

public final class BlockEncoder {
    public int blockIndex;
    public boolean inBlock;
    public final BlockListener listener;
    public int pendingCount;
    public final BlockState blockState = new BlockState();
    public int repeatIndex = 0;
    public int repeatCount = 0;
    public final ParsableBuffer headerBuffer = new ParsableBuffer();
    public final ParsableBuffer prefixBuffer = new ParsableBuffer(1);
    public final ParsableBuffer scratchBuffer = new ParsableBuffer();
    public SymbolTable symbolTable;
    public final BitOutput output;
    public HuffmanTable huffman;

    public BlockEncoder(BitOutput bitOutput, SymbolTable symbolTable, HuffmanTable huffmanTable, BlockListener blockListener) {
        this.output = bitOutput;
        this.symbolTable = symbolTable;
        this.huffman = huffmanTable;
        this.listener = blockListener;
        this.symbolTable = symbolTable;
        this.huffman = huffmanTable;
        // The listener is attached to the output here, before reset puts the encoder into its
        // starting state.
        bitOutput.attach(blockListener);
        reset();
    }

    /**
     * Inside a block the flags come only from keyFlags, so they are 1 or 0; outside a block they
     * are the symbol table's flags for blockIndex.
     */
    public final int getBlockFlags() {
        int flags;
        if (this.inBlock) {
            if (this.blockState.keyFlags[this.blockIndex]) {
                flags = 1;
            } else {
                flags = 0;
            }
        } else {
            flags = this.symbolTable.flags[this.blockIndex];
        }
        // Bit 30 is added whenever an enabled block info is active; for example, flags 1 become
        // 1073741825.
        return findActiveBlock() != null ? flags | 1073741824 : flags;
    }

    /**
     * Finds the info only inside a block, and prefers the one stored on the block state. Otherwise
     * it uses the source info at the Huffman table's index. A disabled or missing info gives null.
     */
    public final BlockInfo findActiveBlock() {
        if (this.inBlock) {
            BlockState blockState = this.blockState;
            HuffmanTable huffmanTable = blockState.table;
            String key = BundleKeys.KEY;
            int index = huffmanTable.index;
            BlockInfo blockInfo = blockState.blockInfo;
            if (blockInfo == null) {
                blockInfo = this.symbolTable.source.infos[index];
            }
            if (blockInfo != null && blockInfo.enabled) {
                return blockInfo;
            }
        }
        return null;
    }

    /**
     * blockIndex always advances, even outside a block. Inside a block it returns true while the
     * current run still has repeats left. For runLengths {3} the calls return true, true, then
     * false, and the next run begins.
     */
    public final boolean advanceRun() {
        this.blockIndex++;
        if (!this.inBlock) {
            return false;
        }
        int count = ++this.repeatCount;
        int[] runLengths = this.blockState.runLengths;
        int index = this.repeatIndex;
        if (count == runLengths[index]) {
            this.repeatIndex = index + 1;
            this.repeatCount = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns 0 when no block is active; otherwise it returns the prefix byte plus the data plus
     * any header, all written to the output.
     */
    public final int writeBlock(int blockSize, int extraCount) {
        BlockInfo blockInfo = findActiveBlock();
        if (blockInfo == null) {
            return 0;
        }
        int length = blockInfo.size;
        BlockState blockState = this.blockState;
        ParsableBuffer data;
        // A nonzero size takes the data from the state's buffer; a size of 0 takes it from the
        // info's own bytes, wrapped in the scratch buffer, and the length becomes their count.
        if (length != 0) {
            data = blockState.buffer;
        } else {
            byte[] bytes = blockInfo.data;
            String key = BundleKeys.KEY;
            int count = bytes.length;
            data = this.scratchBuffer;
            data.wrap(count, bytes);
            length = bytes.length;
        }
        int index = this.blockIndex;
        boolean hasSubBlock = blockState.hasSubBlocks && blockState.subBlockFlags[index];
        // A header follows when this index has a sub-block or when extraCount is nonzero.
        boolean withHeader = hasSubBlock || extraCount != 0;
        // Prefix byte: the high bit marks a following header, the rest holds the data length.
        ParsableBuffer prefix = this.prefixBuffer;
        // length is ORed in unmasked, so it must stay at or below 127 to leave the flag bit
        // untouched.
        prefix.data[0] = (byte) ((withHeader ? 128 : 0) | length);
        prefix.setPosition(0);
        this.output.write(prefix, 1, 1);
        this.output.write(data, length, 1);
        if (!withHeader) {
            return length + 1;
        }
        ParsableBuffer header = this.headerBuffer;
        if (!hasSubBlock) {
            // The 8-byte header holds 0, 1, then extraCount as 16 bits, then blockSize, all in
            // big-endian. The total is length + 1 + 8.
            header.ensureSize(8);
            byte[] bytes = header.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = (byte) ((extraCount >> 8) & 255);
            bytes[3] = (byte) (extraCount & 255);
            bytes[4] = (byte) ((blockSize >> 24) & 255);
            bytes[5] = (byte) ((blockSize >> 16) & 255);
            bytes[6] = (byte) ((blockSize >> 8) & 255);
            bytes[7] = (byte) (blockSize & 255);
            this.output.write(header, 8, 1);
            return length + 9;
        }
        // The buffer starts with a 16-bit entry count; skip(-2) rewinds past it so the copied
        // header still holds the count.
        ParsableBuffer buffer = blockState.buffer;
        int entryCount = buffer.readUnsignedShort();
        buffer.skip(-2);
        // Two bytes of count and six bytes per entry: 3 entries give a 20-byte header.
        int headerSize = entryCount * 6 + 2;
        // A copy is made so the count at bytes 2..3 can grow by extraCount without changing the
        // state's buffer; for example, 5 plus 2 gives 7, kept to 16 bits.
        if (extraCount != 0) {
            header.ensureSize(headerSize);
            byte[] bytes = header.data;
            buffer.read(bytes, 0, headerSize);
            int total = (((bytes[2] & 255) << 8) | (bytes[3] & 255)) + extraCount;
            bytes[2] = (byte) ((total >> 8) & 255);
            bytes[3] = (byte) (total & 255);
        } else {
            // With nothing to add, the header is written straight from the state's buffer.
            header = buffer;
        }
        this.output.write(header, headerSize, 1);
        return length + 1 + headerSize;
    }

    /**
     * Clears the state's scalar fields and the encoder's counters. The runLengths, keyFlags and
     * subBlockFlags arrays are left as they are.
     */
    public final void reset() {
        BlockState blockState = this.blockState;
        blockState.count = 0;
        blockState.offset = 0L;
        blockState.pending = false;
        blockState.hasSubBlocks = false;
        blockState.complete = false;
        blockState.blockInfo = null;
        this.blockIndex = 0;
        this.repeatIndex = 0;
        this.repeatCount = 0;
        this.pendingCount = 0;
        this.inBlock = false;
    }
}
