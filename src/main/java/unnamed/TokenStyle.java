/*
 * Declares nine shared TokenStyle instances, each built with the same kind byte 19, whose
 * behaviour comes from s12.
 */
package unnamed;

public final class TokenStyle extends s12 {

	static public final TokenStyle tokenA = new TokenStyle((byte)19);
	static public final TokenStyle tokenB = new TokenStyle((byte)19);
	static public final TokenStyle tokenC = new TokenStyle((byte)19);
	static public final TokenStyle tokenD = new TokenStyle((byte)19);
	static public final TokenStyle tokenE = new TokenStyle((byte)19);
	static public final TokenStyle tokenF = new TokenStyle((byte)19);
	static public final TokenStyle tokenG = new TokenStyle((byte)19);
	static public final TokenStyle tokenH = new TokenStyle((byte)19);
	static public final TokenStyle tokenI = new TokenStyle((byte)19);

	 /**
	  * Passes kind straight to s12 and adds no state of its own.
	  */
	 public TokenStyle(byte kind) {
	 	super(kind);
	}

}
