// Stand-in for AndEngine's FontException.
package org.andengine.opengl.font.exception;

public class FontException extends RuntimeException {
    public FontException(String message) { super(message); }
}
