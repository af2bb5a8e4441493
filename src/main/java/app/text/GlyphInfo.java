/*
 * Holds one character glyph's size, offsets, advance, texture placement, texture coordinates and
 * kerning table as public mutable fields. Identity rests on the character alone, so two instances
 * with different metrics still compare equal and hash alike.
 */
package app.text;

import android.util.SparseIntArray;

public class GlyphInfo {
    
    public char character;
    public boolean whitespace;
    public int textureX, textureY, width, height;
    public float offsetX, offsetY, advance, u, v, u2, v2;
    public SparseIntArray kernings;


    public boolean isWhitespace() {
        return whitespace;
    }

    /**
     * A subclass instance never equals a GlyphInfo because the runtime classes must match exactly;
     * after that check only character is compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class otherClass = obj.getClass();
        if (GlyphInfo.class != otherClass) {
            return false;
        }
        GlyphInfo other = (GlyphInfo)obj;
        return character == other.character;
    }

    /**
     * Only character feeds the hash, which keeps it consistent with equals; for 'A' (65) the
     * result is 31 + 65 = 96.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + this.character;
        return result;
    }

    public String toString() {
        String name = GlyphInfo.class.getSimpleName();
        return name + "[Character=" + this.character + ", Whitespace=" + this.whitespace + ", TextureX=" + this.textureX + ", TextureY=" + this.textureY + ", Width=" + this.width + ", Height=" + this.height + ", OffsetX=" + this.offsetX + ", OffsetY=" + this.offsetY + ", Advance=" + this.advance + ", U=" + this.u + ", V=" + this.v + ", U2=" + this.u2 + ", V2=" + this.v2 + ", Kernings=" + this.kernings + "]";
    }
}
