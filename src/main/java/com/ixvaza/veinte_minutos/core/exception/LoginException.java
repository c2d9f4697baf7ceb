/*
 * Checked exception that only carries the error message passed to it.
 */
package com.ixvaza.veinte_minutos.core.exception;

public class LoginException extends Exception {

	public LoginException(String errorMessage) {
        super(errorMessage);
    }
}
