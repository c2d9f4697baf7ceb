/*
 * Checked exception that only carries the error message passed to it.
 */
package com.ixvaza.veinte_minutos.core.exception;

public class RememberCredentialsServiceException extends Exception {

	public RememberCredentialsServiceException(String errorMessage) {
        super(errorMessage);
    }
}
