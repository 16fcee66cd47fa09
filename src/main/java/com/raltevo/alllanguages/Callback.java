/*
 * A single no-argument, no-result hook, onComplete, for implementers to supply.
 */
package com.raltevo.alllanguages;

public interface Callback {
    void onComplete();
}
