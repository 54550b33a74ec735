/*
 * Keeps a message type, an info string and its objects, and decodes an int of flags from the head
 * of info; getSyntax maps two of those bits to 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo {

    public final j3 messageType;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(j3 messageType, String info, Object[] objects) {
        this.messageType = messageType;
        this.info = info;
        this.objects = objects;
        
        // The leading chars of info hold the flags: chars at or above 0xD800 carry 13 bits each and continue the value.
        char c = info.charAt(0);
        // The first char below 55296 is added unmasked at the current shift and ends the loop; an
        // empty info, or one ending on a continuing char, makes charAt throw. Example: 0xD801 then
        // 5 gives 1 | (5 << 13) = 40961.
        int packedValue;
        
        if (c < 55296) {
            packedValue = c;
        } else {
            int collected = c & 8191;
            int startIndex = 1;
            int shift = 13;
            
            while (true) {
                int currentIndex = startIndex + 1;
                char nextChar = info.charAt(startIndex);
                
                if (nextChar < 55296) {
                    packedValue = collected | (nextChar << shift);
                    break;
                }
                
                collected |= (nextChar & 8191) << shift;
                shift += 13;
                startIndex = currentIndex;
            }
        }
        
        this.flags = packedValue;
    }

    public final int getSyntax() {
        int bits = this.flags;
        
        // Bit 1 wins over bit 4: flags 5 gives 1, 4 gives 3 and 0 gives 2.
        if ((bits & 1) != 0) {
            return 1;
        }
        
        return (bits & 4) == 4 ? 3 : 2;
    }
}
