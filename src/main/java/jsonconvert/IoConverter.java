/*
 * Converts one input value to an output, possibly throwing IOException.
 */
package jsonconvert;

import java.io.IOException;

public interface IoConverter<In, Out> {
    Out convert(In input) throws IOException;
}
