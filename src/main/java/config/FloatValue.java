/*
 * Mutable holder for a single float, exposed both as a public field and through a getter and
 * setter.
 */
package config;

public class FloatValue {
    public float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
