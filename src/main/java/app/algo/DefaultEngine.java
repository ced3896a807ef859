package app.algo;

import com.telbeza.algo.SEInterface;

/**
 * The engine ModelUtils makes for every class type other than 2: a native instance of type
 * TYPE_B (0), without the build flag.
 */
public class DefaultEngine extends SEInterface {
    public DefaultEngine() {
        super(TYPE_B, false);
    }
}
