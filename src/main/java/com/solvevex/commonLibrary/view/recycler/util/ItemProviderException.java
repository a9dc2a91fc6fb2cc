/*
 * Unchecked exception raised with a message, typed as a null-pointer failure.
 */
package com.solvevex.commonLibrary.view.recycler.util;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String s) {
        super(s);
    }
}
