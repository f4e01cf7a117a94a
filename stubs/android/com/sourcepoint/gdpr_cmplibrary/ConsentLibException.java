/*
 * Stand-in for com.sourcepoint.gdpr_cmplibrary.ConsentLibException (Sourcepoint GDPR CMP library
 * v5).
 */
package com.sourcepoint.gdpr_cmplibrary;

public class ConsentLibException extends RuntimeException {
    public ConsentLibException(String message) {
        super(message);
    }
}
