package app.algo;

import com.telbeza.algo.SEInterface;

/**
 * The engine ModelUtils makes for class type 2: a native instance of type TYPE_A (1), without
 * the build flag.
 */
public class TypeTwoEngine extends SEInterface {
    public TypeTwoEngine() {
        super(TYPE_A, false);
    }
}
