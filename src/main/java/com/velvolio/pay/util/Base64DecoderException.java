/*
 * Checked exception with an optional message; callers must catch or declare it.
 */
package com.velvolio.pay.util;

public class Base64DecoderException extends Exception {

    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String s) {
        super(s);
    }

}
