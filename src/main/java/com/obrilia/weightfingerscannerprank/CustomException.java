/*
 * Checked exception whose message alone describes the failure, as ConnectionUtil.getData builds
 * it.
 */
package com.obrilia.weightfingerscannerprank;

public class CustomException extends Exception {

    public CustomException(String message) {
        super(message);
    }
}
